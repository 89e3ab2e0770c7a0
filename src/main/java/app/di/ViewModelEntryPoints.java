package app.di;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class ViewModelEntryPoints implements hilt.viewmodel.KeyedViewModelFactory.ViewModelProviderMap, xd.a_2 {}
