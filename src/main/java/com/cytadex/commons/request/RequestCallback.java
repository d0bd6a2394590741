package com.cytadex.commons.request;

/**
 * Hears how a request sent in the background ends.
 */
public abstract class RequestCallback {

    public void onResponse(Request2 request, Response2 response) {
    }

    /**
     * @return true when the error was handled
     */
    public boolean onError(Request2 request, Exception exception) {
        return false;
    }

    public void onRequestFinished(Request2 request, boolean cancelled) {
    }
}
