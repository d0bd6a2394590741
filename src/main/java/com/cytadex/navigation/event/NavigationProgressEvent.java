package com.cytadex.navigation.event;

/**
 * Where a rider is along a navigated itinerary: the leg being travelled and what remains of the
 * trip to the destination.
 */
public final class NavigationProgressEvent {

    /** Index of the current leg in the itinerary's legs. */
    public final int legIndex;

    /** Metres left to the destination. */
    public final int remainingDistance;

    /** Stops left to the destination. */
    public final int remainingStops;

    /** Seconds left to the destination. */
    public final long remainingTimeSeconds;

    public NavigationProgressEvent(int legIndex, int remainingDistance, int remainingStops, long remainingTimeSeconds) {
        this.legIndex = legIndex;
        this.remainingDistance = remainingDistance;
        this.remainingStops = remainingStops;
        this.remainingTimeSeconds = remainingTimeSeconds;
    }

    @Override
    public String toString() {
        return "NavigationProgressEvent{legIndex=" + legIndex + ", remainingDistance=" + remainingDistance
                + ", remainingStops=" + remainingStops + ", remainingTimeSeconds=" + remainingTimeSeconds + "}";
    }
}
