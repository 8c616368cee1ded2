/*
 * Creates ViewModels from an injected map of providers keyed by ViewModel class, so
 * ViewModelProvider can build injected ViewModels.
 */
package it.weblink.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the ViewModels from the providers that Dagger collects by ViewModel class.
 */
public class FactoryViewModel implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public FactoryViewModel(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Lookup is by exact class, so a subclass that isn't a key in the map isn't found.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown ViewModel class " + modelClass);
        }
        // The unchecked cast holds as long as each key's provider yields an instance of that key
        // class.
        return (T) creator.get();
    }
}
