/*
 * Creates Hilt-injected view models that need a SavedStateHandle. The saved-state base class hands
 * a handle to each create call. That handle is stored on the component builder, and an entry point
 * is then fetched from a ViewModelFactoryModule built from the builder's singleton and
 * activity-retained components. The resulting provider map, keyed by class name, yields the view
 * model. Each call overwrites the stored handle.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.ViewModelComponent;
import app.di.ViewModelFactoryModule;

import dagger.hilt.EntryPoints;

import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import components.ViewModelComponentBuilder;

public final class InjectingViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder componentBuilder;

    public InjectingViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelComponentBuilder componentBuilder) {
        super(owner, defaultArgs);
        this.componentBuilder = componentBuilder;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        ViewModelComponentBuilder componentBuilder = this.componentBuilder;
        // Both the builder and the handle must be non-null, or a NullPointerException is thrown
        // before any lookup.
        Objects.requireNonNull(componentBuilder);
        Objects.requireNonNull(handle);
        ViewModelComponent bindings = (ViewModelComponent) componentBuilder;
        bindings.savedStateHandle = handle;
        // Look the view model up in the multibound provider map of a component built with this handle
        KeyedViewModelFactory.ViewModelProviderMap providerMap = (KeyedViewModelFactory.ViewModelProviderMap) EntryPoints.get(new ViewModelFactoryModule(bindings.singletonComponent, bindings.activityRetainedComponent), KeyedViewModelFactory.ViewModelProviderMap.class);
        Map<String, Provider<ViewModel>> providers = providerMap.getViewModelProviders();
        // Keys are fully qualified class names, so pkg.MainViewModel is found only under that
        // exact string.
        Provider<ViewModel> provider = providers.get(modelClass.getName());
        // A class missing from the map fails here with no fallback to another factory.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        } else {
            return provider.get();
        }
    }
}
