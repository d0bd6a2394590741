/*
 * Handles the result of a location request for a train price: it picks a usable location, then
 * either shows a no-location error in the owning fragment or sends the estimated-price request
 * with that location. The time since requestStartTime is measured in whole seconds and passed to
 * both the error report and the request.
 */
package com.cytadex.app.mot.purchase;

import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.Callback;
import com.cytadex.location.LocationSettingsFixer;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;

import java.util.concurrent.TimeUnit;

import app.mot.activation.FinishTrainPriceRequest;
import app.mot.activation.FinishTrainPriceResponseParser;

import app.util3.LoadResult;

public final class TrainPriceLocationCallback implements Callback {

    @NonNull
    public final MotTrainPurchaseFragment owner;
    /**
     * Compared with SystemClock.elapsedRealtime, so it must come from that same clock.
     */
    public final long requestStartTime;

    public TrainPriceLocationCallback(@NonNull MotTrainPurchaseFragment owner, long requestStartTime) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
    }

    @Override // com.cytadex.commons.utils.Callback
    public final void invoke(Object obj) {
        LoadResult result = (LoadResult) obj;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Despite its name, this holds whole seconds, truncated: 2500 ms elapsed gives 2.
        int millis = (int) TimeUnit.MILLISECONDS.toSeconds(elapsedRealtime - this.requestStartTime);
        Location location = (Location) result.location;
        MotTrainPurchaseFragment motTrainPurchaseFragment2 = this.owner;
        if (location == null) {
            // Falls back to the fragment's last known location when the request returned none.
            location = motTrainPurchaseFragment2.getLastLocation();
        }
        // A mock-provider location is rejected the same way as a missing one.
        if (location == null || location.isFromMockProvider()) {
            Exception exc = result.error;
            // The status code is taken only from a LocationSettingFixerException; any other error,
            // or none, reports -1.
            int statusCode = exc instanceof LocationSettingsFixer.LocationSettingFixerException
                    ? ((LocationSettingsFixer.LocationSettingFixerException) exc).getStatusCode() : -1;
            MotTrainPurchaseFragment motTrainPurchaseFragment = motTrainPurchaseFragment2;
            String string = motTrainPurchaseFragment.getString(StringResourceIds.payment_mot_train_no_location_error_title);
            String string2 = motTrainPurchaseFragment.getString(StringResourceIds.payment_mot_train_no_location_error_subtitle);
            motTrainPurchaseFragment.hideLoading();
            motTrainPurchaseFragment.errorDialog.setTitle(string);
            motTrainPurchaseFragment.errorDialog.setSubtitle(string2);
            motTrainPurchaseFragment.errorDialog.setPositiveButton(StringResourceIds.action_try_again);
            // The loading state is hidden first, then the fragment's errorDialog gets the
            // no-location texts and a try-again button that retries the purchase.
            motTrainPurchaseFragment.errorDialog.setPositiveButtonClickListener(new RetryClickListener(motTrainPurchaseFragment));
            motTrainPurchaseFragment.reportError(result.error, statusCode, "mot_station_location_no_gps", null, millis);
            // Clears the stored location request so that a retry starts a new one.
            motTrainPurchaseFragment.setLocationRequest(null);
            return;
        }
        RequestContext requestContext = motTrainPurchaseFragment2.getRequestContext();
        FinishTrainPriceRequest request = new FinishTrainPriceRequest(requestContext, StringResourceIds.server_path_app_server_secured_url, StringResourceIds.api_path_get_train_estimated_price, true, FinishTrainPriceResponseParser.class);
        request.location = location;
        request.attempts = millis;
        request.buildRequest(requestContext, LatLonE6.fromLocation(location));
        // The cache key combines the request class name with the location, so different locations
        // do not share an entry.
        String str = FinishTrainPriceRequest.class.getName() + LatLonE6.fromLocation(location);
        RequestOptions requestOptions = motTrainPurchaseFragment2.getRequestOptions();
        // forceRefresh is set on the options from getRequestOptions before they are passed to
        // sendRequest.
        requestOptions.forceRefresh = true;
        // The returned handle is kept as pendingRequest, and the response goes to the fragment's
        // responseListener.
        motTrainPurchaseFragment2.pendingRequest = motTrainPurchaseFragment2.sendRequest(str, request, requestOptions, motTrainPurchaseFragment2.responseListener);
    }
}
