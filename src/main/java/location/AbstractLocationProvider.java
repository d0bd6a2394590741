/*
 * Supplies device locations from Android's LocationManager. It offers continuous updates for the
 * providers in requests, a one-shot update that waits for every requested provider, and Task-based
 * current or last-known lookups run on a shared cached thread pool. Lookups start from
 * resolveLocation, which refreshes the cached fix from the GPS, network and passive last-known
 * locations when locationFresh is false. Further fixes are then folded in with
 * BestLocationProvider.chooseBetterLocation. Continuous fixes flow through ProviderListener, which
 * keeps the best one and reports changes through notifyLocationChanged.
 */
package location;

import app.dispatch.ArgPairRunnable;
import app.pair.ResultConsumer;
import app.runnables2.TimeoutRunnable;
import app.util3.NamedThreadFactory;
import app.util3.Preconditions2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.collection.a_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import compat.LocationCompat;

import logging.Logger;

import tasks.TaskContinuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AbstractLocationProvider extends LastLocationSource {

    /**
     * One pool for every instance. It runs both lookup Tasks and their continuation, and on pre-30
     * devices the immediate delivery of a fresh last-known fix. A cached pool creates threads on
     * demand and reuses idle ones.
     */
    @NonNull
    public static final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("location"));

    public final LocationManager locationManager;

    public final ProviderListener locationListener = new ProviderListener();

    public final Looper looper;
    /**
     * Keyed by provider name. requestUpdates walks the keys, while requestProviderUpdates reads
     * each value's provider, minTime and minDistance.
     */
    public final a_2<String, ProviderRequest> requests = new a_2<>();
    public volatile Location lastLocation = null;

    /**
     * Filled once from getProviders(false), which lists providers whether or not they are enabled,
     * and never updated afterwards. The provider callbacks here do not change it.
     */
    public final HashSet<String> enabledProviders;

    public AbstractLocationProvider(Context context, Looper looper) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        enabledProviders = new HashSet<>(locationManager.getProviders(false));
        this.looper = looper;
    }

    @Override
    @NonNull
    public final Task<Location> getCurrentLocation(long timeoutMillis) {
        // A zero or negative timeout falls back to 30 seconds, so passing 0 gives a 30000 ms
        // deadline.
        if (timeoutMillis <= 0) {
            timeoutMillis = TimeUnit.SECONDS.toMillis(30);
        }
        // resolveLocation runs on the calling thread and may refresh the cache first. Its result
        // seeds the task, so the Task can still yield a cached fix when no provider reports in
        // time.
        CurrentLocationTask currentLocation = new CurrentLocationTask(locationManager, timeoutMillis, resolveLocation());
        return Tasks.call(executor, currentLocation)
                .continueWithTask(executor, new TaskContinuation(this, 8));
    }

    @Override
    public final void requestUpdates(@NonNull LocationCallback callback) {
        // If requests is empty, or none of its keys is in enabledProviders, the pending set ends
        // up empty with no registration made, so the callback is never invoked.
        SingleUpdateListener singleUpdateListener = new SingleUpdateListener(callback);
        for (String provider : requests.keySet()) {
            // The listener's pending set holds every request key; the ones skipped here are dropped
            // from it. It calls back only after each remaining one has reported or been disabled.
            if (enabledProviders.contains(provider)) {
                //noinspection MissingPermission
                locationManager.requestSingleUpdate(provider, singleUpdateListener, looper);
            } else {
                singleUpdateListener.pendingProviders.remove(provider);
            }
        }
    }

    @Override
    public final Location getLocation() {
        return resolveLocation();
    }

    @Override
    public final void startUpdates() {
        requestProviderUpdates();
    }

    @Override
    public final void updateLastKnownLocation() {
        LocationManager locationManager = this.locationManager;
        // Calls super.resolveLocation because the override below calls back into this method while
        // locationFresh is false.
        Location location = super.resolveLocation();
        Preconditions2.checkNotNullWithMessage(locationManager, "locationManager");
        // Fixes are folded in the order GPS, network, passive. A null last-known fix is skipped,
        // the first non-null one is taken as is, and each later one is compared through
        // chooseBetterLocation.
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation == null) {
                continue;
            }
            if (location == null) {
                location = lastKnownLocation;
            } else {
                location = BestLocationProvider.chooseBetterLocation(location, lastKnownLocation);
            }
        }
        // When every source is null, both stored locations keep their previous values rather than
        // being cleared.
        if (location != null) {
            currentLocation = location;
            LastLocationSource.sharedLocation = location;
        }
    }

    @Override
    @NonNull
    public final Task<Location> getLastLocation() {
        // Same fold as updateLastKnownLocation, but it runs on the executor and does not write the
        // result back to the shared fields.
        LastKnownLocationTask task = new LastKnownLocationTask(locationManager, resolveLocation());
        return Tasks.call(executor, task);
    }

    @Override
    public final void removeUpdates() {
        // Unregisters only the continuous listener. Listeners passed to requestSingleUpdate are
        // not removed here.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public final Location resolveLocation() {
        if (!locationFresh) {
            this.updateLastKnownLocation();
        }
        return super.resolveLocation();
    }

    public final void requestProviderUpdates() {
        for (ProviderRequest provisionRequest : requests.values()) {
            String provider = provisionRequest.provider;
            if (!enabledProviders.contains(provider)) {
                // Providers missing from enabledProviders are only logged under the LocationFilter
                // tag. The rest are registered with their own minTime and minDistance.
                Logger.log("LocationFilter", "Provider " + provider + " is unavailable");
            } else {
                locationManager.requestLocationUpdates(
                        provider,
                        provisionRequest.minTime,
                        provisionRequest.minDistance,
                        locationListener,
                        looper);
            }
        }
    }

    public static final class LastKnownLocationTask implements Callable<Location> {
        @NonNull
        public final LocationManager locationManager;
        /**
         * Seed value that call overwrites, so calling call again keeps folding onto the earlier
         * result.
         */
        public Location location;

        public LastKnownLocationTask(@NonNull final LocationManager locationManager, Location location) {
            Preconditions2.checkNotNullWithMessage(locationManager, "locationManager");
            this.locationManager = locationManager;
            this.location = location;
        }

        @Override
        public final Location call() {
            for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
                Location updateLocation = locationManager.getLastKnownLocation(provider);
                if (updateLocation == null) {
                    continue;
                }
                if (location == null) {
                    location = updateLocation;
                } else {
                    location = BestLocationProvider.chooseBetterLocation(location, updateLocation);
                }
            }
            return location;
        }
    }

    public static final class CurrentLocationTask implements Callable<Location> {
        @NonNull
        public final LocationManager locationManager;
        public final long timeoutMillis;
        public Location location;

        public CurrentLocationTask(@NonNull LocationManager locationManager, long timeoutMillis, Location location) {
            Preconditions2.checkNotNullWithMessage(locationManager, "locationManager");
            this.locationManager = locationManager;
            this.timeoutMillis = timeoutMillis;
            this.location = location;
        }

        @Override
        public final Location call() {
            // Only enabled providers from this fixed list get a consumer. With none enabled, the
            // method returns the seed without waiting.
            Collection<String> providers = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER);
            ArrayList<LocationConsumer> consumers = new ArrayList<>(providers.size());
            for (String provider : providers) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                LocationConsumer consumer = new LocationConsumer();
                LocationManager manager = locationManager;
                if (Build.VERSION.SDK_INT >= 30) {
                    LocationCompat.Api30.getCurrentLocation(manager, provider, executor, consumer);
                } else {
                    // A fix's age is elapsedRealtime minus its elapsed-realtime timestamp in ms. A
                    // fix stamped at 95000 ms and read at 100000 ms is 5000 ms old, so it is
                    // delivered immediately.
                    Location lastKnownLocation = manager.getLastKnownLocation(provider);
                    // A last known location younger than 10 seconds is delivered right away
                    if (lastKnownLocation != null && SystemClock.elapsedRealtime()
                            - TimeUnit.NANOSECONDS.toMillis(lastKnownLocation.getElapsedRealtimeNanos()) < 10000L) {
                        executor.execute(new ArgPairRunnable(10, consumer, lastKnownLocation));
                    } else {
                        LocationCompat.CurrentLocationListener listener =
                                new LocationCompat.CurrentLocationListener(manager, executor, consumer);
                        // With no fresh fix, updates are requested on the main looper with zero
                        // interval and zero distance, so the first fix that arrives counts.
                        manager.requestLocationUpdates(provider, 0L, 0.0F, listener, Looper.getMainLooper());
                        // triggered is read under the listener's lock, and a listener that has
                        // already been triggered gets no timeout posted.
                        synchronized (listener) {
                            if (!listener.triggered) {
                                // Stop waiting for an update after 30 seconds
                                TimeoutRunnable timeout = listener.timeoutRunnable = new TimeoutRunnable(listener, 16);
                                listener.handler.postDelayed(timeout, 30000L);
                            }
                        }
                    }
                }
                consumers.add(consumer);
            }

            // One deadline covers all consumers, and each wait uses only the time left. With a
            // 30000 ms timeout and a first wait of 12000 ms, the next consumer waits at most about
            // 18000 ms.
            long deadline = SystemClock.elapsedRealtime() + timeoutMillis;
            for (LocationConsumer consumer : consumers) {
                long waitTime = deadline - SystemClock.elapsedRealtime();
                // Once the deadline has passed, the consumer is read without blocking. Whether
                // block returns true or false, the consumer's current location is used, and null
                // results are skipped.
                Location updateLocation = waitTime > 0 ? consumer.condition.block(waitTime) ? consumer.location : consumer.location : consumer.location;
                if (updateLocation != null) {
                    if (location == null) {
                        location = updateLocation;
                    } else {
                        location = BestLocationProvider.chooseBetterLocation(location, updateLocation);
                    }
                }
            }

            return location;
        }
    }

    private final class ProviderListener implements LocationListener {
        @Override
        public final void onLocationChanged(Location newLocation) {
            // Null fixes are ignored. A new fix replaces the stored one and is announced only when
            // chooseBetterLocation returns an object other than the stored one, compared by
            // reference.
            if (newLocation != null) {
                if (lastLocation != null) {
                    newLocation = BestLocationProvider.chooseBetterLocation(lastLocation, newLocation);
                }
                if (newLocation != lastLocation) {
                    lastLocation = newLocation;
                    notifyLocationChanged(newLocation);
                }
            }
        }

        /**
         * Provider enable and disable events are ignored, so enabledProviders and the
         * registrations stay as they are.
         */
        @Override
        public final void onProviderEnabled(final String provider) {
        }

        @Override
        public final void onProviderDisabled(final String provider) {
        }

        @Override
        public final void onStatusChanged(final String provider, final int newStatus, final Bundle extras) {
        }
    }

    public final class SingleUpdateListener implements LocationListener {
        public final LocationCallback callback;
        /**
         * Copied from the request keys at construction, so later changes to requests do not affect
         * it.
         */
        public final HashSet<String> pendingProviders;
        public Location lastLocation;

        public SingleUpdateListener(LocationCallback callback) {
            this.lastLocation = null;
            this.callback = callback;
            this.pendingProviders = new HashSet<>(requests.keySet());
        }

        @Override
        public final void onLocationChanged(Location newLocation) {
            lastLocation = BestLocationProvider.chooseBetterLocation(lastLocation, newLocation);
            // Removes by the fix's own provider name, so a fix whose provider is not a request key
            // leaves the set unchanged.
            pendingProviders.remove(newLocation.getProvider());
            // Once the set is empty, every further report invokes the callback again with the best
            // fix so far.
            if (pendingProviders.isEmpty()) {
                callback.onLocationChanged(lastLocation);
            }
        }

        @Override
        public final void onProviderEnabled(final String provider) {
        }

        @Override
        public final void onProviderDisabled(final String provider) {
            // A disabled provider will not report, so it no longer holds back the callback.
            if (pendingProviders.remove(provider) && pendingProviders.isEmpty() && lastLocation != null) {
                // If every pending provider is disabled before any fix arrives, lastLocation stays
                // null and no callback is made.
                callback.onLocationChanged(lastLocation);
            }
        }

        @Override
        public final void onStatusChanged(final String provider, final int newStatus, final Bundle extras) {
        }
    }

    public static final class LocationConsumer implements ResultConsumer<Location> {
        /**
         * Starts closed. accept opens it and it stays open, so a wait begun after delivery returns
         * at once.
         */
        public final ConditionVariable condition = new ConditionVariable(false);
        public volatile Location location;

        @Override
        public final void accept(final Location location) {
            // The location is written before the condition opens, so a thread released from block
            // reads the delivered value. The field is volatile so that this write is visible
            // across threads.
            this.location = location;
            this.condition.open();
        }
    }

    public static final class ProviderRequest {
        public final String provider;
        public final long minTime;
        public final float minDistance;

        /**
         * Rejects a negative minTime or minDistance through Preconditions2.checkNotNegative before
         * storing it. provider is stored without a check.
         */
        public ProviderRequest(String provider, long minTime, float minDistance) {
            this.provider = provider;
            Preconditions2.checkNotNegative(minTime, "minTime");
            this.minTime = minTime;
            Preconditions2.checkNotNegative(minDistance, "minDistance");
            this.minDistance = minDistance;
        }
    }
}
