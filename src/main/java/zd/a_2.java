package zd;

import javax.inject.Provider;

/**
 * Stands in for javax.inject.Provider under its invented name, as the components' providers use it.
 */
public interface a_2<T> extends Provider<T> {}
