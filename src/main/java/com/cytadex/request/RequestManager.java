package com.cytadex.request;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.commons.appdata.AppDataManager;

import app.resources4.ComponentHolder;

/**
 * The application's source of request contexts: each request made outside a screen is sent in the
 * name of the user whose USER_CONTEXT part is loaded.
 */
public final class RequestManager {

    @NonNull
    private final CytadexApplication<?, ?, ?> app;

    public RequestManager(@NonNull CytadexApplication<?, ?, ?> app) {
        this.app = app;
    }

    /**
     * A request context of the application with the user's session when the USER_CONTEXT part is
     * loaded, else without one (callers that need the user load the part themselves).
     */
    @NonNull
    public RequestContext getRequestContext() {
        AppDataManager appDataManager = app.appDataManager;
        ComponentHolder session = appDataManager != null ? (ComponentHolder) appDataManager.getPart("USER_CONTEXT") : null;
        return new RequestContext(app, session, null);
    }
}
