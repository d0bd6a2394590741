/*
 * Declares what a navigation target must supply to the navigation code: requested mode, stops,
 * legs, geofences, timing, name, a notification, and a way to turn a progress event into an index
 * and a time. It extends Parcelable, and its lifecycle callbacks default to doing nothing, so
 * implementers override only those they need.
 */
package com.cytadex.navigation;

import android.app.Notification;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Geofence;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.ServerIdMap;

import java.util.List;

import manager.NavigableManager;

public interface Navigable extends Parcelable {

    default void setListener(NavigationListener<?> listener) {}

    default void onStart() {}

    default void onProgress(NavigationProgressEvent progressEvent) {}

    default void onRouteUpdate(NavigableManager newNavManager) {}

    @NonNull
    RequestedNavigationMode getRequestedMode();

    int computeProgressIndex(NavigationProgressEvent progressEvent);

    long getProgressTime(NavigationProgressEvent progressEvent, boolean accurate);

    @NonNull
    ServerIdMap<TransitStop> getStops();

    long getStartTime();

    long getEndTime();

    int getCurrentLegIndex();

    @NonNull
    String getName();

    long getExpirationTime();

    @NonNull
    List<NavigationLeg> getLegs();

    @NonNull
    Notification buildNotification();

    @NonNull
    List<Geofence> getGeofences();

    default void onFinished() {}
}
