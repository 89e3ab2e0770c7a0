package yd;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stands in for Dagger's DoubleCheck under its invented name: a(provider) hands out the first
 * object the provider builds on every later get.
 */
public final class a_2 {
    public static <T> zd.a_2<T> a(zd.a_2<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
