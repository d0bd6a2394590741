/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

import java.util.Map;
import java.util.WeakHashMap;

/** Starts requests and clears them; a view holds at most one running request. */
public final class RequestManager {
    private final Glide glide;
    private final Map<View, Request> viewRequests = new WeakHashMap<>();

    RequestManager(@NonNull Glide glide) {
        this.glide = glide;
    }

    /** A request whose result is of the given class. */
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass);
    }

    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Object model) {
        return asDrawable().load(model);
    }

    /** Stops the view's request, if any, and clears what it shows. */
    public void clear(@NonNull View view) {
        Request request;
        synchronized (viewRequests) {
            request = viewRequests.remove(view);
        }
        if (request != null) {
            request.clear();
        }
    }

    /** Stops the target's request, if any, and clears what it shows. */
    public void clear(@Nullable Target<?> target) {
        if (target == null) {
            return;
        }
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }

    /** Remembers the request of a view, clearing the one it replaces. */
    void track(@Nullable View view, @NonNull Target<?> target, @NonNull Request request) {
        Request previous = target.getRequest();
        if (previous != null && previous != request) {
            previous.clear();
        }
        if (view != null) {
            synchronized (viewRequests) {
                previous = viewRequests.put(view, request);
            }
            if (previous != null && previous != request) {
                previous.clear();
            }
        }
    }
}
