package app.ads;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import app.analytics2.AnalyticsProtocol;
import app.analytics2.AnalyticsSession;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey;

import logging.Logger;

public final class AnalyticsFlowKeys {

    /**
     * Get the analytics flow key for the given activity if available.
     *
     * @param activity activity to get its analytics flow key
     * @return the analytics flow key if available, otherwise null
     */
    public static MVAnalyticsFlowKey getAnalyticsFlowKey(@NonNull ComponentActivity activity) {
        // The activity itself is checked first, before any base context.
        Context context = activity;
        try {
            // Walk down the context wrappers until an analytics session is found
            while (context != null && !(context instanceof AnalyticsSession)) {
                // A context that is not a ContextWrapper ends the walk with null, so an activity
                // without a session yields null.
                context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            AnalyticsSession analyticsSession = (AnalyticsSession) context;
            AnalyticsFlowKey key = analyticsSession != null ? analyticsSession.getFlowKey() : null;
            return key == null ? null : AnalyticsProtocol.encodeFlowKey(key);
        } catch (IllegalStateException e) {
            // An IllegalStateException from encoding is logged and treated like a missing key.
            Logger.error("AdsProtocol", "Analytic flow Key encoder has failed");
            return null;
        }
    }
}
