/*
 * Bundles several small MOT-purchase and related callbacks into one class: a constructor fills the
 * int kind and three untyped slots, and each interface method casts the slots back to the types
 * its caller stored. invoke forwards a confirmed purchase to an entrance-explanation listener,
 * then filters a rides response for one wallet ride, onFailure evicts a failed search from a
 * provider cache, onSuccess either routes an MOT activation to a viewer screen or fills the QR
 * suggestions list, and onComplete records a taxi purchase-path result and starts it. Each method
 * works only on an instance built with the matching slot layout.
 */
package com.cytadex.app.mot.purchase;

import activation.MotActivationFragment;

import app.analytics2.AnalyticsEvent;

import android.app.Activity;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.app.util.GpsDisruptionsManager;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.database.DbEntityRef;
import com.cytadex.extension.AnalyticsBridgeExt;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.network.model.ServerId;
import com.cytadex.search.SearchProvider;
import com.cytadex.transit.TransitStop;
import com.usebutton.sdk.purchasepath.PurchasePath;
import com.usebutton.sdk.purchasepath.PurchasePathListener;

import app.converters.ConfigKeys;

import config.AppConfiguration;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import app.analytics.tap.MarketingEvent;

import app.resources4.MetroContext;

import app.analytics.marketing.PostOnStartObserver;

import activation.MotFareSelectionFragment;
import activation.MotQrCodeSuggestionsFragment;

import rides.RidesResponse;

import utils.CommonUtils;
import app.util3.ItemPredicate;

public final class MotPurchaseCallback implements ItemPredicate, OnFailureListener, PurchasePathListener, OnSuccessListener, SuccessContinuation {
    /**
     * Only onSuccess reads this: 3 selects the suggestions branch, and every other value, such as
     * 5, takes the activation branch.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on the constructor; the generic constructor stores its
     * second argument here.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * The generic constructor stores its first argument here, not in firstArg.
     */
    public final Object thirdArg;

    /**
     * Generic form for layouts without a typed constructor; the arguments are rotated: obj goes to
     * thirdArg, obj2 to firstArg and obj3 to secondArg.
     */
    public MotPurchaseCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.thirdArg = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * Layout read by onFailure: the provider, the query text and the location used to build the
     * cache key.
     */
    public MotPurchaseCallback(@NonNull SearchProvider searchProvider, @NonNull String str, @NonNull LatLonE6 latLonE6) {
        this.kind = 1;
        this.firstArg = searchProvider;
        this.secondArg = str;
        this.thirdArg = latLonE6;
    }

    /**
     * Layout read by then: the ride must match both ids and have a product id inside productIds.
     */
    public MotPurchaseCallback(String serviceId, String itemId, Set productIds) {
        this.kind = 4;
        this.secondArg = serviceId;
        this.thirdArg = itemId;
        this.firstArg = productIds;
    }

    /**
     * Layout read by the default branch of onSuccess: the fragment, the screen argument string and
     * the server id.
     */
    public MotPurchaseCallback(MotActivationFragment motActivationFragment, String str, ServerId serverId) {
        this.kind = 5;
        this.thirdArg = motActivationFragment;
        this.secondArg = str;
        this.firstArg = serverId;
    }

    @Override // app.util3.ItemPredicate
    public final boolean invoke(Object obj) {
        LatLonE6 latLonE6 = (LatLonE6) this.thirdArg;
        List list = (List) this.firstArg;
        String str = (String) this.secondArg;
        ((MotEntranceExplanationDialog.MotEntranceExplanationListener) obj).onPurchaseConfirmed(latLonE6, list, str);
        return true;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        String str = (String) this.secondArg;
        String str2 = (String) this.thirdArg;
        Set<String> set = (Set) this.firstArg;
        Iterable<FenteTixRide> iterable = ((RidesResponse) obj).rides;
        FenteTixRide fenteTixRide = null;
        // A null rides list is treated like no match and ends in the failed task below.
        if (iterable != null) {
            Iterator<FenteTixRide> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FenteTixRide next = it.next();
                // The first ride that meets all three conditions wins; later matches are ignored.
                if (CommonUtils.equalsNullSafe(str, next.serviceId) && CommonUtils.equalsNullSafe(str2, next.itemId) && set.contains(next.product.productId)) {
                    fenteTixRide = next;
                    break;
                }
            }
        }
        // A missing ride becomes a failed task rather than null, so the failure reaches the task's
        // failure listeners with both ids in the message.
        return fenteTixRide != null ? Tasks.forResult(fenteTixRide) : Tasks.forException(new ApplicationBugException("Couldn't find user wallet ride with service id= " + str + ", item id=" + str2));
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(@NonNull Exception exc) {
        Object[] args = new Object[2];
        SearchProvider searchProvider = (SearchProvider) this.firstArg;
        String str = (String) this.secondArg;
        LatLonE6 latLonE6 = (LatLonE6) this.thirdArg;
        args[0] = searchProvider.name;
        args[1] = str;
        Logger.error("SearchLocationProvider", exc, "%s - onFailure: %s", args);
        // The key is rebuilt with adjustQuery from the same location and query, so the removed
        // entry is the one this lookup was stored under, and a later identical search is not
        // answered from it.
        searchProvider.cache.remove(searchProvider.adjustQuery(latLonE6, str));
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Object obj2 = this.firstArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.thirdArg;
        switch (this.kind) {
            default:
                MotActivationFragment motActivationFragment = (MotActivationFragment) obj4;
                ServerId serverId = (ServerId) obj2;
                List list = (List) obj;
                Activity activity = motActivationFragment.activity;
                // A fragment without an activity does nothing; with no activation at all, the host
                // activity is closed instead of showing a screen.
                if (activity != null) {
                    MotActivation motActivation = (MotActivation) CollectionUtils.getFirst(list);
                    if (motActivation == null) {
                        activity.finish();
                        return;
                    }
                    // Pick the viewer screen from the activation state and the user's distance from the station
                    MotActivationStationInfo stationInfo = motActivation.stationInfo;
                    TransitStop stop = null;
                    String findScreen;
                    screenSelection:
                    {
                        // The exit viewer is chosen when an exit stop resolves or the activation
                        // is no longer ACTIVE; without station info this check is skipped.
                        if (stationInfo != null) {
                            DbEntityRef<TransitStop> exitStopRef = stationInfo.exitStopRef;
                            if ((exitStopRef != null ? (TransitStop) exitStopRef.get() : null) != null
                                    || !motActivation.status.equals(MotActivation.Status.ACTIVE)) {
                                findScreen = "exit_qr_code_viewer";
                                break screenSelection;
                            }
                        }
                        AppConfiguration configuration = (AppConfiguration) motActivationFragment.components.get("CONFIGURATION");
                        MetroContext currentMetroContext = (MetroContext) motActivationFragment.components.get("METRO_CONTEXT");
                        Location location = motActivationFragment.getLastLocation();
                        if (stationInfo != null) {
                            stop = stationInfo.stopRef.get();
                        }
                        // Without a location or a resolvable entrance stop, inspection is shown.
                        if (location != null && stop != null) {
                            long activationTime = motActivation.activationTime;
                            int windowMinutes = configuration.get(ConfigKeys.MOT_ENTRANCE_WINDOW_MINUTES).intValue();
                            // Example: with a window of 10 minutes and an activation 4 minutes
                            // ago, 240000 ms is under 600000 ms, so the distance test runs; after
                            // 12 minutes, inspection is shown.
                            if (System.currentTimeMillis() - activationTime < TimeUnit.MINUTES.toMillis(windowMinutes)) {
                                float distance = LatLonE6.fromLocation(location).distanceTo(stop);
                                GpsDisruptionsManager manager = (GpsDisruptionsManager) GpsDisruptionsManager.instanceHolder.get();
                                // The entrance viewer is shown when the fix is not reliable or the
                                // user is closer than the maximum distance; with a maximum of 300
                                // and a reliable fix, 120 m gives entrance and 500 m gives
                                // inspection. Because the test is a negated >=, a NaN distance
                                // also leads to the entrance viewer.
                                if (!GpsDisruptionsManager.isLocationReliable(location, currentMetroContext)
                                        || !(distance >= configuration.get(ConfigKeys.MOT_STATION_MAX_DISTANCE).intValue())) {
                                    findScreen = "entrance_qr_code_viewer";
                                } else {
                                    findScreen = "inspection";
                                }
                            } else {
                                findScreen = "inspection";
                            }
                        } else {
                            findScreen = "inspection";
                        }
                    }
                    String str = (String) obj3;
                    // showScreen is skipped when a child fragment with that tag already exists, so
                    // repeated results do not stack the same screen.
                    if (motActivationFragment.getChildFragmentManager().findFragmentByTag(findScreen) == null) {
                        motActivationFragment.showScreen(findScreen, str, serverId, true);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MetroContext metroContext = (MetroContext) obj2;
                RecyclerView recyclerView = (RecyclerView) obj3;
                MotQrCodeSuggestionsFragment motQrCodeSuggestionsFragment = (MotQrCodeSuggestionsFragment) obj4;
                List list2 = (List) obj;
                logging.Logger.info("MotQrCodeSuggestionsSelectionFragment", "onSuggestions: %s", new Object[]{list2});
                // No suggestions, whether null or empty, skips the list and goes straight to fare
                // selection under the tag "trip".
                if (CollectionUtils.isEmpty(list2)) {
                    MotQrCodeActivationActivity motQrCodeActivationActivity = motQrCodeSuggestionsFragment.activity;
                    motQrCodeActivationActivity.showFragment(new MotFareSelectionFragment(), "trip", false);
                    return;
                }
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
                analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "mot_suggestions_impression");
                // Both events record the suggestion count, so the impression matches the number of
                // items the adapter displays.
                analyticsEventBuilder.putInt(AnalyticsAttributeKey.COUNT, list2.size());
                motQrCodeSuggestionsFragment.recordEvent(analyticsEventBuilder.build());
                MarketingEvent.Builder builder = new MarketingEvent.Builder("recent_rides_view");
                builder.putAttribute(list2.size(), "number_of_items");
                MarketingEvent marketingEvent = builder.build();
                IdentityHashMap registry = PostOnStartObserver.registry;
                // Hands the marketing event to PostOnStartObserver together with the fragment and
                // its context.
                PostOnStartObserver.attach(motQrCodeSuggestionsFragment.requireContext(), motQrCodeSuggestionsFragment, marketingEvent);
                motQrCodeSuggestionsFragment.loadContent();
                // The adapter is an inner class of the fragment, so it is created through the
                // fragment instance with the metro context and the suggestions list.
                recyclerView.setAdapter(motQrCodeSuggestionsFragment.new SuggestionsAdapter(metroContext, list2));
                return;
        }
    }

    @Override // com.usebutton.sdk.purchasepath.PurchasePathListener
    public final void onComplete(PurchasePath purchasePath, Throwable th) {
        TaxiProvider taxiProvider = (TaxiProvider) this.firstArg;
        String str = (String) this.secondArg;
        CytadexBaseComponentActivity cytadexBaseComponentActivity = (CytadexBaseComponentActivity) this.thirdArg;
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE);
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, "uber");
        analyticsEventBuilder.putString(AnalyticsAttributeKey.PROVIDER, taxiProvider.name);
        // Success here means only that a purchase path was returned.
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, purchasePath != null);
        // Records whether the taxi app is installed on the device, checked by its package name.
        analyticsEventBuilder.putBoolean(AnalyticsAttributeKey.TAXI_APP_INSTALLED, CommonUtils.isPackageInstalled(cytadexBaseComponentActivity, "com.ubercab"));
        analyticsEventBuilder.putOptionalString(AnalyticsAttributeKey.ITINERARY_GUID, str);
        AnalyticsBridgeExt.recordEventInContext(cytadexBaseComponentActivity, analyticsEventBuilder.build());
        // The path is started only after the event is recorded, and only when one was returned.
        if (purchasePath != null) {
            purchasePath.start(cytadexBaseComponentActivity);
        }
    }
}
