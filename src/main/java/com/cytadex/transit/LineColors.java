package com.cytadex.transit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.AttrIds;
import com.cytadex.app.itinerary2.ItineraryViewUtils;
import com.cytadex.commons.utils.Color;
import com.cytadex.commons.utils.UiUtils;

/**
 * The colours a line is drawn in.
 */
public final class LineColors {

    private LineColors() {
    }

    /**
     * The line group's colour for the current theme (night or day), falling back to the theme's
     * inverse surface colour when the group or its colour is not known.
     */
    @NonNull
    public static Color getLineColor(@NonNull Context context, @Nullable TransitLineGroup lineGroup) {
        Color color = null;
        if (lineGroup != null) {
            color = UiUtils.isNightMode(context) ? lineGroup.nightColor : lineGroup.dayColor;
        }
        return color != null ? color : Color.fromTheme(context, AttrIds.colorSurfaceInverseEmphasisMedium);
    }

    /** The outline for a line of the colour: the one of the two contrast colours that stands out more. */
    @NonNull
    public static Color getOutlineColor(@NonNull Context context, @NonNull Color lineColor) {
        return ItineraryViewUtils.INSTANCE.getHigherContrastColor2(context, lineColor);
    }
}
