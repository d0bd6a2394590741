/*
 * Bundles many small callbacks into one class: each instance holds an integer kind and two
 * captured objects, and each interface method casts first and second to whatever types that use
 * needs. onComplete, then(Object), invoke and onSuccess switch on kind to pick a behaviour.
 * execute, attachCompleter, computeWithParams, then(Task) and onFailure read the two objects
 * without looking at kind. An instance must therefore be built with the kind and object types that
 * match the one interface method it is handed to, or a ClassCastException surfaces when the call
 * arrives. Several branches push work onto the shared IO executor through Tasks.call and either
 * return or drop the resulting Task.
 */
package app.clicks5;

import app.dispatch3.ObjectConverter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.camera.core.impl.z_2;
import androidx.compose.ui.graphics.j1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.belsavik.justride.sdk.ui.features.ticket.custom_actions.TicketActionsListListener;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.lib.ads.AdSource;
import com.cytadex.app.ads.loaders.LoadAdException;
import com.cytadex.app.stopdetail.StopCrowdednessCard;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem;
import com.cytadex.fentetix.integration.FenteTixIntegrationView;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.request.RequestContext;
import com.cytadex.ticketing.activation.ProviderActivationConfirmationDialogFragment;
import com.cytadex.ticketing.purchase.PurchaseStep;
import com.cytadex.ticketing.purchase.PurchaseTicketActivity;
import com.cytadex.ticketing.purchase.extrainfo.split.PurchaseSplitActivity;
import com.cytadex.ticketing.purchase.station.PurchaseStationSelectionStep;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAmount;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStep;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueSelectionStepResult;
import com.cytadex.ticketing.ticket.TicketId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerRoute;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.ParcelableMemRef;
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupConfirmationInfoRequest;

import app.favorites.FavoritesProvider;
import app.favorites.FavoriteRouteTask;

import app.callback.CaptureResultCallback;

import app.callbacks4.ItinerariesStateHolder;

import camera.surface.ActivationRetryRequest;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import splitpayment.SplitResult;

import crypto.KeyRegistry;

import app.resources9.ExecutorHolder;

import app.util3.ItemPredicate;
import app.util3.CommonUtils2;

import app.ids.ViewIds;

import transport.ContextMenuHost;

import keys.KeyConverter;
import keys.KeyMaterialFactory;

import app.request.ErrorCodes;
import app.request.AppDeepLinkConverter;

import app.tod.request.GetZonePickupConfirmationInfoRequest;
import app.tod.request.GetZonePickupConfirmationInfoResponseHandler;

import app.dispatch3.PurchaseTicketRequest;

import app.clicks3.SwitchClickListener;

import app.image.glide2.ImageLoader;

import app.clicklisteners.StoredValueConfirmationFragment;
import app.clicklisteners.StoredValueOtherAmountFragment;

import stationselection.PurchaseStationSelectionFragment;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;

import app.ads.AdManager;

import ads.unit.AdUnit;

import walletui.TicketingConfiguration;

import ticketing.purchase.state.PurchaseRequest;

import syncguard.ExecutionGuard;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour runs where an interface serves several uses.
 */
public final class SwitchingCallback
        implements CallbackToFutureAdapter.Resolver, OnSuccessListener, SuccessContinuation,
                ItemPredicate, Continuation, OnFailureListener,
                ExecutionGuard.GuardedBlock, OnCompleteListener, TicketActionsListListener {

    /**
     * Selector read by the switching methods; values not listed in a switch fall into that
     * method's default branch, so an unknown kind still runs the default behaviour rather than
     * failing.
     */
    public final int kind;
    /**
     * First captured object; its runtime type depends on kind and on which interface method is
     * invoked, and every branch casts it without an instanceof check.
     */
    public final Object first;
    /**
     * Second captured object, cast per branch in the same way as first.
     */
    public final Object second;

    /**
     * General constructor; the caller is responsible for pairing kind with objects of the types
     * the target branch casts to.
     */
    public SwitchingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 3 and stores the retry request and callback list in the slots attachCompleter
     * reads.
     */
    public SwitchingCallback(androidx.camera.view.a_2 owner, ActivationRetryRequest retryRequest, ArrayList callbacks) {
        this.kind = 3;
        this.first = retryRequest;
        this.second = callbacks;
    }

    @Override
    public Object execute() {
        // The host supplies the health store that each dropped count is reported to.
        ContextMenuHost host = (ContextMenuHost) first;
        HashMap map = (HashMap)second; // Map<String, Integer> of invalid payload counts
        Iterator iterator = map.entrySet().iterator();
        // Reports one drop record per map entry, so an empty map records nothing; a null Integer
        // value would throw on unboxing below.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String)entry.getKey();
            int value = (Integer)entry.getValue();
            host.healthStore.recordDropped(value, LogEventDropped.Reason.INVALID_PAYLOD, key);
        }
        // Returns null because the guarded block has no result to hand back.
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ActivationRetryRequest retryRequest = (ActivationRetryRequest) first;
        ArrayList callbacks = (ArrayList) second; // list of callbacks
        // The new callback captures the completer, so the future produced by
        // CallbackToFutureAdapter completes when this callback does.
        CaptureResultCallback callback = new CaptureResultCallback(completer, retryRequest);
        // The callback is added to the caller's list before it is registered below, so the list
        // already holds it by the time registration happens.
        callbacks.add(callback);
        ((z_2) retryRequest).n(j1_2.k(), callback);
        // CallbackToFutureAdapter uses the returned object only as a debug tag describing the
        // future.
        return "waitForCaptureResult";
    }

    /**
     * Converts the entry's stored value using key material freshly obtained from the factory on
     * each call; any GeneralSecurityException from conversion propagates to the caller.
     */
    public Object computeWithParams(KeyRegistry.Entry params) throws GeneralSecurityException {
        KeyConverter converter = (KeyConverter) first;
        KeyMaterialFactory factory = (KeyMaterialFactory)second;
        return converter.convert(params.getValue(), factory.create());
    }

@Override
public void onComplete(Task task) {
    switch (this.kind) {
        case 12: {
            riderating.RideRatingController host = (riderating.RideRatingController) first;
            View view = (View) second;

            // Result stays null when the task failed, so the image below is cleared instead of
            // showing stale content.
            Object result = null;
            if (task.isSuccessful()) {
                result = task.getResult();
            }

            // The image is the only part that depends on the task; the rating bar and button below
            // are bound whether or not the task succeeded.
            ImageView imageView = view.findViewById(ViewIds.image);
            ImageLoader.setImage(imageView, result != null ? ((FenteTixRide)result).image : null);

            host.ratingBar = (RatingBar) view.findViewById(ViewIds.rating);
            // The listener receives the host so rating changes are routed back to the same
            // controller whose fields are set here.
            host.ratingBar.setOnRatingBarChangeListener(new riderating.RatingChangeListener(host));

            host.actionButton = (Button) view.findViewById(ViewIds.action);
            // Kind 28 selects which behaviour the shared click listener runs for this button.
            host.actionButton.setOnClickListener(new SwitchClickListener(host, 28));

            break;
        }
        default: {
            StopDetailActivity activity = (StopDetailActivity) first;
            StopCrowdednessCard card = (StopCrowdednessCard) second;
            int i = StopDetailActivity.REQUEST_CODE;
            // Dereferencing activity makes a null activity fail at this point rather than later
            // inside the branch.
            activity.getClass();

            if (task.isSuccessful()) {
                Object result = task.getResult();
                // On success the task result replaces the card's map and the card is redrawn; on
                // failure the card is left unchanged and only a warning with the stop id is
                // logged.
                card.dordeNex = (Map) result;
                card.notifyDataSetChanged();
            } else {
                logging.Logger.warn("StopDetailActivity", "failed to get service alert for stopId=%s", activity.stop.id);
            }
            break;
        }
    }
}

    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 4: {
                TodBookingOrderViewModel.OrderInformation orderInform = (TodBookingOrderViewModel.OrderInformation) this.first;
                LocationDescriptor location = (LocationDescriptor) this.second;

                // The incoming value is the request context delivered by the preceding task in the
                // chain.
                RequestContext context = (RequestContext) obj;
                ExecutorService service = CytadexExecutors.IO;
                String orderId = orderInform.orderId;
                int pathId = StringResourceIds.api_path_tod_get_zone_pickup_confirmation_request;

                // The response handler class is passed in so the request can parse the reply into
                // that handler type.
                GetZonePickupConfirmationInfoRequest req = new GetZonePickupConfirmationInfoRequest(
                        context,
                        pathId,
                        true,
                        GetZonePickupConfirmationInfoResponseHandler.class
                );

                Object providerIdFieldDesc = MVTodGetZonePickupConfirmationInfoRequest.PROVIDER_ID_FIELD_DESC;
                MVLocationDescriptor mvLocation = AppDeepLinkConverter.toMvLocationDescriptor(location);
                // The order id and the location, converted into its protocol form, make up the
                // body of the zone pickup confirmation request.
                MVTodGetZonePickupConfirmationInfoRequest mvRequest = new MVTodGetZonePickupConfirmationInfoRequest(orderId, mvLocation);

                req.requestMessage = mvRequest;

                // Runs the request on the IO executor and returns its Task, so the continuation
                // chain resolves with the request's outcome.
                return Tasks.call(service, req);
            }

            default: {
                ExecutorHolder holder = (ExecutorHolder) this.first;
                PurchaseRequest purchaseRequest = (PurchaseRequest) this.second;

                RequestContext context = (RequestContext) obj;
                ExecutorService service = CytadexExecutors.IO;

                // The ticketing configuration is looked up from the holder's source at call time,
                // not when the callback is created.
                TicketingConfiguration config = ExecutorHolder.configurationOf(holder.source);
                PurchaseTicketRequest req = new PurchaseTicketRequest(context, config, purchaseRequest);

                return Tasks.call(service, req);
            }
        }
    }

    /**
     * Resolves an ad unit for the source in two steps: first by the primary unit id, then by the
     * fallback id, each looked up in the manager's adRefs map. For example, if the primary id has
     * no entry but the fallback id does, the fallback unit is returned; if neither has an entry,
     * the Task fails with a LoadAdException naming both ids. The incoming task is ignored.
     */
    @Override
    public Object then(Task task) {
        Object[] args = new Object[1];
        AdManager adManager = (AdManager) this.first;
        AdSource adSource = (AdSource) this.second;

        String an = adManager.getAdUnitId(adSource);
        args[0] = an;

        logging.Logger.debug("MobileAdsManager", "getAdRef: adUnitId=%s", args);

        HashMap map = adManager.adRefs;
        Object unit = (AdUnit) map.get(an);
        if (unit != null) {
            return Tasks.forResult(unit);
        }

        // Reached only when the primary id has no entry in adRefs.
        Object[] fallbackArgs = new Object[1];
        String fallbackAn = adManager.getFallbackAdUnitId(adSource);
        fallbackArgs[0] = fallbackAn;

        logging.Logger.debug("MobileAdsManager", "getAdRef: fallbackAdUnitId=%s", fallbackArgs);

        unit = (AdUnit) map.get(fallbackAn);
        if (unit != null) {
            return Tasks.forResult(unit);
        }

        return Tasks.forException(new LoadAdException(ObjectConverter.concat4(
                "Unable to load ads: adUnitId=", an, ", fallbackAdUnitId=", fallbackAn
        )));
    }

    @Override
    public void onFailure(Exception exc) {
        PurchaseStationSelectionFragment fragment = (PurchaseStationSelectionFragment) this.first;
        Object[] logArgs = new Object[1];
        Object queryObj = this.second;
        logArgs[0] = queryObj;

        logging.Logger.error("PurchaseStationSelectionStepFragment",
                exc,
                "onTextQueryErrorResult: query=%s",
                logArgs
        );

        PurchaseStationSelectionStep step = fragment.step;
        String analyticsType = step.analyticsType;
        Map analyticsMap = Collections.singletonMap(AnalyticsAttributeKey.TYPE, analyticsType);

        // The holder's query is the one currently shown, which may have changed since this lookup
        // started.
        ItinerariesStateHolder holder = fragment.filterHelper;
        String currentType = holder.query;

        String queryStr = (String) queryObj;
        boolean equalsQuery = CommonUtils2.equalsNullSafe(currentType, queryStr);

        // Only a failure for the still-current query updates the holder's status and analytics
        // attributes, so a late error from an older query does not overwrite newer state.
        if (equalsQuery) {
            holder.status = -2;
            holder.attributes = analyticsMap;
        }

        View dividerView = fragment.divider;
        // Value 4 is View.INVISIBLE: the divider is hidden but still takes up space in the layout.
        dividerView.setVisibility(4);

        RecyclerView recyclerView = fragment.recyclerView;
        Context context = recyclerView.getContext();
        // The error state derived from the exception is handed to the list on every failure,
        // whether or not the query is still current.
        recyclerView.t0(ErrorCodes.errorStateFor(context, exc));
    }

    @Override
    public boolean invoke(Object obj) {
        Object updatedContext;
        switch (this.kind) {
            default: {
                // Default branch forwards the captured ticket id and plan id to the activation
                // listener and, alone among the branches, returns true.
                TicketId ticketId = (TicketId) this.first;
                String planId = (String) this.second;
                ((ProviderActivationConfirmationDialogFragment.Listener) obj).onActivationConfirmed(ticketId, planId);
                return true;
            }

            case 5: {
                CurrencyAmount travelCost = (CurrencyAmount) this.first;
                CurrencyAmount splitCost = (CurrencyAmount) this.second;

                PurchaseSplitActivity activity = (PurchaseSplitActivity) obj;
                // Pairs each of the activity's two selections with its captured cost into the
                // split result.
                updatedContext = new SplitResult(activity.firstSelection, travelCost, activity.secondSelection, splitCost);

                Intent intent = new Intent();
                // The result is wrapped in a ParcelableMemRef and placed under the key split_ref,
                // the extra the receiving screen reads.
                ParcelableMemRef ref = new ParcelableMemRef(updatedContext);
                intent.putExtra("split_ref", ref);

                // Value -1 is Activity.RESULT_OK; the activity then finishes, returning the result
                // to whoever started it.
                activity.setResult(-1, intent);
                activity.finish();
                return false;
            }

            case 7: {
                androidx.fragment.app.DialogFragment amountFragment = (StoredValueOtherAmountFragment) this.first;
                PurchaseStoredValueAmount value = (PurchaseStoredValueAmount) this.second;

                StoredValueConfirmationFragment confirmationFragment = (StoredValueConfirmationFragment) obj;
                PurchaseStoredValueSelectionStep selectionStep = (PurchaseStoredValueSelectionStep) confirmationFragment.step;

                // Reports a continue click carrying the provider, step id, currency code,
                // formatted balance and selected type before the step is completed.
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                eventBuilder.put(AnalyticsAttributeKey.TYPE, "continue_clicked");
                eventBuilder.putId(AnalyticsAttributeKey.PROVIDER, selectionStep.provider);
                eventBuilder.put(AnalyticsAttributeKey.ID, selectionStep.analyticsId);

                AnalyticsAttributeKey currencyKey = AnalyticsAttributeKey.CURRENCY_CODE;
                CurrencyAmount currencyAmount = value.amount;
                eventBuilder.put(currencyKey, currencyAmount.currencyCode);

                eventBuilder.putAmount(AnalyticsAttributeKey.BALANCE, AnalyticsUtils.formatAmount(currencyAmount));
                eventBuilder.put(AnalyticsAttributeKey.SELECTED_TYPE, selectionStep.selectedType);

                AnalyticsEvent analyticsEvent = eventBuilder.build();
                confirmationFragment.reportAnalyticsEvent(analyticsEvent);

                Object activity = confirmationFragment.hostActivity;
                // The step is completed with the selected amount only when the fragment still has
                // a host activity; the analytics event above is reported in either case.
                if ((PurchaseTicketActivity) activity != null) {
                    PurchaseStep step = confirmationFragment.step;
                    PurchaseStoredValueSelectionStep storedStep = (PurchaseStoredValueSelectionStep) step;

                    PurchaseStoredValueSelectionStepResult stepResult =
                            new PurchaseStoredValueSelectionStepResult(storedStep.contextId, currencyAmount);

                    confirmationFragment.completeStep(stepResult);
                }

                // The amount dialog is dismissed on both paths; allowing state loss lets the
                // dismiss go through even if the host's state is already saved.
                amountFragment.dismissAllowingStateLoss();
                return false;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            default: {
                FavoritesProvider provider = (FavoritesProvider) this.first;
                FavoriteSource source = (FavoriteSource) this.second;
                TripPlannerRoute route = (TripPlannerRoute) obj;

                // Dereferencing provider makes a null provider fail here even when the route is
                // null.
                provider.getClass();
                if (route != null) {
                    FavoriteRoute result = provider.findFavoriteRoute(route.id);

                    // A route whose id is already a favorite is skipped, so repeated successes do
                    // not add duplicates.
                    if (result == null) {
                        FavoriteRoute newRoute = new FavoriteRoute(null, route, source);
                        ExecutorService service = CytadexExecutors.IO;
                        // The save runs on the IO executor and the returned Task is not observed,
                        // so a failed save is not reported back here.
                        FavoriteRouteTask task = new FavoriteRouteTask(provider, newRoute, 0);
                        Tasks.call(service, task);
                    }
                }
                break;
            }

            case 0: {
                Object item = this.first;
                Object clazz = this.second;
                FenteTixRide ride = (FenteTixRide) obj;
                // Passes the view, the integration item and the loaded ride to the view's static
                // display method.
                FenteTixIntegrationView.showRide((FenteTixIntegrationView) item, (FenteTixIntegrationItem) clazz, ride);
                break;
            }
        }
    }
}
