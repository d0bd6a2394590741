package com.cytadex.util.time;

import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.StringResources;

/**
 * How a stop time is shown: canceled, by frequency, off its route, real-time (with its certainty
 * when known), real-time lost, statistical or from the static schedule. Each has the icon shown
 * before the time (0 for none), the colour attribute of its time and the text that explains it
 * (0 for none).
 */
public enum TimePresentationType {
    CANCELED(0, AttrIds.colorCritical, 0),
    FREQUENCY(0, AttrIds.colorOnSurface, 0),
    OUT_OF_SHAPE(DrawableIds.anim_real_time, AttrIds.colorOnSurfaceEmphasisMedium, StringResources.time_display_subtitle_deviated),
    REAL_TIME(DrawableIds.anim_real_time, AttrIds.colorLive, 0),
    REAL_TIME_HIGH(DrawableIds.anim_real_time, AttrIds.colorLive, StringResources.time_display_subtitle_high),
    REAL_TIME_MEDIUM(DrawableIds.anim_real_time, AttrIds.colorLive, StringResources.time_display_subtitle_medium),
    REAL_TIME_LOW(DrawableIds.anim_real_time, AttrIds.colorLive, StringResources.time_display_subtitle_low),
    REAL_TIME_DROPPED(DrawableIds.ic_real_time_off_16, AttrIds.colorOnSurface, StringResources.time_display_subtitle_no_rt),
    STATISTICAL(0, AttrIds.colorOnSurface, StringResources.time_display_subtitle_historical_time),
    STATIC(0, AttrIds.colorOnSurface, StringResources.time_display_subtitle_official_time);

    private final int iconResId;
    private final int primaryColorAttrId;
    private final int textResId;

    TimePresentationType(int iconResId, int primaryColorAttrId, int textResId) {
        this.iconResId = iconResId;
        this.primaryColorAttrId = primaryColorAttrId;
        this.textResId = textResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPrimaryColorAttrId() {
        return primaryColorAttrId;
    }

    public int getTextResId() {
        return textResId;
    }
}
