/*
 * Callback that compares the revision of a metro's itineraries in a server response with the
 * locally held revision, and tells the home activity when the server revision is newer.
 */
package app.home;

import androidx.room.h_2;

import com.cytadex.app.home.HomeActivity;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.MetroRevisionMismatchException;

import requests.ActivationRetryRequest;
import requests.ItinerariesStateHolder;

public final class MetroRevisionCheck extends h_2 {
    public final HomeActivity activity;
    public final long localRevision;
    public final ServerId serverId;

    public MetroRevisionCheck(HomeActivity activity, long localRevision, ServerId serverId) {
        super(0);
        this.activity = activity;
        this.localRevision = localRevision;
        this.serverId = serverId;
    }

    @Override
    public final void a(Request2 request, Response2 response) {
        ActivationRetryRequest activationRequest = (ActivationRetryRequest) request;
        long serverRevision = ((ItinerariesStateHolder) response).revision;
        if (localRevision < serverRevision) {
            MetroRevisionMismatchException mismatchException = new MetroRevisionMismatchException(serverId, serverRevision);
            activity.handleMetroRevisionMismatch(mismatchException);
        }
    }
}
