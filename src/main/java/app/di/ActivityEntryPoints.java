package app.di;

/**
 * Single aggregating entrypoint implementing all component-level entrypoint interfaces.
 */
public abstract class ActivityEntryPoints implements sd.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, xd.a_2 {}
