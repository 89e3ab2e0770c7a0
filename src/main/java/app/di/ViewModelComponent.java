package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * View-model-scoped component holding its two parents. savedStateHandle starts null and this class
 * never sets it.
 */
public final class ViewModelComponent implements ud.d_2 {
  public SavedStateHandle savedStateHandle;
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelComponent(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
