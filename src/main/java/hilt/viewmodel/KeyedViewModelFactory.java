/*
 * Routes view model creation between two factories by class name. Classes whose fully qualified
 * names are in the allowed set go to an injecting saved-state factory, and every other class goes
 * to the delegate.
 */
package hilt.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import components.ViewModelComponentBuilder;

public final class KeyedViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> allowedKeys;
    public final ViewModelProvider.Factory delegate;
    /**
     * Built once in the constructor, so every injected model from this factory shares the same
     * owner, default arguments and component builder.
     */
    public final InjectingViewModelFactory savedStateFactory;

    public KeyedViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> allowedKeys,
                                 ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
        this.allowedKeys = allowedKeys;
        this.delegate = delegate;
        this.savedStateFactory = new InjectingViewModelFactory(owner, defaultArgs, componentBuilder);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.allowedKeys.contains(modelClass.getName())) {
            return this.savedStateFactory.create(modelClass);
        } else {
            return this.delegate.create(modelClass);
        }
    }

    /**
     * Entry point exposing the name-keyed provider map that InjectingViewModelFactory reads.
     */
    public interface ViewModelProviderMap {
        Map<String, Provider<ViewModel>> getViewModelProviders();
    }
}
