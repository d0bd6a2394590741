package com.cytadex.app.tod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytadex.CytadexExecutors;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.tod.model.TodRide;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.tod.request.GetRidesRequest;

import static com.cytadex.extension.ContextExtKt.getRequestContext2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's on-demand rides. Whatever changes them (a ride cancelled, a ride's status changed) is
 * sent to it as a named action, a local broadcast within the app; the provider passes each action
 * on to its listeners as a hint and reads the rides again, so that whoever shows the rides reads
 * them again. The rides are read from the server (the rides request) when the provider is made and
 * each time they may have changed.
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
        invalidate();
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

    /**
     * The rides may have changed on the server: read them again, off the main thread. The listeners
     * are told on the main thread; a failed reading keeps the rides last read.
     */
    public void invalidate() {
        Tasks.call(CytadexExecutors.IO, new GetRidesRequest(getRequestContext2(context)))
                .addOnCompleteListener(CytadexExecutors.MAIN_THREAD, this::onRidesRead);
    }

    private void onRidesRead(@NonNull Task<List<TodRide>> task) {
        if (task.isSuccessful()) {
            rides = Collections.unmodifiableList(task.getResult());
            for (RidesUpdateListener listener : listeners) {
                listener.onRidesUpdated();
            }
        } else {
            Exception exception = task.getException();
            for (RidesUpdateListener listener : listeners) {
                listener.onErrorUpdatingRides(exception instanceof IOException ? (IOException) exception : null);
            }
        }
    }

    private void onAction(@NonNull String action) {
        for (RidesUpdateListener listener : listeners) {
            listener.onRidesUpdateHint(action);
        }
        invalidate();
    }
}
