package com.cytadex.map;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.transit.TransitStopPathway;

import app.resources4.DrawableIds;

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

    /** A round-joined line of the colour resource. */
    @NonNull
    public static LineStyle getPolylineStyle(@NonNull Context context, @ColorRes int colorRes) {
        return new LineStyle(Color.fromResource(context, colorRes), 4.0F, LineStyle.LineJoin.ROUND, null, null, 0.0F, null);
    }

    /**
     * A pathway's marker by its flags (1 entrance, 2 exit, 3 both): the 16px icon, or the 24px one
     * when notSelected is false; null for other flags, which draw no marker.
     */
    @Nullable
    public static MarkerZoomStyle getPathwayMarkerStyle(int flags, boolean notSelected) {
        if (notSelected) {
            ResourceImage image = TransitStopPathway.getPathwayImage(flags);
            return image != null ? new MarkerZoomStyle(image) : null;
        }
        int res = flags == 1 ? DrawableIds.img_pathway_entrance_24 : flags == 2 ? DrawableIds.img_pathway_exit_24
                : flags == 3 ? DrawableIds.img_pathway_both_24 : 0;
        return res != 0 ? createMarkerStyle(res) : null;
    }
}
