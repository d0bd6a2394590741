package com.cytadex.app;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model component: hands Hilt's view model factory the providers of the app's view
 * models, by view model class.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    public abstract Map<Class<?>, Provider<ViewModel>> getViewModels();

    public abstract Map<Class<?>, Object> getExtraViewModels();

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModels();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return getExtraViewModels();
    }
}
