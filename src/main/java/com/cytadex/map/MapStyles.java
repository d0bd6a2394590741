package com.cytadex.map;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.cytadex.core.model.image.ResourceImage;

import app.map.layer.MarkerDescriptors;

/**
 * The app's map styles: how its markers are drawn.
 */
public final class MapStyles {

    private MapStyles() {
    }

    /** A marker drawn with the drawable. */
    @NonNull
    public static MarkerZoomStyle createMarkerStyle(@DrawableRes int drawableRes) {
        return new MarkerZoomStyle(new ResourceImage(drawableRes));
    }

    /** A marker drawn with the drawable at every zoom. */
    @NonNull
    public static MarkerDescriptors<MarkerZoomStyle> fromDrawable(@DrawableRes int drawableRes) {
        return MarkerDescriptors.create(createMarkerStyle(drawableRes));
    }
}
