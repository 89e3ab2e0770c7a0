package app.di;

/**
 * Aggregating entrypoint implementing the application injector and component-level entrypoint
 * interfaces.
 */
public abstract class ServiceEntryPoints implements ApplicationComponent, td.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, xd.a_2 {}
