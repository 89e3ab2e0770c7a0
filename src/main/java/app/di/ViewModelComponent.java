package app.di;

import androidx.lifecycle.j0_2;

/**
 * View-model-scoped component holding its two parents. savedStateHandle starts null and this class
 * never sets it.
 */
public final class ViewModelComponent implements ud.d_2 {
  public j0_2 savedStateHandle;
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelComponent(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
