package com.cytadex.request;

import androidx.annotation.NonNull;

import com.cytadex.CytadexExecutors;
import com.cytadex.commons.request.Request2;

import logging.Logger;

/**
 * The app's requests that no screen waits for (such as a vote sent again after the screen's own
 * send failed): each is sent in the background, one after another in the order added.
 */
public final class RequestQueue {

    /** Queues the request; when it fails and {@code logFailure} is set, the failure is logged. */
    public void add(@NonNull Request2<?, ?> request, boolean logFailure) {
        CytadexExecutors.SINGLE.execute(() -> {
            try {
                request.execute();
            } catch (Exception e) {
                if (logFailure) {
                    Logger.warn("RequestQueue", e, "queued request %s failed", request);
                }
            }
        });
    }
}
