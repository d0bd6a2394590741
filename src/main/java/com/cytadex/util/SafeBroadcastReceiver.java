package com.cytadex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver whose subclasses only hear that their broadcast came, without its context or intent.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        onBroadcastReceived();
    }

    /** The broadcast came. */
    public abstract void onBroadcastReceived();
}
