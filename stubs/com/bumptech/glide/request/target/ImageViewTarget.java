/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a load in an ImageView: the placeholder while loading, the error drawable on failure, the
 * result when ready. A drawable is set as it is, a bitmap as the view's bitmap. It loads at the
 * original size, without waiting for layout.
 */
public class ImageViewTarget<Z> implements Target<Z> {
    @NonNull
    protected final ImageView view;
    private Request request;

    public ImageViewTarget(@NonNull ImageView view) {
        this.view = view;
    }

    @NonNull
    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        if (resource instanceof Drawable) {
            view.setImageDrawable((Drawable) resource);
        } else if (resource instanceof android.graphics.Bitmap) {
            view.setImageBitmap((android.graphics.Bitmap) resource);
        } else {
            throw new IllegalArgumentException("An ImageView shows drawables and bitmaps, not " + resource.getClass());
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
