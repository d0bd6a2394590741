/*
 * Compares two TOD rides by the absolute gap between each ride's issuedAt and a reference time
 * fixed at construction. A ride five minutes before the reference and one five minutes after
 * therefore yield the same gap.
 */
package com.cytadex.app.tod;

import com.cytadex.app.tod.model.TodRide;

import java.util.Comparator;

import app.util3.CommonUtils2;

/**
 * Orders rides by how close their time is to a reference time.
 */
public final class TodRideDistanceComparator implements Comparator {
    public final long referenceTime;

    public TodRideDistanceComparator(final long timeInMillis) {
        this.referenceTime = timeInMillis;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        TodRide firstRide = (TodRide) first;
        TodRide secondRide = (TodRide) second;
        long firstAbsoluteTimeDifference = Math.abs(this.referenceTime - firstRide.issuedAt);
        long secondAbsoluteTimeDifference = Math.abs(this.referenceTime - secondRide.issuedAt);
        // For example, with a reference of 1000, issuedAt values of 900 and 1150 give gaps of 100
        // and 150, and CommonUtils2.compare decides the result from those.
        return CommonUtils2.compare(firstAbsoluteTimeDifference, secondAbsoluteTimeDifference);
    }
}
