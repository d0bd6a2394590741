/*
 * Exposes the ScheduleView styleable entries as static fields, each set once at class load from
 * the same-named R.styleable field.
 */
package app.resources4;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleableIds {
    /**
     * Each ScheduleView_ int below is an index into this array, following Android's styleable
     * convention, not a resource id. The array reference is shared with R, not copied.
     */
    public static int[] ScheduleView = R.styleable.ScheduleView;
    public static int ScheduleView_autoFlip = R.styleable.ScheduleView_autoFlip;
    public static int ScheduleView_peekTimeTextAppearance = R.styleable.ScheduleView_peekTimeTextAppearance;
    public static int ScheduleView_peekTimeTextColor = R.styleable.ScheduleView_peekTimeTextColor;
    public static int ScheduleView_peekTimes = R.styleable.ScheduleView_peekTimes;
    public static int ScheduleView_spanSystem = R.styleable.ScheduleView_spanSystem;
    public static int ScheduleView_timeTextAppearance = R.styleable.ScheduleView_timeTextAppearance;
    public static int ScheduleView_timeTextColor = R.styleable.ScheduleView_timeTextColor;
}
