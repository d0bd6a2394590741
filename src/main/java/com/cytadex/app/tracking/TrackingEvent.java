package com.cytadex.app.tracking;

/** Events whose occurrences are counted in the app's preferences. */
public enum TrackingEvent {
    NEW_FAVORITE_LINE_ADDED;

    /** The preferences key holding this event's count. */
    public String getPrefsKey() {
        return "tracking_event_" + name();
    }
}
