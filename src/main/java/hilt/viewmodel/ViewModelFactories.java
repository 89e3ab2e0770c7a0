/*
 * Builds the view model factory for a fragment or an activity. Each entry method takes a
 * ViewModelFactoryProvider from the owner's Hilt component through an entry point. It then asks
 * the provider for a factory, passing the owner's default arguments: the fragment's arguments
 * bundle or the activity's intent extras. The provider wraps the given default factory, or a new
 * SavedStateViewModelFactory when none is given, in a KeyedViewModelFactory that sends its key set
 * to injection.
 */
package hilt.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;

import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Objects;
import java.util.Set;

import components.ViewModelComponentBuilder;

public final class ViewModelFactories {
    public static ViewModelProvider.Factory createFragmentFactory(Fragment owner, ViewModelProvider.Factory defaultFactory) {
        FragmentEntryPoint entryPoint = (FragmentEntryPoint) EntryPoints.get(owner, FragmentEntryPoint.class);
        ViewModelFactoryProvider factoryProvider = entryPoint.getViewModelFactoryProvider();
        Objects.requireNonNull(factoryProvider);
        return factoryProvider.createFactory(owner, owner.getArguments(), defaultFactory);
    }

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity owner, ViewModelProvider.Factory defaultFactory) {
        ActivityEntryPoint entryPoint = (ActivityEntryPoint) EntryPoints.get(owner, ActivityEntryPoint.class);
        ViewModelFactoryProvider factoryProvider = entryPoint.getViewModelFactoryProvider();
        Objects.requireNonNull(factoryProvider);
        // An activity with no intent gets null default arguments instead of failing on getExtras.
        return factoryProvider.createFactory(owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null, defaultFactory);
    }

    public interface ActivityEntryPoint {
        ViewModelFactoryProvider getViewModelFactoryProvider();
    }

    public static final class ViewModelFactoryProvider {
        public final Application application;
        /**
         * Fully qualified names of the view model classes to be created by injection; any other
         * class goes to the fallback factory.
         */
        public final Set<String> keys;
        public final ViewModelComponentBuilder delegate;

        public ViewModelFactoryProvider(Application application, Set<String> keys, ViewModelComponentBuilder delegate) {
            this.application = application;
            this.keys = keys;
            this.delegate = delegate;
        }

        public final ViewModelProvider.Factory createFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory defaultFactory) {
            ViewModelProvider.Factory factory = defaultFactory;
            // With no default factory, a SavedStateViewModelFactory over the application is used,
            // so non-injected models can still receive a SavedStateHandle.
            if (defaultFactory == null) {
                factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
            }

            // A new KeyedViewModelFactory is built on each call, tied to the owner and arguments
            // given here.
            return new KeyedViewModelFactory(owner, defaultArgs, keys, factory, delegate);
        }
    }

    public interface FragmentEntryPoint {
        ViewModelFactoryProvider getViewModelFactoryProvider();
    }
}
