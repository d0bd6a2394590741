/*
 * Handles a location fix for the station entrance QR fragment. Without a usable fix it warns the
 * user; with one it sends a request to finish a train activation for the first activation's
 * station. The fragment's pendingRequest field gates sending, so while it is non-null no further
 * request is sent from here.
 */
package app.mot;

import android.content.Context;
import android.location.Location;

import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.qr.MotStationEntranceQrCodeViewerFragment;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.location.LocationSettingsFixer;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestOptions;

import app.resources4.MetroContext;
import app.mot.activation.FinishTrainActivationRequest;

import collections.CollectionUtils;

import dialogs.DialogFactory;

import logging.Logger;

public final class MotLocationListener extends LocationSettingsFixer.LocationFixCallback {
    public final MotStationEntranceQrCodeViewerFragment qrFragment;

    public MotLocationListener(MotStationEntranceQrCodeViewerFragment fragment, Context context) {
        super(context);
        this.qrFragment = fragment;
    }

    @Override
    public final void onLocationResult(Location location) {
        MotStationEntranceQrCodeViewerFragment fragment = this.qrFragment;
        // A missing fix and a fix from a mock provider are both rejected before any request is
        // built.
        if (location == null || location.isFromMockProvider()) {
            // When the fragment is not resumed, the failure is dropped with no log and no dialog.
            if (!fragment.resumed) {
                return;
            }
            Logger.log("MotStationEntranceQrCodeViewerFragment", "Unable to determine user location or user location is mocked");
            DialogFactory.ConfirmationDialogBuilder confirmationDialogBuilder = new DialogFactory.ConfirmationDialogBuilder(fragment.requireContext());
            confirmationDialogBuilder.setImage(DrawableResources2.img_empty_warning, false);
            confirmationDialogBuilder.setTitle(StringResourceIds.payment_mot_train_no_location_error_title);
            confirmationDialogBuilder.setMessage(StringResourceIds.payment_mot_train_no_location_error_subtitle);
            confirmationDialogBuilder.setPositiveButton(StringResourceIds.std_positive_button);
            confirmationDialogBuilder.build().show(fragment.getChildFragmentManager(), null);
            return;
        }
        LatLonE6 userLocation = LatLonE6.fromLocation(location);
        // A free request slot and a metro context in app data are both needed; otherwise the fix
        // is ignored.
        if (fragment.pendingRequest == null && fragment.appData.contains("METRO_CONTEXT")) {
            MotActivation activation = CollectionUtils.first(fragment.activations);
            MotActivationStationInfo motActivationStationInfo = activation.stationInfo;
            // Without station info there is no station id to send, so it returns before the wait
            // dialog is shown.
            if (motActivationStationInfo == null) {
                return;
            }
            fragment.showWaitDialog();
            MetroContext metroContext = (MetroContext) fragment.appData.get("METRO_CONTEXT");
            String qrToken = activation.qrToken;
            ServerId serverId = motActivationStationInfo.station.getServerId();
            FinishTrainActivationRequest request = new FinishTrainActivationRequest(fragment.getRequestContext(), metroContext, userLocation, serverId, qrToken, false, true);
            // The key joins the request class name with the request's id, so each request gets its
            // own key.
            String requestKey = FinishTrainActivationRequest.class.getName() + request.requestId;
            RequestOptions options = fragment.getDefaultRequestOptions();
            // Skipping the cache makes the finish request bypass any stored response.
            options.skipCache = true;
            fragment.pendingRequest = fragment.sendRequest(requestKey, request, options, fragment.requestCallback);
        }
    }
}
