package com.cytadex.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexApplication;
import com.cytadex.CytadexExecutors;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.async.cancel.Cancelable;
import app.resources4.ComponentHolder;
import logging.Logger;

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

    /**
     * Sends the request on the IO executor and tells the callback, on the main thread, its answer
     * (onResponse) or its failure (onError, logged when not handled), then onRequestFinished. A
     * request cancelled through the returned handle tells the callback nothing. This layer keeps no
     * answers, so the options change nothing here.
     */
    @NonNull
    public Cancelable sendRequest(@NonNull String requestId, @NonNull Request2 request, @Nullable RequestOptions options,
                                  @Nullable RequestCallback callback) {
        AtomicBoolean cancelled = new AtomicBoolean();
        Future<?> future = CytadexExecutors.IO.submit(() -> {
            Response2 response = null;
            Exception error = null;
            try {
                response = request.execute();
            } catch (Exception e) {
                error = e;
            }
            Response2 answer = response;
            Exception failure = error;
            CytadexExecutors.MAIN_THREAD.execute(() -> {
                if (cancelled.get() || callback == null) {
                    return;
                }
                if (failure == null) {
                    callback.onResponse(request, answer);
                } else if (!callback.onError(request, failure)) {
                    Logger.warn("RequestManager", failure, "request %s failed", requestId);
                }
                callback.onRequestFinished(request, false);
            });
        });
        return mayInterruptIfRunning -> {
            if (cancelled.getAndSet(true)) {
                return false;
            }
            future.cancel(mayInterruptIfRunning);
            return true;
        };
    }
}
