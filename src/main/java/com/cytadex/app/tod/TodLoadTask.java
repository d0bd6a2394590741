/*
 * Runs one blocking job chosen by taskType and casts payload and extra to that job's types. The
 * jobs are: choosing which TOD ride to show with its itinerary, saving an itinerary, updating
 * favorites, keeping a point inside the metro bounds, requesting clearance instructions for a card
 * token, or handing a command to an executor helper. The value returned by call is that job's
 * result, and several jobs return null.
 */
package com.cytadex.app.tod;

import android.content.Context;

import clearance.ClearanceInstructionsRequest;
import clearance.ClearanceInstructionsResponse;
import app.converters.ConfigKeys;
import configuration.Configuration;
import dashboard.DashboardHandler;
import app.favorites.FavoritesProvider;
import itinerary.store.ItineraryStore;
import app.favorites.mapper.FavoriteConverters;
import app.resources4.MetroContext;
import app.util3.ImmutablePair;
import webview.CreditCardWebEvent;
import app.payment.webview.CreditCardWebFragment;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polygon;
import com.cytadex.domain.favorites.linegroups.RemoveFavoriteLineGroupSyncUseCase;
import com.cytadex.domain.favorites.locations.SetFavoriteWorkLocationSyncUseCase;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.network.model.ServerId;
import com.cytadex.payment.clearance.ClearanceProviderPaymentInstructions;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.cytadex.payment.clearance.model.ClearanceProviderInstructions;
import com.cytadex.request.RequestContext;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several background tasks, chosen by the task type.
 */
public final class TodLoadTask implements Callable {
    /**
     * Values 0 to 5 select a specific branch; any other value falls to the clearance request
     * branch.
     */
    public final int taskType;

    public final Object payload;

    public final Object extra;

    /**
     * Argument order differs from TodCallbackHandler: here the type comes first.
     */
    public TodLoadTask(int taskType, Object payload, Object extra) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object call() throws Exception {
        int type = taskType;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (type) {
            case 1: {
                Callable command = (Callable) payload;
                Function0 failureHandler = (Function0) extra;
                // Returns whatever VungleThreadPoolExecutor.a_2.a returns for the command and its
                // failure handler.
                return VungleThreadPoolExecutor.a_2.a(command, failureHandler);
            }
            // Returns an ImmutablePair of the chosen ride and its itinerary, or null when no ride
            // qualifies, including for an empty list. An active or future ride is returned even if
            // its itinerary is null.
            case 0: {
                TodDialogFragment fragment = (TodDialogFragment) payload;
                List<TodRide> todRides = (List<TodRide>) extra;
                RequestContext requestContext = fragment.getRequestContext();
                // appData values are looked up by string key and cast, so a missing or differently
                // typed entry fails here or at first use.
                MetroContext metroContext = (MetroContext) fragment.appData.get("METRO_CONTEXT");
                // Prefer an active ride, then a future one, each with its itinerary if known
                TodRide activeRide = fragment.findRide(todRides, EnumSet.of(TodRideStatus.ACTIVE));
                if (activeRide != null) {
                    Itinerary itinerary = null;
                    String itineraryId = activeRide.itineraryId;
                    if (itineraryId != null) {
                        itinerary = ItineraryStore.instance.load(requestContext, metroContext, itineraryId);
                    }
                    return new ImmutablePair<>(activeRide, itinerary);
                }
                TodRide futureRide = fragment.findRide(todRides, EnumSet.of(TodRideStatus.FUTURE));
                if (futureRide != null) {
                    Itinerary itinerary = null;
                    String itineraryId = futureRide.itineraryId;
                    if (itineraryId != null) {
                        itinerary = ItineraryStore.instance.load(requestContext, metroContext, itineraryId);
                    }
                    return new ImmutablePair<>(futureRide, itinerary);
                }
                // A completed ride is shown only for a configured time after its itinerary ended
                TodRide completedRide = fragment.findRide(todRides, EnumSet.of(TodRideStatus.COMPLETED));
                // A completed ride qualifies only if it has an itinerary id and the store loads
                // that itinerary. Otherwise the search falls through to declined rides.
                if (completedRide != null) {
                    String itineraryId = completedRide.itineraryId;
                    if (itineraryId != null) {
                        Itinerary itinerary = ItineraryStore.instance.load(requestContext, metroContext, itineraryId);
                        if (itinerary != null) {
                            Configuration configuration = (Configuration) fragment.appData.get("CONFIGURATION");
                            // For example, a setting of 30 minutes gives 1800000 ms, so an
                            // itinerary ending at 12:00 keeps its ride visible through 12:30
                            // inclusive.
                            long visibilityMillis = TimeUnit.MINUTES.toMillis(
                                    configuration.get(ConfigKeys.TOD_COMPLETED_RIDE_VISIBILITY_MINUTES).intValue());
                            if (System.currentTimeMillis() <= itinerary.getEndTime().getTime() + visibilityMillis) {
                                return new ImmutablePair<>(completedRide, itinerary);
                            }
                        }
                    }
                }
                // A ride with either status qualifies. Its age is measured from its own time
                // field, and no itinerary is loaded for it.
                TodRide declinedRide = fragment.findRide(todRides,
                        EnumSet.of(TodRideStatus.PASSENGER_NOT_SHOWN, TodRideStatus.DECLINED));
                if (declinedRide != null
                        && System.currentTimeMillis() - declinedRide.time <= TodDialogFragment.DECLINED_RIDE_VISIBILITY_MILLIS) {
                    return new ImmutablePair<>(declinedRide, null);
                }
                return null;
            }
            case 2: {
                Context context = (Context) payload;
                Itinerary itinerary = (Itinerary) extra;
                // Returns the store's save result unchanged.
                return ItineraryStore.instance.save(context, itinerary);
            }
            case 3: {
                FavoritesProvider favoritesProvider = (FavoritesProvider) payload;
                ServerId lineGroupId = (ServerId) extra;
                // The numeric server id is converted to its decimal string, so 42 becomes "42".
                RemoveFavoriteLineGroupSyncUseCase.execute(favoritesProvider.appContext, favoritesProvider.metroId, Integer.toString(lineGroupId.value));
                return null;
            }
            case 4: {
                FavoritesProvider favoritesProvider = (FavoritesProvider) payload;
                FavoriteLocation location = (FavoriteLocation) extra;
                // A null location passes through as null. Otherwise it is converted with the
                // current time as its timestamp.
                SetFavoriteWorkLocationSyncUseCase.execute(favoritesProvider.appContext, favoritesProvider.metroId, location == null ? null : FavoriteConverters.toStoredFavoriteLocation(location, System.currentTimeMillis()));
                return null;
            }
            case 5: {
                DashboardHandler dashboardHandler = (DashboardHandler) payload;
                LatLonE6 latLonE6 = (LatLonE6) extra;
                MetroContext metroContext = dashboardHandler.metroContext;
                Polygon bounds = metroContext.metroInfo.bounds;
                // Fall back to the metro's default location when the point is missing or outside the metro
                return latLonE6 == null || !bounds.contains(latLonE6) ? metroContext.metroInfo.defaultLocation : latLonE6;
            }
            // Builds a clearance request from the fragment's payment instructions, the instruction
            // type, the new token, isLowStar and the details payload. It sends the request
            // synchronously and returns only the response's result.
            default: {
                CreditCardWebFragment fragment = (CreditCardWebFragment) payload;
                CreditCardWebEvent.TokenCreated param = (CreditCardWebEvent.TokenCreated) extra;
                ClearanceProviderPaymentInstructions paymentInstructions = fragment.paymentInstructions;
                PaymentMethodToken methodToken = param.token;
                ClearanceProviderInstructions clearanceInstructions = paymentInstructions.details.instructions;
                boolean isLowStar = paymentInstructions.isLowStar;
                ClearanceInstructionsRequest request = new ClearanceInstructionsRequest(fragment.getRequestContext(), clearanceInstructions.type, methodToken, isLowStar, paymentInstructions.details.payload);
                ClearanceInstructionsResponse response = (ClearanceInstructionsResponse) request.sendRequest();
                return response.result;
            }
        }
    }
}
