package com.cytadex.app.tod;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The user's on-demand rides. Whatever changes them (a ride cancelled, a ride's status changed) is
 * sent to it as a named action, a local broadcast within the app, so that whoever shows the rides
 * reads them again.
 */
public final class TodRidesProvider {

    private TodRidesProvider() {
    }

    /** Sends the action to the rides provider and its listeners within the app. */
    public static void sendAction(@NonNull Context context, @NonNull String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }
}
