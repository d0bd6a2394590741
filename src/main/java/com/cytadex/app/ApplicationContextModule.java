package com.cytadex.app;

import android.app.Application;

/**
 * Holds the application the singleton component was built for.
 */
public final class ApplicationContextModule {

    public final Application application;

    public ApplicationContextModule(Application application) {
        this.application = application;
    }
}
