/*
 * Carries only the singleton component, as a fresh instance from each serviceComponentBuilder
 * call.
 */
package app.di;

public final class ServiceComponent implements ud.b_2 {
  public final SingletonComponent singletonComponent;

  public ServiceComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
