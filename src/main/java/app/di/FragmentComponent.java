package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component, holding its three parents. Hilt's FragmentComponentManager
 * sets fragment, then build makes the FragmentInjector, which does not read it.
 */
public final class FragmentComponent implements FragmentComponentBuilder {
  public Fragment fragment;
  public final SingletonComponent singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public final ActivityInjector activityComponent;

  public FragmentComponent(SingletonComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityInjector activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    return new FragmentInjector(activityComponent);
  }
}
