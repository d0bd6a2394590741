/*
 * Takes the reply to a metro-areas-by-id lookup and passes two metro area names back to the
 * external itinerary activity. The first name belongs to the activity's current metro and the
 * second to the metro given to this callback. On success both names come from the parser's map; on
 * failure both are empty strings.
 */
package app.itinerary.requests;

import com.cytadex.app.itinerary.external.ExternalItineraryActivity;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.network.model.ServerId;

public final class ExternalItineraryLoadCallback extends RequestCallback {
    public final ExternalItineraryActivity activity;
    public final ServerId serverId;

    public ExternalItineraryLoadCallback(ExternalItineraryActivity externalItineraryActivity, ServerId serverId) {
        this.activity = externalItineraryActivity;
        this.serverId = serverId;
    }

    @Override // com.cytadex.commons.request.RequestCallback
    public final void onResponse(Request2 request, Response2 response) {
        GetMetroAreasByIdRequest getMetroAreasByIdRequest = (GetMetroAreasByIdRequest) request;
        MetroAreasByIdResponseParser responseParser = (MetroAreasByIdResponseParser) response;
        ExternalItineraryActivity externalItineraryActivity = this.activity;
        // The first lookup uses the activity's current metro id as it stands when the response
        // arrives, and the second uses the id stored in this callback.
        ServerId serverId = externalItineraryActivity.currentMetroId;
        ExternalItineraryActivity.onMetroAreasLoaded(externalItineraryActivity, responseParser.metroAreas.get(serverId).name, responseParser.metroAreas.get(this.serverId).name);
    }

    @Override // com.cytadex.commons.request.RequestCallback
    public final boolean onError(Request2 request, Exception exception) {
        GetMetroAreasByIdRequest getMetroAreasByIdRequest = (GetMetroAreasByIdRequest) request;
        // Both names are empty strings here, so the activity's handler still runs once even when
        // the lookup fails.
        ExternalItineraryActivity.onMetroAreasLoaded(this.activity, "", "");
        return true;
    }
}
