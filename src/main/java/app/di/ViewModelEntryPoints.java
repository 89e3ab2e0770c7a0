package app.di;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class ViewModelEntryPoints implements vd.b_2.b_3, xd.a_2 {}
