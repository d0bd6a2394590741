package com.cytadex.app;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import session.MetroSession;

/**
 * The application class the manifest names. Injected by {@link InjectingApplication}; the singleton
 * component then runs the start-up work through {@link ApplicationInitializer}.
 */
public final class CytadexAppApplication extends InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper> {

    @NonNull
    public static CytadexAppApplication getInstance() {
        return (CytadexAppApplication) instance;
    }

    @NonNull
    public static CytadexAppApplication getApp() {
        return getInstance();
    }

    @NonNull
    @Override
    public AppContextWrapper createAppContextWrapper() {
        return new AppContextWrapper(this);
    }

    @Override
    public void onApplicationCreated() {
        ((ApplicationInitializer) generatedComponent()).onApplicationReady(this);
    }
}
