package app.di;

import androidx.fragment.app.Fragment;

/**
 * Fragment-scoped component holding its three parents. fragment starts null and this class never
 * sets it.
 */
public final class FragmentComponent implements ud.c_2 {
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
}
