/*
 * Lets a user pick a location by panning a map: when the map settles, its centre is
 * reverse-geocoded and the result is reported to the registered callbacks. As a lifecycle observer
 * it attaches MapMoveListener and starts the marker manager on start, and it detaches and stops
 * them on stop. On destroy it marks itself destroyed and cancels any pending lookup. Each lookup
 * chains a LocationTask into a LocationResultMapper and ends in a GeocodingListener held in
 * geocodingTask. Canceling only flips a flag on that listener, so late results are dropped while
 * the work itself keeps running.
 */
package app.mappicker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.AnalyticsEvent;
import app.async.cancel.Cancelable;
import app.geocoding.LocationResult;
import app.geocoding.LocationResultMapper;
import app.geocoding.LocationTask;
import logging.Logger;
import app.resources4.MetroContext;
import app.resources4.StringResources;
import app.tod.LocationPickerFragment;
import app.util3.Preconditions2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MigrationInfo;
import com.cytadex.transit.LocationDescriptor;

public final class MapLocationPickerHelper implements DefaultLifecycleObserver {

    @NonNull
    public final MapFragment mapFragment;

    @NonNull
    public final Context context;

    @NonNull
    public final MigrationInfo markerManager;

    @NonNull
    public final MapMoveListener mapMoveListener = new MapMoveListener();

    public LocationPickerCallbacks callbacks;

    /**
     * Holds at most one current lookup; a gesture start and each new lookup cancel the previous
     * listener first.
     */
    public GeocodingListener geocodingTask = null;

    /**
     * Set by onDestroy and never reset; completed lookups check it, so nothing is dispatched after
     * destruction.
     */
    public boolean destroyed = false;

    public MapLocationPickerHelper(@NonNull MapFragment mapFragment, int maxMarkersOnMap) {
        Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");

        this.mapFragment = mapFragment;
        this.context = mapFragment.requireContext();
        this.markerManager = new MigrationInfo(context, mapFragment, maxMarkersOnMap, 0f);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        mapFragment.addMapListener(mapMoveListener);
        markerManager.start();
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        mapFragment.removeMapListener(mapMoveListener);
        markerManager.stop(true);
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        destroyed = true;
        cancelGeocoding();
    }

    /**
     * Marks the current listener canceled and forgets it; the task chain still finishes, but its
     * completion is ignored. Does nothing when no lookup is pending.
     */
    public final void cancelGeocoding() {
        if (geocodingTask != null) {
            Logger.log("MapLocationPickerHelper", "cancelGeocodingTask");
            geocodingTask.cancel(true);
            geocodingTask = null;
        }
    }

    /**
     * Does nothing until callbacks is set. callbacks must be a LocationPickerFragment, or the cast
     * throws ClassCastException; a MAP_MOVED event tagged with the fragment's analytics type is
     * submitted before the location is handed over.
     */
    public static void dispatchLocation(@NonNull MapLocationPickerHelper helper, @NonNull LocationDescriptor location) {
        LocationPickerCallbacks callbacks = helper.callbacks;
        if (callbacks != null) {
            LocationPickerFragment fragment = (LocationPickerFragment) callbacks;
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.MAP_MOVED);
            builder.with(AnalyticsAttributeKey.TYPE, fragment.getAnalyticsType());
            fragment.submit(builder.build());
            fragment.onLocationPicked(location);
        }
    }

    public interface LocationPickerCallbacks {

        void onGeocodingStarted();

        default void onMapGestureStart() {
        }
    }

    /**
     * Tracks one gesture with mapMoving: the first change carrying flag 1 cancels any lookup and
     * reports the gesture start, and later flag-1 changes in the same gesture are ignored. The
     * next change for which hasFlag(flags, 85) is false starts a lookup for the centre and clears
     * mapMoving.
     */
    public final class MapMoveListener extends MapFragment.MapFragmentListener {

        public boolean mapMoving = false;

        @Override
        public final void onMapStateChanged(int flags) {
            if (MapFragment.MapFragmentListener.hasFlag(flags, 1) && !mapMoving) {
                cancelGeocoding();
                if (callbacks != null) {
                    callbacks.onMapGestureStart();
                }
                mapMoving = true;
            }

            if (!MapFragment.MapFragmentListener.hasFlag(flags, 85) && mapMoving) {
                LatLonE6 centerLatLon = mapFragment.mapDelegate.getCenter();

                Logger.log("MapLocationPickerHelper", "onNewMapLocation: %s", centerLatLon);

                cancelGeocoding();

                LocationDescriptor location = LocationDescriptor.fromLatLon(centerLatLon);

                mapFragment.runWhenReady(new CameraFollowCallback(mapFragment, location));

                if (callbacks != null) {
                    callbacks.onGeocodingStarted();
                }

                // The listener is stored before the task is built, so a gesture that starts while
                // this lookup is in flight can cancel it.
                geocodingTask = new GeocodingListener(location);

                // Reverse geocoding runs on the IO executor, its result is mapped on the
                // computation executor, and the listener receives the final LocationResult.
                Tasks.call(CytadexExecutors.IO, new LocationTask(context, MetroContext.get(context), location, true))
                        .continueWith(CytadexExecutors.COMPUTATION, new LocationResultMapper())
                        .addOnCompleteListener(geocodingTask);

                mapMoving = false;
            }
        }
    }

    /**
     * For CURRENT-type descriptors it turns on location follow mode; for others it centres on
     * their coordinates, and it leaves the camera alone when there are none.
     */
    public static final class CameraFollowCallback implements MapFragment.MapRefreshCallback {

        @NonNull
        public final MapFragment mapFragment;

        @NonNull
        public final LocationDescriptor descriptor;

        public CameraFollowCallback(@NonNull MapFragment mapFragment, @NonNull LocationDescriptor descriptor) {
            Preconditions2.checkNotNullWithMessage(mapFragment, "mapFragment");
            this.mapFragment = mapFragment;
            this.descriptor = descriptor;
        }

        @Override
        public final void onMapReady() {
            if (LocationDescriptor.LocationType.CURRENT.equals(descriptor.locationType)) {
                mapFragment.setFollowMode(MapFragment.MapFollowMode.LOCATION);
            } else if (descriptor.getLatLon() != null) {
                mapFragment.centerOn(descriptor.getLatLon());
            }
        }
    }

    public final class GeocodingListener implements OnCompleteListener<LocationResult>, Cancelable {

        @NonNull
        public final LocationDescriptor descriptor;

        public boolean canceled;

        public GeocodingListener(@NonNull LocationDescriptor descriptor) {
            this.descriptor = descriptor;
            this.canceled = false;
        }

        /**
         * Dropped entirely if canceled or destroyed. Type 1 prefers the resolved location. Type 2
         * keeps the resolved place but moves it to the requested coordinates, or else titles the
         * raw location as a tapped point. Type 0 passes the raw location, and any other type
         * dispatches nothing. A failed task or a null result falls back to the map-centre
         * descriptor, titled as a tapped point when its source is TAP_ON_MAP.
         */
        @Override
        public final void onComplete(@NonNull Task<LocationResult> task) {
            if (canceled || destroyed) {
                Logger.log("MapLocationPickerHelper", "GeocodingListener completed while canceled!");
                return;
            }

            if (task.isSuccessful() && task.getResult() != null) {
                LocationResult locationResult = task.getResult();

                switch (locationResult.type) {
                    case 1:
                        if (locationResult.resolvedLocation != null) {
                            dispatchLocation(MapLocationPickerHelper.this, locationResult.resolvedLocation);
                        } else {
                            dispatchLocation(MapLocationPickerHelper.this, locationResult.location);
                        }
                        break;

                    case 2:
                        if (locationResult.resolvedLocation != null) {
                            LocationDescriptor targetLocation = locationResult.resolvedLocation;
                            targetLocation.setLatLon(locationResult.location.getLatLon());
                            dispatchLocation(MapLocationPickerHelper.this, targetLocation);
                        } else {
                            locationResult.location.title = context.getString(StringResources.map_tapped_location);
                            dispatchLocation(MapLocationPickerHelper.this, locationResult.location);
                        }
                        break;

                    case 0:
                        dispatchLocation(MapLocationPickerHelper.this, locationResult.location);
                        break;
                }
            } else {
                if (LocationDescriptor.SourceType.TAP_ON_MAP.equals(descriptor.sourceType)) {
                    descriptor.title = context.getString(StringResources.map_tapped_location);
                }
                dispatchLocation(MapLocationPickerHelper.this, descriptor);
            }
        }

        /**
         * Only sets the flag and always returns true; mayInterruptIfRunning has no effect.
         */
        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            canceled = true;
            return true;
        }
    }
}
