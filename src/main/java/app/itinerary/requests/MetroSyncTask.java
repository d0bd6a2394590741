/*
 * Loads the metro context for a server id in the background, then records the outcome as a metro
 * sync analytics event on the activity. On success a follow-up job runs on the computation
 * executor, and its completion goes to a listener bound to the activity and the stored server id.
 * On failure the activity's sync-failed handler is called instead.
 */
package app.itinerary.requests;

import app.analytics2.AnalyticsEvent;
import app.async.cancel.CancelableAsyncTask;
import listeners.TaskCompleteListener;
import app.migration.MetroContextLoader;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.h_2;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.itinerary.external.ExternalItineraryActivity;
import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

public final class MetroSyncTask extends CancelableAsyncTask<ServerId, Void, Boolean> {

    public final ExternalItineraryActivity activity;

    public final ServerId serverId;

    public MetroSyncTask(ExternalItineraryActivity externalItineraryActivity, ServerId serverId) {
        this.activity = externalItineraryActivity;
        this.serverId = serverId;
    }

    @Override
    public final Boolean doInBackground(ServerId[] serverIds) {
        // Only the first argument is used, which may differ from the stored serverId. The part
        // registered under METRO_CONTEXT is cast, so it must be a MetroContextLoader.
        try {
            ((MetroContextLoader) CytadexAppApplication.getInstance().appDataManager.parts.get("METRO_CONTEXT")).load(this.activity, serverIds[0], CytadexAppApplication.getInstance().appDataManager, false, true, false);
            return true;
        } catch (IOException | ServerException e) {
            // IO and server failures become false instead of propagating, so onPostExecute still
            // runs and reports the failure.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        AnalyticsEvent.Builder analyticsEventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.METRO_SYNC);
        boolean booleanValue = bool.booleanValue();
        analyticsEventBuilder.putBooleanValue(AnalyticsAttributeKey.SUCCESS, booleanValue);
        this.activity.submitEvent(analyticsEventBuilder.build());
        // Passing the activity to addOnCompleteListener scopes the listener to that activity's
        // lifecycle, as the Play services Tasks API defines.
        if (booleanValue) {
            Tasks.call(CytadexExecutors.COMPUTATION, new h_2(this.activity, this.serverId, 1)).addOnCompleteListener(this.activity, new TaskCompleteListener(7, this.activity, this.serverId));
        } else {
            this.activity.onMetroSyncFailed();
        }
    }
}
