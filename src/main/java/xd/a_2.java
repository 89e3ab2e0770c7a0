package xd;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Stands in for Hilt's GeneratedComponent marker under its invented name: EntryPoints casts only
 * components that carry it.
 */
public interface a_2 extends GeneratedComponent {}
