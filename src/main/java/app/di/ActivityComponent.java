package app.di;

import android.app.Activity;

/**
 * Activity-scoped component holding its two parents. activity starts null and this class never
 * sets it.
 */
public final class ActivityComponent implements ud.a_2 {
    public Activity activity;
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponent(SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
