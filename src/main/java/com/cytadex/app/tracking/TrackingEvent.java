package com.cytadex.app.tracking;

/** Events whose occurrences are counted in the app's preferences. */
public enum TrackingEvent {
    NEW_FAVORITE_LINE_ADDED(Integer.MAX_VALUE),
    /** The home page's community section: it shows on its first three displays only. */
    COMMUNITY_DASHBOARD_SECTION_DISPLAYED(3);

    private final int maxOccurrences;

    TrackingEvent(int maxOccurrences) {
        this.maxOccurrences = maxOccurrences;
    }

    /** The preferences key holding this event's count. */
    public String getPrefsKey() {
        return "tracking_event_" + name();
    }

    /** How many occurrences the event's count allows; Integer.MAX_VALUE where nothing limits it. */
    public int getMaxOccurrences() {
        return maxOccurrences;
    }
}
