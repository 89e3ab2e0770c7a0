package ud;

/**
 * Stands in for Hilt's ServiceComponentBuilder under its invented name. The program has no Hilt
 * service, so nothing builds a service component from it.
 */
public interface b_2 {}
