/*
 * Loads Braze images with Glide. The In-App message and push bitmap getters both delegate to
 * loadBitmap, which returns null for a null url or for any exception from the request. The two
 * render methods start a Drawable request straight into the given ImageView. All four read the
 * shared requestOptions field, which setOffline replaces, so the cache-only flag affects only
 * requests built after that call.
 */
package com.cytadex.braze;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.braze.enums.BrazeViewBounds;
import com.braze.images.IBrazeImageLoader;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessage;

import images.ImageOptions;
import logging.Logger;

public final class BrazeGlideImageLoader implements IBrazeImageLoader {
    public ImageOptions requestOptions;

    /**
     * Returns the bitmap from the chain's get(). The shared requestOptions are applied after the
     * fixed options, so loads from In-App messages and push payloads use the same settings.
     */
    public final Bitmap loadBitmap(@NonNull Context context, String url) {
        if (url == null) {
            return null;
        }
        try {
            return com.bumptech.glide.Glide
                .with(context)
                .as(Bitmap.class)
                .apply(com.bumptech.glide.l_2.k)
                .apply(requestOptions)
                .load(url)
                .Q(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
        } catch (Exception e) {
            // The exception is logged with the url and then swallowed, so callers get the same
            // null as for a missing url.
            Logger.d("BrazeImageLoader", e, "Failed to retrieve bitmap url=%s", url);
        }
        return null;
    }

    @Override
    public Bitmap getInAppMessageBitmapFromUrl(@NonNull Context context, @NonNull IInAppMessage inAppMessage, String url, BrazeViewBounds deviceIndependentPixelDimensions) {
        return loadBitmap(context, url);
    }

    @Override
    public Bitmap getPushBitmapFromUrl(@NonNull Context context, Bundle bundle, String url, BrazeViewBounds deviceIndependentPixelDimensions) {
        return loadBitmap(context, url);
    }

    @Override
    public void renderUrlIntoCardView(@NonNull Context context, Card card, String url, @NonNull ImageView imageView, BrazeViewBounds deviceIndependentPixelDimensions) {
        // Passes url to Glide unchecked, with no try/catch, and lets Glide load the result into
        // imageView.
        com.bumptech.glide.Glide
            .with(context)
            .as(Drawable.class)
            .load(url)
            .apply(requestOptions)
            .into(imageView);
    }

    @Override
    public void renderUrlIntoInAppMessageView(@NonNull Context context, @NonNull IInAppMessage inAppMessage, String url, @NonNull ImageView imageView, BrazeViewBounds deviceIndependentPixelDimensions) {
        com.bumptech.glide.Glide
            .with(context)
            .as(Drawable.class)
            .load(url)
            .apply(requestOptions)
            .into(imageView);
    }

    @Override
    public void setOffline(boolean isOffline) {
        // Reassigns the shared field rather than changing each request, so every later load in
        // this class uses the new cache-only setting.
        requestOptions = requestOptions.onlyRetrieveFromCache(isOffline);
    }
}
