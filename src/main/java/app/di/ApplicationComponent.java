package app.di;

/**
 * The application's injector on the singleton component. BaseApplication calls inject once, before
 * its onCreate.
 */
public interface ApplicationComponent {
    void inject();

    ud.b_2 serviceComponentBuilder();
}
