package com.cytadex.map;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.transit.TransitStopPathway;

import app.resources4.DrawableIds;
import resources.ColorIds;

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

    /** The trip's end marker. */
    @NonNull
    public static MarkerZoomStyle createEndMarkerStyle() {
        return createMarkerStyle(DrawableIds.ic_map_end_trip_36_secondary);
    }

    /**
     * A marker that shows a text label. The build has no view image factory to draw the text as an
     * image, so the style holds no icon and the label is not drawn.
     */
    @NonNull
    public static MarkerZoomStyle createLabelMarkerStyle(@NonNull Context context, @NonNull String label) {
        return new MarkerZoomStyle(null);
    }

    /**
     * Grows the padding so that a marker of each style fits inside it at the map's edges: half the
     * icon's width on the left and right, half its height at the top and bottom.
     */
    public static void computeMarkerPadding(@NonNull Context context, @NonNull Rect padding, @NonNull MarkerZoomStyle... styles) {
        for (MarkerZoomStyle style : styles) {
            Image icon = style.icon;
            if (!(icon instanceof ResourceImage)) {
                continue;
            }
            Drawable drawable = context.getDrawable(((ResourceImage) icon).getResourceId());
            if (drawable == null) {
                continue;
            }
            int halfWidth = (drawable.getIntrinsicWidth() + 1) / 2;
            int halfHeight = (drawable.getIntrinsicHeight() + 1) / 2;
            padding.left = Math.max(padding.left, halfWidth);
            padding.right = Math.max(padding.right, halfWidth);
            padding.top = Math.max(padding.top, halfHeight);
            padding.bottom = Math.max(padding.bottom, halfHeight);
        }
    }

    /** A round-joined line of the colour, 4dp wide. */
    @NonNull
    public static LineStyle createLineStyle(@NonNull Context context, @NonNull Color color) {
        return new LineStyle(color, 4.0F, LineStyle.LineJoin.ROUND, null, null, 0.0F, null);
    }

    /** A bicycle ride's line: a line of the colour. */
    @NonNull
    public static LineStyle createBicycleLineStyle(@NonNull Context context, @NonNull Color color) {
        return createLineStyle(context, color);
    }

    /** A walk's line: a thinner line of the colour resource. */
    @NonNull
    public static LineStyle createWalkLineStyle(@NonNull Context context, @ColorRes int colorRes) {
        return new LineStyle(Color.fromResource(context, colorRes), 2.0F, LineStyle.LineJoin.ROUND, null, null, 0.0F, null);
    }

    /** A vehicle's (taxi, shared car, scooter, bicycle) line, in the map's tertiary colour. */
    @NonNull
    public static LineStyle createVehicleLineStyle(@NonNull Context context) {
        return createLineStyle(context, Color.fromResource(context, ColorIds.on_map_tertiary_color));
    }

    /**
     * An intermediate stop's marker on a line of the colour. A style holds only its icon, so the
     * stop is the plain station icon and the colours change nothing here.
     */
    @NonNull
    public static MarkerZoomStyle createStopMarker(@NonNull Color color, @Nullable Color outlineColor, @Nullable Image image) {
        return createMarkerStyle(DrawableIds.ic_alternative_station_12);
    }
}
