package app.di;

import androidx.lifecycle.SavedStateHandle;

import components.ViewModelComponentBuilder;

/**
 * View-model-scoped component holding its two parents. InjectingViewModelFactory sets
 * savedStateHandle; no view model reads it.
 */
public final class ViewModelComponent implements ViewModelComponentBuilder {
  public SavedStateHandle savedStateHandle;
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelComponent(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
