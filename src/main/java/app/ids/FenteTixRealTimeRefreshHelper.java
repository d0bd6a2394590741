package app.ids;

import android.content.Intent;
import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.async.cancel.Cancelable;
import app.callbacks.MiscHelpers;
import logging.Logger;
import app.fentetix.util.FenteTixUtils;
import app.realtime.RealTimeRequest;
import app.realtime.RealTimeResponse;
import app.request.CytadexAppContext;
import app.util4.AbstractRequest;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.request.Request;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.fentetix.FenteTixRideActivity;
import com.cytadex.fentetix.FenteTixRideDetailsActivity;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.fentetix.ride.RealTimeInfo;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;
import com.cytadex.util.CurrencyAmount;

/**
 * A {@link AbstractRequest} that periodically fetches the real time price and status of a micro-mobility ride.
 */
public abstract class FenteTixRealTimeRefreshHelper extends AbstractRequest {
// Constants (Static)
    private static final String TAG = "FenteTixRealTimeRefreshHelper";

// Constants (Static, Request)
    /** The refresh interval handed to the base helper. */
    private static final long REFRESH_INTERVAL = 20000L;

// Members (Final)
    /** A {@link RequestCallback} instance to listen to {@link RealTimeResponse} callbacks. */
    public final RequestCallback refreshCallback = new RequestCallback() {
        @Override
        public final void onResponse(Request request, Response response) {
            // Both casts assume the callback only ever receives the RealTimeRequest built in
            // startRefreshing and its RealTimeResponse. Any other request type throws
            // ClassCastException here.
            final ServerId rideId = ((RealTimeRequest) request).rideId;
            final RealTimeInfo realTimeInfo = ((RealTimeResponse) response).realTimeInfo;

            Logger.d(TAG, "onRealTimeResponse: rideId=%s, realTimeInfo=%s", rideId, realTimeInfo);

            // Ignore stale requests callbacks.
            if ((FenteTixRealTimeRefreshHelper.this.ride == null) || !FenteTixRealTimeRefreshHelper.this.ride.serverId.equals(rideId)) {
                // A response for a ride other than the current one, or one arriving after the ride
                // was cleared, must not touch the screen.
                return;
            }

            // This is stored only after the ride check passes, so this field always belongs to the
            // current ride.
            final RealTimeInfo previousInfo = FenteTixRealTimeRefreshHelper.this.realTimeInfo;
            FenteTixRealTimeRefreshHelper.this.realTimeInfo = realTimeInfo;

            // The activity is not null-checked here. The callback relies on it still being set
            // whenever the ride matched.
            final FenteTixRideActivity activity = FenteTixRealTimeRefreshHelper.this.activity;

            // The menu item can still be null if the options menu has not been created yet.
            if (activity.menuItem != null) {
                activity.menuItem.setVisible(realTimeInfo.menuItemVisible);
            }

            final CurrencyAmount price = realTimeInfo.price;

            final View bottomDivider = activity.findViewById(ViewIds.divider_bottom);

            final ListItemView priceView = activity.findViewById(ViewIds.price);
            // A missing price hides the price row and the bottom divider together, so the divider
            // never shows without the row.
            if (price != null) {
                priceView.setTitle(StringIds.total_label);
                priceView.setAccessoryText(price.toString());

                UiUtils.setVisibility(View.VISIBLE, priceView, bottomDivider);
            } else {
                UiUtils.setVisibility(View.GONE, priceView, bottomDivider);
            }

            FenteTixRide.Status status = realTimeInfo.status;
            // The previous status is the last fetched one, taken before the helper field was
            // overwritten above, or the ride's own info when nothing was fetched yet.
            FenteTixRide.Status previousStatus = (previousInfo != null) ? previousInfo.status : ride.realTimeInfo.status;

            if (!status.equals(previousStatus)) {
                ConfigLoader.get().refresh();

                FenteTixRide ride = FenteTixRealTimeRefreshHelper.this.ride;
                // The event and the handling below run only when the status differs from the
                // previous status.
                activity.logEvent(new AnalyticsEvent.Builder(AnalyticsEventKey.STATUS_CHANGED)
                        .put(AnalyticsAttributeKey.STATUS, FenteTixUtils.statusToApiName(status)).build());
                // Expired, cancelled and completed end the ride screen. Every other status keeps
                // polling.
                switch (status) {
                    case EXPIRED:
                    case CANCELLED:
                    case COMPLETED:
                        // The ride is over, show its details instead.
                        Intent intent = new Intent(activity, FenteTixRideDetailsActivity.class);
                        intent.putExtra("rideId", ride.serverId);
                        activity.startActivity(intent);
                        // Finishing removes the live ride screen from the back stack, so Back does
                        // not return to it.
                        activity.finish();
                        break;

                    default:
                        break;
                }
            }
        }

        @Override
        public final boolean onFailure(Request request, Exception ex) {
            FenteTixRide ride = FenteTixRealTimeRefreshHelper.this.ride;
            Logger.e(TAG, ex, "Failed to fetch real time information for rideId=%s", ride != null ? ride.serverId : null);

            return true;
        }

        @Override
        public final void onCompleted(Request request, boolean cancelled) {
            // The handle is cleared first, so a later stopRefreshing does not cancel a request
            // that has already finished.
            FenteTixRealTimeRefreshHelper.this.request = null;

            // Polling continues only while both activity and ride are set. Clearing either one
            // ends the cycle after the current request.
            if ((FenteTixRealTimeRefreshHelper.this.activity != null)
                    && (FenteTixRealTimeRefreshHelper.this.ride != null)) {
                scheduleRefresh();
            }
        }
    };

// Members
    /** The activity object this helper maintaining the ride state for. */
    public FenteTixRideActivity activity = null;

    /** The ride object which state this helper maintaining. */
    public FenteTixRide ride = null;

    /** The latest {@link RealTimeInfo} object that was fetched using this helper. */
    public RealTimeInfo realTimeInfo = null;

    /** A handle to the pending refresh request, if any. */
    public Cancelable request = null;

// Constructors

    public FenteTixRealTimeRefreshHelper() {
        super(REFRESH_INTERVAL);
    }

    @Override
    public final void startRefreshing() {
        // Does nothing while the activity or ride is missing, and then schedules nothing either.
        if ((activity != null) && (ride != null)) {
            final ServerId rideId = ride.serverId;

            CytadexAppContext appContext = (CytadexAppContext) activity.getSystemService("request_manager");
            RequestContext requestContext = appContext.getRequestContext();
            // With no request context yet, the next poll is scheduled instead of sending now.
            if (requestContext != null) {
                RealTimeRequest request = new RealTimeRequest(requestContext, rideId);
                StringBuilder builder = new StringBuilder();
                // The key is the request class name, then a "_" separator, then the ride id, so
                // each ride has its own key.
                MiscHelpers.appendClassName(RealTimeRequest.class, builder, "_");
                String requestKey = builder.append(request.rideId).toString();
                RequestOptions requestOptions = appContext.getDefaultRequestOptions();
                // Force refresh is set on every poll, since the key repeats for the same ride.
                requestOptions.forceRefresh = true;

                this.request = appContext.sendRequest(
                        requestKey,
                        request,
                        requestOptions,
                        refreshCallback);
            } else {
                scheduleRefresh();
            }
        }
    }

    @Override
    public final void stopRefreshing() {
        // A null handle means nothing is pending, so repeated calls are harmless.
        if (request != null) {
            request.cancel(true);
            request = null;
        }
    }
}
