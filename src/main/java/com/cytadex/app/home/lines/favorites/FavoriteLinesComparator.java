/*
 * Comparator whose ordering rule is picked by kind, with the matching helper held as delegate.
 * Kind 0 orders scheduled line items by their schedules, 1 orders stops by distance from the
 * nearby-stops manager, and 2 orders itinerary legs by digest. Any other kind orders session
 * surface entries by container class. The delegate and items must match the kind, or the casts
 * throw ClassCastException.
 */
package com.cytadex.app.home.lines.favorites;

import android.media.MediaCodec;

import androidx.camera.core.impl.SessionConfig;

import camerausecases.PrimarySurfaceOwner;

import com.cytadex.data.tripplan.full.TripPlanMultiComparator;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitStop;

import app.converters2.ItineraryUtils;

import java.util.Comparator;

import nearbystops.NearbyStopsManager;

public final class FavoriteLinesComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    /**
     * Fixes kind at 2; only the digest type is kept, and compareDigests is called statically.
     */
    public FavoriteLinesComparator(TripPlanMultiComparator tripPlanComparator, ItineraryUtils.DigestType delegate) {
        this.kind = 2;
        this.delegate = delegate;
    }

    public FavoriteLinesComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object item, Object item2) {
        switch(this.kind) {
            case 0:
                Schedule.ScheduleComparator lineComparator = (Schedule.ScheduleComparator) this.delegate;
                FavoriteLinesFragment.ScheduledLineItem iController1 = (FavoriteLinesFragment.ScheduledLineItem) item;
                FavoriteLinesFragment.ScheduledLineItem iController2 = (FavoriteLinesFragment.ScheduledLineItem) item2;
                return lineComparator.compare(iController1.getEntry().schedule, iController2.getEntry().schedule);
            case 1:
                NearbyStopsManager nearbyStopsComparator = (NearbyStopsManager) this.delegate;
                TransitStop stop1 = (TransitStop) item;
                TransitStop stop2 = (TransitStop) item2;
                // Ascending distance, so nearer stops sort first; distances are recomputed on
                // every comparison.
                return Float.compare(nearbyStopsComparator.getDistance(stop1.location, stop1.serverId), nearbyStopsComparator.getDistance(stop2.location, stop2.serverId));
            case 2:
                ItineraryUtils.DigestType digestComparator = (ItineraryUtils.DigestType) this.delegate;
                Leg leg1 = (Leg) item;
                Leg leg2 = (Leg) item2;
                return TripPlanMultiComparator.compareDigests(leg1.getDigest(digestComparator), leg2.getDigest(digestComparator));
            default:
                quirks.SurfaceOrderQuirkChecker surfaceOrderQuirkChecker = (quirks.SurfaceOrderQuirkChecker) this.delegate;
                SessionConfig.f_2 f3 = (SessionConfig.f_2) item;
                SessionConfig.f_2 f4 = (SessionConfig.f_2) item2;
                // getClass throws NullPointerException here if no checker was supplied.
                surfaceOrderQuirkChecker.getClass();
                // Rank by container class: MediaCodec last, the two owner classes first
                Class<?> cls1 = f3.f().j;
                int encoderClassRank1 = cls1 == MediaCodec.class ? 2 : cls1 != PrimarySurfaceOwner.class && cls1 != camerastreams.SharedSurfaceOwner.class ? 1 : 0;
                Class<?> cls2 = f4.f().j;
                // Returns the rank difference: a MediaCodec entry (2) against a
                // PrimarySurfaceOwner entry (0) gives 2, placing the encoder after it; two entries
                // of the same rank give 0.
                return encoderClassRank1 - (cls2 == MediaCodec.class ? 2 : cls2 != PrimarySurfaceOwner.class && cls2 != camerastreams.SharedSurfaceOwner.class ? 1 : 0);
        }
    }
}
