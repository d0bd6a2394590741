package com.cytadex.app;

import androidx.annotation.NonNull;

import app.service.ServiceAccessor;
import session.MetroSession;

/**
 * The application class the manifest names; {@link InjectingApplication} has the singleton component
 * inject it before it is created.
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
}
