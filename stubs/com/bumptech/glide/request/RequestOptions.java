/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request;

import androidx.annotation.NonNull;

/** Options for a request: the resource class to decode to, and whether the options are locked. */
public final class RequestOptions {
    private Class<?> resourceClass = Object.class;
    private boolean isLocked;

    /** Decodes to the given resource class. */
    @NonNull
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    /** Marks these options as shared, not to be changed any more. */
    @NonNull
    public RequestOptions lock() {
        isLocked = true;
        return this;
    }
}
