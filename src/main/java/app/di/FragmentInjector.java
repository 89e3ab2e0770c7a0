package app.di;

import hilt.viewmodel.ViewModelFactories;

/**
 * Fragment component that FragmentComponent builds. The four video-edit fragments it injects have
 * no injected fields, so each inject call does nothing; view model factories come from the activity
 * component.
 */
public final class FragmentInjector extends FragmentEntryPoints {
  public final ActivityInjector activityComponent;

  public FragmentInjector(ActivityInjector activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onAction() {}

  @Override
  public final void refresh() {}

  @Override
  public final void onReady() {}

  @Override
  public final ViewModelFactories.ViewModelFactoryProvider getViewModelFactoryProvider() {
    return activityComponent.getViewModelFactoryProvider();
  }
}
