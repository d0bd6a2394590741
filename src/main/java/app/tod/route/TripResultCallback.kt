/*
 * Groups several unrelated asynchronous callbacks in one class, where each interface method, and
 * within onSuccess and then the mode, decides how the four untyped constructor slots are read.
 * onSuccess in mode 0 reacts to on-demand ride navigation progress. It either stops the pending
 * route request and detaches the navigator when the location fix is accurate enough, or updates
 * the ride map and may animate the camera when the geofence changes. In other modes it fills a
 * fare-selection list from a prediction task and a trips task and records an impression event.
 * then turns a RequestContext into a request task on the IO executor, either a cart purchase or a
 * micro-mobility purchase confirmation. The two onComplete overloads ignore mode: one logs a taxi
 * purchase-path response and starts the path, and the other restores saved trip-planner
 * itineraries or falls back to a fresh search.
 */
package app.tod.route

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.StringResourceIds
import com.cytadex.app.mot.purchase.model.MotQrCodeTrip
import com.cytadex.app.tod.TodRideActivity
import com.cytadex.app.tripplanner.TripPlannerResultsFragment
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.TripPlanConfig
import com.cytadex.network.model.ServerId
import com.cytadex.payment.gateway.PaymentGatewayToken
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.purchase.cart.CartInfo
import com.cytadex.tracing.RequestTraceEvent
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixPurchaseConfirmationRequest
import com.usebutton.sdk.purchasepath.PurchasePath
import com.usebutton.sdk.purchasepath.PurchasePathListener
import fentetix.DataModel
import fentetix.FenteTixRequest
import app.request.AppDeepLinkConverter
import h80.CheckoutInfo
import postpurchase.PostPurchaseWebInfo
import ticketing.cart.PurchaseCartRequest
import app.resources4.MetroContext
import jv.OffersViewModel
import os.RealTimeInfo
import logging.Logger
import taxi.launcher.AbstractTaxiLauncher
import taxi.launcher.TaxiLauncherParams
import app.analytics2.EventRecord
import app.util3.CommonUtils2
import app.util3.Preconditions2
import activation.MotFareSelectionFragment
import app.accessibility.AccessibilityHelper
import analytics.LifecycleAnalyticsTracker
import app.ids.StringIds
import app.itinerary.legs2.ProfileFragment
import collections.CollectionUtils
import java.util.ArrayList
import java.util.Collections

/**
 * Each override casts first to fourth with unchecked "as" casts, so an instance must be built with
 * the slot order that the invoked method expects, or a ClassCastException is thrown when it runs.
 */
class TripResultCallback(val first:Any?,val second:Any?,val third:Any?,val fourth:Any?,val mode:Int) : OnSuccessListener<Any?>, PurchasePathListener, SuccessContinuation<Any?,Any?>, OnCompleteListener<Any?> {

    override fun onSuccess(o: Any?) {
        when (mode) {
            0 -> {
                val helper = first as TodRouteHelper
                val context = second as Context
                val navigator = third as TodRouteNavigator
                val realTimeInfo = fourth as RealTimeInfo
                val event = o as TodRouteNavigationProgressEvent
                // Identity check: events from a navigator that is no longer the helper's current
                // one are ignored entirely.
                if (helper.navigator === navigator) {
                    val location = realTimeInfo.location
                    // All four conditions must hold. A fix with accuracy 15 (meters) and previous
                    // index 2 detaches the navigator, while accuracy 25, no accuracy at all, or
                    // previous index -1 takes the map-update branch instead.
                    if (!navigator.config.isRerouteDisabled && event.previousGeofenceIndex != -1 && location.hasAccuracy() && location.getAccuracy() <= 20.0f) {
                        // The helper's request and navigator fields are only changed after this
                        // main-thread assertion.
                        Preconditions2.assertOnMainThread(1)
                        val routeRequest = helper.routeRequest
                        if (routeRequest != null) {
                            val cancelable = routeRequest
                            // The request is cancelled and the field is nulled, so no later pass
                            // acts on a request that was already cancelled.
                            cancelable.cancel(true)
                            helper.routeRequest = null
                        }
                        // After this the check at the top fails for this navigator, so its later
                        // progress events do nothing.
                        helper.navigator = null
                        helper.notifyRealTimeInfo(context, realTimeInfo)
                    } else {
                        // This branch relies on the helper being the ride activity's
                        // RideRouteHelper; any other helper type fails this cast.
                        val activity = (helper as TodRideActivity.RideRouteHelper).activity
                        val mapController = activity.mapController
                        val ride = activity.ride
                        mapController.updateRideProgress(ride.plan, ride.origin, ride.destination, event)
                        val prevLegIndex = event.previousGeofenceIndex
                        val navigableTripPlan = event.navigable
                        val currLegIndex = event.currentGeofenceIndex
                        // Logging and camera work happen only when the event moved to a different
                        // geofence than the previous one.
                        if (prevLegIndex != currLegIndex) {
                            val geofence1: Geofence?
                            val geofence2: Geofence
                            // An index of -1 means there was no previous geofence, so geofence1
                            // stays null and prevStartIndex becomes -1.
                            if (prevLegIndex != -1) {
                                geofence1 = navigableTripPlan.geofences.get(prevLegIndex)
                            } else {
                                geofence1 = null
                            }
                            geofence2 = navigableTripPlan.geofences.get(currLegIndex)
                            val prevStartIndex = geofence1?.startIndex ?: -1
                            val objArr = arrayOfNulls<Any>(4)
                            val realTimeTripInfo = event.realTimeInfo.tripInfo
                            val pickedUp = realTimeTripInfo.isPickedUp()
                            objArr[0] = prevStartIndex
                            objArr[1] = geofence2.startIndex
                            objArr[2] = pickedUp
                            objArr[3] = activity.isAnimatedOnceBeforePickUp
                            Logger.log("TodRideActivity", "onNavigationProgressEvent: prevLegIndex=%1\$s, currLegIndex=%2\$s, isPickedUp=%3\$s, isAnimatedOnceBeforePickUp=%4\$s", *objArr)
                            // The camera animates when the start index changed and either the
                            // rider is picked up or no animation has run yet before pickup. For
                            // example, two geofence changes before pickup animate only on the
                            // first, because the flag is already true by the second.
                            if (prevStartIndex != geofence2.startIndex && (pickedUp || !activity.isAnimatedOnceBeforePickUp)) {
                                activity.isAnimatedOnceBeforePickUp = true
                                activity.mapController.animateTo(event.viewPort)
                            }
                        }
                    }
                }
            }
            else ->{
                // This branch runs for every mode other than 0. The two tasks are expected to be
                // complete, since their results are read without waiting.
                val fragment = first as MotFareSelectionFragment
                val predictionTask = second as Task<*>
                val tripsTask = third as Task<*>
                val recyclerView = fourth as RecyclerView
                val results = o as List<*>?
                if (predictionTask.isSuccessful() || tripsTask.isSuccessful()) {
                    val prediction = (if (predictionTask.isSuccessful()) predictionTask.getResult() else null) as MotQrCodeTrip?
                    val trips = (if (tripsTask.isSuccessful()) tripsTask.getResult() else null) as List<MotQrCodeTrip>?
                    val lineGroupId = fragment.lineGroupId
                    Logger.log("MotQrCodeTripSelectionFragment", "onTripsReceived: prediction=%s, trips=%s", prediction, trips)
                    // With neither a prediction nor any trips, a count of 0 is recorded and the
                    // fragment's empty adapter is installed.
                    if (prediction == null && CollectionUtils.isEmpty(trips)) {
                        val builder = EventRecord.Builder(com.cytadex.analytics.AnalyticsEventKey.CONTENT_SHOWN)
                        builder.withString(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "mot_trip_selection_impression")
                        builder.withBoolean(com.cytadex.analytics.AnalyticsAttributeKey.SUCCESS, true)
                        builder.withInt(com.cytadex.analytics.AnalyticsAttributeKey.COUNT, 0)
                        fragment.submit(builder.build())
                        fragment.reportTripCount(0, lineGroupId)
                        MotFareSelectionFragment.setAdapter(recyclerView, fragment.emptyAdapter)
                    } else {
                        // The count is the prediction (0 or 1) plus the trip list size. For
                        // example, a prediction plus 3 trips gives 4, and no prediction with 2
                        // trips gives 2.
                        val size = (if (prediction != null) 1 else 0) + (trips?.size ?: 0)
                        val builder = EventRecord.Builder(com.cytadex.analytics.AnalyticsEventKey.CONTENT_SHOWN)
                        builder.withString(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "mot_trip_selection_impression")
                        builder.withBoolean(com.cytadex.analytics.AnalyticsAttributeKey.SUCCESS, true)
                        builder.withInt(com.cytadex.analytics.AnalyticsAttributeKey.COUNT, size)
                        // When there is no prediction, the predicted line attribute receives null.
                        val lineId = if (prediction != null) prediction.line.id else null
                        builder.withServerId(com.cytadex.analytics.AnalyticsAttributeKey.LINE_GROUP_ID, lineGroupId)
                        builder.withServerId(com.cytadex.analytics.AnalyticsAttributeKey.PREDICTED_LINE_ID, lineId)
                        val qr = fragment.getQrCodeArgs().qrCode
                        builder.withOptionalString(com.cytadex.analytics.AnalyticsAttributeKey.QR_CODE, qr)
                        fragment.submit(builder.build())
                        fragment.reportTripCount(size, lineGroupId)
                        val metroContext = fragment.appData.getPart("METRO_CONTEXT") as MetroContext?
                        val adapter = fragment.OffersAdapter(metroContext)
                        // Without a line group, up to two titled sections are built, the
                        // prediction first and then the trips. With a line group, only one
                        // untitled trips section is shown and the prediction is left out of the
                        // list.
                        if (lineGroupId == null) {
                            val arrayList = ArrayList<OffersViewModel.Section<MotQrCodeTrip>>(2)
                            if (prediction != null) {
                                val string = recyclerView.getResources().getString(StringResourceIds.payment_mot_activation_this_line)
                                val section = OffersViewModel.Section(Collections.singletonList(prediction), string)
                                arrayList.add(section)
                            }
                            if (!CollectionUtils.isEmpty(trips)) {
                                val string2 = recyclerView.getResources().getString(StringResourceIds.payment_mot_activation_trip_hint)
                                val section2 = OffersViewModel.Section(trips, string2)
                                arrayList.add(section2)
                            }
                            adapter.setSections(arrayList)
                        } else {
                            val section3 = OffersViewModel.Section(trips, null)
                            adapter.setSections(Collections.singletonList(section3))
                        }
                        MotFareSelectionFragment.setAdapter(recyclerView, adapter)
                        // The announcement is made after the adapter is set, so it follows the new
                        // content.
                        val string5 = recyclerView.getResources().getString(StringResourceIds.payment_mot_activation_trip_message)
                        AccessibilityHelper.announce(recyclerView, string5)
                    }
                } else {
                    fragment.showError(recyclerView, tripsTask.getException())
                }
            }
        }
    }

    /**
     * The incoming value is always treated as a RequestContext. The returned task runs the built
     * request on the IO executor, and mode 2 builds a cart purchase while every other mode builds
     * a purchase confirmation.
     */
    override fun then( o: Any?): Task<Any?> {
        return when(mode){
            2->Tasks.call(CytadexExecutors.IO, PurchaseCartRequest(o as RequestContext, first as String, second as CartInfo, third as CheckoutInfo, fourth as PostPurchaseWebInfo))
            else->{
                val contextId = first as String
                val gatewayToken = second as PaymentGatewayToken?
                val discountContextId = third as String?
                val userLocation = fourth as LatLonE6?
                val context = o as RequestContext
                // The request targets the secured app server path with the micro-mobility
                // purchase-confirmation API path and parses the response as DataModel.
                val request = FenteTixRequest(context, StringIds.server_path_app_server_secured_url, StringIds.api_path_micro_mobility_purchase_confirmation, true, DataModel::class.java)
                val confirmationRequest = MVFenteTixPurchaseConfirmationRequest(contextId)
                // Each optional input (gateway token, discount context, user location) is applied
                // only when it is non-null, and otherwise it is left off the request body.
                if (gatewayToken != null) {
                    gatewayToken.accept(request, confirmationRequest)
                }
                if (discountContextId != null) {
                    confirmationRequest.discountContextId = discountContextId
                }
                if (userLocation != null) {
                    confirmationRequest.currentUserLocation = AppDeepLinkConverter.toMvLocation(userLocation)
                }
                request.requestBody = (confirmationRequest)
                // The trace event is tagged with the same RequestContext that the request was
                // built from.
                request.setTraceEvent(RequestTraceEvent(context, "micro_mobility_purchase"))
                Tasks.call(CytadexExecutors.IO, request)
            }
        } as Task<Any?>
    }

    /**
     * Success is recorded simply as a non-null purchase path. The event is tracked before the path
     * is started, and on an error (null path) nothing is started.
     */
    override fun onComplete(purchasePath: PurchasePath?, purchasePathError: Throwable?) {
        val tracker = first as LifecycleAnalyticsTracker
        val context = second as Context
        val launcher = third as AbstractTaxiLauncher
        val params = fourth as TaxiLauncherParams
        val key = AnalyticsEventKey.RESPONSE
        val builder = AnalyticsEvent.AnalyticsEventBuilder(key)
        builder.withString(AnalyticsAttributeKey.TYPE, launcher.providerId)
        builder.withString(AnalyticsAttributeKey.PROVIDER, params.providerAnalytic)
        builder.withBoolean(AnalyticsAttributeKey.SUCCESS, purchasePath != null)
        builder.withBoolean(AnalyticsAttributeKey.TAXI_APP_INSTALLED, LocaleUtils.isAppInstalled(context, launcher.packageName))
        builder.withOptionalString(AnalyticsAttributeKey.ITINERARY_GUID, params.itineraryGuid)
        val event = builder.build()
        tracker.trackEvent(event)
        purchasePath?.start(context)
    }

    /**
     * The task passed in is not read; the outcome depends only on the metro-context and
     * saved-state tasks held in the slots.
     */
    override fun onComplete(task: Task<Any?>) {
        val fragment = first as ProfileFragment
        val metroContextTask = second as com.google.android.gms.tasks.Task<*>
        val savedStateTask = third as com.google.android.gms.tasks.Task<*>
        val searchParams = fourth as TripPlannerResultsFragment.SearchParams?
        val isSuccessful: Boolean = metroContextTask.isSuccessful()
        var metroContext: MetroContext? = null
        if (isSuccessful) {
            val result: Any? = metroContextTask.getResult()
            metroContext = result as MetroContext?
        }
        var bundle: Bundle? = null
        if (savedStateTask.isSuccessful()) {
            val result2: Any? = savedStateTask.getResult()
            bundle = result2 as Bundle?
        }
        var hasSearchParams = false
        // Restoring needs both the metro context and the saved bundle. If either is missing, only
        // a log line is written and the code falls through to the search fallback.
        if (metroContext == null || bundle == null) {
            Logger.log("FormTripPlannerResultsFragment", "restoreItineraries - metroContext == null ? " + (metroContext == null) + " savedState == null ? " + (bundle == null))
        } else {
            val metroDescriptor = metroContext.metroInfo
            // The fragment's class loader is set before any parcelable is read, so the saved
            // ServerId, TripPlanConfig and Itinerary values can be rebuilt.
            bundle.setClassLoader(fragment.javaClass.getClassLoader())
            val serverId2 = bundle.getParcelable<ServerId>("metro_id") as ServerId?
            val serverId = metroDescriptor.serverId
            val revision = metroDescriptor.revision
            // Saved itineraries are reused only for the same metro, compared in a null-safe way.
            if (CommonUtils2.equalsNullSafe(serverId2, serverId)) {
                // A missing revision reads as -1. For example, saved 7 against current 8 logs the
                // mismatch and falls through to a new search.
                val long = bundle.getLong("metro_revision", -1)
                if (long != revision) {
                    Logger.log("FormTripPlannerResultsFragment", "restoreItineraries - savedMetroRevision: " + long + " metro revision: " + revision)
                } else {
                    val serachPlanData = fragment.searchParams
                    var searchId: String? = null
                    if (serachPlanData != null) {
                        searchId = serachPlanData.searchId
                    }
                    val string = bundle.getString("search_id")
                    // The saved search id must equal the fragment's current one; a missing saved
                    // id never matches.
                    if (string != null && string.equals(searchId)) {
                        val tripPlanConfig = bundle.getParcelable<TripPlanConfig>("config") as TripPlanConfig?
                        if (tripPlanConfig != null) {
                            val arrayList = bundle.getParcelableArrayList<Itinerary>("itineraries")
                            // Itineraries are restored only when the list is non-empty. The return
                            // then skips the fallback search and the final log.
                            if (!CollectionUtils.isEmpty(arrayList)) {
                                Logger.log("FormTripPlannerResultsFragment", "restoreItineraries - savedMetroRevision: " + long)
                                fragment.clearItineraries()
                                fragment.addItineraries(arrayList)
                                fragment.setTripPlanConfig(tripPlanConfig)
                                return
                            }
                        }
                    }
                }
            }
        }
        // This fallback runs whenever restoring did not happen, and it reruns the search only when
        // search params were supplied.
        if (searchParams != null) {
            hasSearchParams = true
            fragment.search(searchParams.tripPlanParams, searchParams.tripPlanConfig)
        }
        // The log reports whether the fallback search was started.
        Logger.log("FormTripPlannerResultsFragment", "onRestoreItinerariesState - restoreItineraries = false searchParams != null ? " + hasSearchParams)
    }


}
