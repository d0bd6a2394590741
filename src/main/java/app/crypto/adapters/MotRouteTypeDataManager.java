package app.crypto.adapters;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytadex.CytadexApplication;

/**
 * Keeps the screens that show the user's MOT route types (the wallet's activation widget) up to
 * date: the activation answers call it when the user's activations change, and it tells the
 * listeners registered for {@link #ACTION_UPDATED} to load their route types again.
 */
public final class MotRouteTypeDataManager {

    /** The local broadcast sent when the user's activations change. */
    public static final String ACTION_UPDATED = "com.cytadex.app.mot.action.ROUTE_TYPE_DATA_UPDATED";

    private static final MotRouteTypeDataManager INSTANCE = new MotRouteTypeDataManager();

    @NonNull
    public static MotRouteTypeDataManager getInstance() {
        return INSTANCE;
    }

    /** New activations were set: what the listeners hold is dropped and loaded again. */
    public void clear() {
        notifyListeners();
    }

    /** Activations were set by location: what the listeners hold is out of date. */
    public void invalidate() {
        notifyListeners();
    }

    /** Failed activations were retried: the listeners load their route types again. */
    public void refresh() {
        notifyListeners();
    }

    private void notifyListeners() {
        LocalBroadcastManager.getInstance(CytadexApplication.getInstance()).sendBroadcast(new Intent(ACTION_UPDATED));
    }
}
