package app.di;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class ActivityEntryPoints implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, xd.a_2 {}
