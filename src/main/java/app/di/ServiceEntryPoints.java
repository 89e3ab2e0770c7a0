package app.di;

/**
 * Aggregating entrypoint implementing the application injector and component-level entrypoint
 * interfaces.
 */
public abstract class ServiceEntryPoints implements ApplicationComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, xd.a_2 {}
