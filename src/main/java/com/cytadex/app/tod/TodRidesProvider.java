package com.cytadex.app.tod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.tod.model.TodRide;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's on-demand rides. Whatever changes them (a ride cancelled, a ride's status changed) is
 * sent to it as a named action, a local broadcast within the app; the provider passes each action
 * on to its listeners as a hint and reads the rides again, so that whoever shows the rides reads
 * them again.
 *
 * Interim: the rides request (its path is api_path_tod_rides_request) and its answer are in no
 * source, so the rides stay empty and every reading ends in
 * {@link RidesUpdateListener#onErrorUpdatingRides(IOException)}.
 */
public final class TodRidesProvider {

    public static final String ACTION_CANCEL_RIDE = "com.cytadex.tod_rides_provider.action.cancel_ride";
    public static final String ACTION_RIDE_STATUS_CHANGE = "com.cytadex.tod_rides_provider.action.ride_status_change";

    /** Told when the rides changed, when an action hints that they may have, and when reading them failed. */
    public interface RidesUpdateListener {
        void onRidesUpdated();

        void onRidesUpdateHint(@NonNull String action);

        void onErrorUpdatingRides(@Nullable IOException exception);
    }

    private static volatile TodRidesProvider instance;

    @NonNull
    private final Context context;
    private final CopyOnWriteArrayList<RidesUpdateListener> listeners = new CopyOnWriteArrayList<>();
    @NonNull
    private volatile List<TodRide> rides = Collections.emptyList();

    private TodRidesProvider(@NonNull Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(ACTION_CANCEL_RIDE);
        filter.addAction(ACTION_RIDE_STATUS_CHANGE);
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAction(intent.getAction());
            }
        }, filter);
    }

    @NonNull
    public static TodRidesProvider getInstance() {
        if (instance == null) {
            synchronized (TodRidesProvider.class) {
                if (instance == null) {
                    instance = new TodRidesProvider(CytadexAppApplication.getApp());
                }
            }
        }
        return instance;
    }

    /** Sends the action to the rides provider and its listeners within the app. */
    public static void sendAction(@NonNull Context context, @NonNull String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /** The rides as last read, in the order the server gave them. */
    @NonNull
    public List<TodRide> getRides() {
        return rides;
    }

    public boolean isEmpty() {
        return rides.isEmpty();
    }

    public void addListener(@NonNull RidesUpdateListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** The rides may have changed on the server: read them again. */
    public void invalidate() {
        IOException error = new IOException("The on-demand rides request is not in the sources");
        for (RidesUpdateListener listener : listeners) {
            listener.onErrorUpdatingRides(error);
        }
    }

    private void onAction(@NonNull String action) {
        for (RidesUpdateListener listener : listeners) {
            listener.onRidesUpdateHint(action);
        }
        invalidate();
    }
}
