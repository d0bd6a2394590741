/*
 * Routes results from Play Services tasks, activity results, futures, countdowns, swipe refresh,
 * converters and filters into app screens and data objects through one class. Each instance pairs
 * a target with an integer kind. Every interface method casts target to the type it expects. Where
 * several kinds share a method, it branches on kind, and the else branch takes every kind not
 * listed. Incoming values are either applied to the target's UI or state, or converted, filtered
 * and returned, some as new tasks for chaining.
 */
package app.util

import accessibility.ViewCommand
import actions.ActivityClickListener
import android.content.BroadcastReceiver
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.webkit.WebChromeClient
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.ResultCallback
import collection.CollectionHelper
import collection.ConvertHelper
import com.cytadex.core.common.util.Converter
import collection.Filter
import collection.FilterHelper
import collection.ThrowableConverter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.jobs.fare_blocks.FareBlocksRepository
import com.cytadex.CytadexExecutors
import com.cytadex.app.Ids
import com.cytadex.app.Layouts
import com.cytadex.app.intro.UserCreationFailureActivity
import com.cytadex.app.mot.model.MotActivationRegion
import com.cytadex.app.mot.model.MotActivationRegionalFare
import com.cytadex.app.reports.community.CommunityLineReportsActivity
import com.cytadex.app.dordenex.LineServiceAlertDigestView
import com.cytadex.app.tod.TodLoadTask
import com.cytadex.app.useraccount.notifications.UserNotificationsCenterActivity
import com.cytadex.commons.utils.Color
import com.cytadex.design.view.list.ListItemView
import com.cytadex.itinerary.ItineraryConverter
import com.cytadex.l10n.LinePresentationHelper
import com.cytadex.l10n.LinePresentationType
import com.cytadex.location.LocationSettingsHelper
import com.cytadex.map.LineStyle
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.map.ShapeStyle
import com.cytadex.map.walking.MapWalkingDirectionsActivity
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.network.model.ServerId
import com.cytadex.notifications.NotificationsPermissionActivity
import com.cytadex.payment.account.deposit.DepositInstructions
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.paymentmethod.PaymentMethodSelection
import com.cytadex.payment.clearance.ClearanceProvider
import com.cytadex.ticketing.activation.BaseTicketActivationActivity
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.view.CountDownView
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBFare
import com.telmezo.cytadex.protocol.tripplanner.MVLineLeg
import creditcard.CreditCardDispatcher
import app.payment.webview.CreditCardWebFragment
import creditcard.ExternalTokenizer
import fragments.LoadingFragment
import futures.FutureUtils
import geocoding.LocationResult
import app.intro.metro.MetroSelectClickListener
import java.util.Collections
import mapdata.MicroMobilityResult
import app.map.layer.MarkerDescriptors
import app.map.layer.PolygonItem
import app.resources4.MetroContext
import fentetix.FenteTixMapLayer
import activation.MotDestinationFragment
import mot.MotQrFragment
import motactivation.ActivationDispatcher
import paymentflow.ActivityDispatcher
import paymentflow.TaskDispatcher
import app.payment.deposit.PaymentMethodFilter
import placedetails.PlaceDetails
import places.PlaceRequest
import protocol.ErrorUtils
import protocol.ProtocolUtils
import providers.ProviderCallbackDispatcher
import rides.RideStatusQuery
import rides.RidesSnapshot
import app.clicks5.ActionClickListener
import ticketing.TicketingManager
import payment.clearance.web.ExternalTokenizeResponse
import tokenize.TokenizeFragment
import utils.Checks
import utils.ItemCallback
import utils.Pair
import validation.ValidationController

/**
 * One implementation shared by many callback interfaces: [kind] selects the behavior that runs and
 * [target] holds the object that behavior acts on.
 */
class CallbackDispatcher(target: Any?, kind: Int) : ResultCallback<Any?>, ViewCommand,
    SuccessContinuation<Any?, Any?>, CountDownView.OnCountDownListener, Continuation<Any?, Any?>,
    OnFailureListener, OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<Any?>, Job<Any?>, ThrowableConverter<Any?, Any?>, Converter<Any?, Any?>,
    Filter<Any?>, OnCompleteListener<Any?>, ItemCallback<Any?> {

    /**
     * Selects the branch in onResult, convert, onComplete, onFailure, onSuccess and then(result);
     * the other methods ignore it. A kind that no branch names falls into that method's else
     * branch, so a kind paired with the wrong target fails with a ClassCastException rather than
     * doing nothing.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Cast to a different type in each branch, so the caller must pair each kind with a target of
     * the matching type.
     */
    @JvmField
    val target: Any? = target

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> with(target as ActionWebChromeClient) {
                val activityResult = result as ActivityResult

                // getAndSet(null) hands the parsed Uri array to the pending file chooser callback
                // at most once and clears it, so a second result cannot reach it; if no callback
                // is pending, nothing is delivered.
                mFilePathCallback.getAndSet(null)?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
                )
            }

            23 -> {
                val fragment = target as MotQrFragment
                val activityResult = result as ActivityResult
                val data = activityResult.data
                // Result code -1 is Activity.RESULT_OK. Only an OK result whose data carries a
                // non-null activations list is forwarded; a cancel, missing data or a missing
                // extra finishes the host activity instead.
                if (activityResult.resultCode == -1 && data != null) {
                    val activations = data.getParcelableArrayListExtra<Parcelable>("activations")
                    if (activations != null) {
                        fragment.onActivationsResult(activations)
                        return
                    }
                }
                fragment.requireCytadexActivity().finish()
            }

            else -> (target as NotificationsPermissionActivity).onPermissionAuthorizationResult()
        }
    }

    /**
     * Hands the completer to FutureUtils.propagate together with the target future, and returns a
     * label naming that future, which CallbackToFutureAdapter uses as the tag in its future's
     * toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = target as ListenableFuture<*>
        FutureUtils.propagate(false, future, completer, j1_2.k())
        return "nonCancellationPropagating[$future]"
    }

    /**
     * Steps run in this order: the session ends, tickets refresh, then the host closes; the cast
     * assumes the controller's host is a TicketValidationActivity.
     */
    override fun onCountDownFinished() {
        val controller = target as ValidationController
        controller.session.end()
        TicketingManager.getInstance().refresh()
        (controller.host as TicketValidationActivity).finish()
    }

    override fun perform(view: View): Boolean = (target as BottomSheetDragHandleView).c()

    override fun convert(input: Any?): Any? {
        when (kind) {
            // Builds a line leg, resolving the leg's references against the MetroEntityIndex held
            // as target.
            15 -> return ItineraryConverter.toLineLeg(input as MVLineLeg, target as MetroEntityIndex)

            else -> {
                // Here target maps region ids to MotActivationRegion, and the same map is passed
                // to the ActivationDispatcher of kind 6 that converts each of the fare's region
                // prices.
                val regions = target as SparseArray<*>
                val fare = input as MVPTBFare
                val id = ServerId(fare.fareCode)
                val radius = fare.radius
                val color = ProtocolUtils.toColor(fare.color)
                val prices = ConvertHelper.convert(fare.regionPrices, null, ActivationDispatcher(regions, 6))
                // The origin region is looked up only when the fare sets one, so an unset id gives
                // null; an id missing from the map also gives null from SparseArray.get.
                val region =
                    if (fare.isSetOriginRegionId()) regions.get(fare.originRegionId) as MotActivationRegion? else null
                return MotActivationRegionalFare(id, radius, color, prices, region)
            }
        }
    }

    /**
     * Delegates to the repository's refresh-if-old call; the cast only widens the generic result
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): JobResult<Any?> =
        (target as FareBlocksRepository).refreshFareBlocksIfOld() as JobResult<Any?>

    override fun invoke(item: Any?): Boolean {
        val holder = target as PaymentMethodSelection.PaymentMethodIdsHolder
        (item as PaymentMethodSelection.PaymentMethodIdsListener).onPaymentMethodIdsChanged(holder.paymentMethodIds)
        return false
    }

    // Accepts a ticket whose id appears in the target list of ticket ids.
    override fun accept(item: Any?): Boolean {
        val ticketIds = target as ArrayList<*>
        val ticket = item as Ticket
        // Matches on serverId with a linear scan, so an empty id list rejects every ticket; for
        // example, ids with server ids A and B accept a ticket whose serverId is B.
        return ticketIds.firstOrNull { ticket.serverId == (it as TicketId).serverId } != null
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                val activity = target as BaseTicketActivationActivity
                val tickets = activity.tickets
                // Results that arrive after the activity has stopped are dropped, and the loading
                // state is cleared only while it is started.
                if (activity.isStarted) {
                    activity.setLoading(false)
                    @Suppress("UNCHECKED_CAST")
                    val result = if (task.isSuccessful) task.result as List<Nothing>? else null
                    // A failed task yields null, so neither a failure nor an empty list touches
                    // the current tickets; only a non-empty result replaces them and is handed to
                    // handleActiveTicketsFetchResult.
                    if (!CollectionHelper.isEmpty(result)) {
                        tickets.clear()
                        tickets.addAll(result!!)
                        activity.handleActiveTicketsFetchResult(result)
                    }
                }
            }

            // Runs whether the task succeeded or failed; any other kind likewise ends the
            // broadcast's PendingResult on completion either way.
            27 -> (target as LoadingFragment).onTaskCompleted()

            else -> (target as BroadcastReceiver.PendingResult).finish()
        }
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            5 -> RemoteConfigManager.a(target as RemoteConfigManager, e)

            // A failed load hides the digest view and frees its layout space.
            18 -> (target as LineServiceAlertDigestView).visibility = View.GONE

            22 -> (target as MotDestinationFragment).onLoadFailed()

            else -> with(target as FenteTixRideActivity) {
                // The error message is built from the exception and passed on as the activity
                // finishes.
                finishWithFenteTixError(ErrorUtils.getErrorMessage(this, null, e))
            }
        }
    }

    override fun onRefresh() {
        with(target as UserNotificationsCenterActivity) {
            // Turns the refresh indicator on explicitly before starting the notifications load.
            mSwipeRefreshLayout.isRefreshing = true
            mNotificationsLoader.load()
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            6 -> with(target as MapWalkingDirectionsActivity) {
                val location = result as LocationResult

                // Prefers the resolved descriptor and falls back to the raw descriptor when
                // resolution produced none.
                lastKnownLocation = location.resolvedDescriptor ?: location.descriptor
            }

            8 -> with(target as CommunityLineReportsActivity) {
                val index = result as MetroEntityIndex

                // lineId is the activity's own field; the matching line from the loaded index
                // fills the header item, styled with the LINE_NEWS presentation builder from the
                // metro_context system service.
                val line = index.getLine(lineId)
                val view = findViewById<ListItemView>(Ids.header)
                LinePresentationHelper.showTransitLine(
                    (getSystemService("metro_context") as MetroContext)
                        .getLinePresentationBuilder(LinePresentationType.LINE_NEWS), view, line
                )
            }

            11 -> {
                val fragment = target as CreditCardWebFragment
                val tokenResult = result as ExternalTokenizer.Result

                // With a token, TodLoadTask of kind 6 runs on the IO executor. Its success,
                // failure and completion listeners are registered with the activity, so Play
                // Services drops them once that activity stops.
                if (tokenResult.token != null) {
                    val activity = fragment.cytadexActivity
                    Tasks.call(CytadexExecutors.IO, TodLoadTask(6, fragment, tokenResult))
                        .addOnSuccessListener(activity, CreditCardDispatcher(fragment, 0))
                        .addOnFailureListener(activity, ActivityDispatcher(activity, 29))
                        .addOnCompleteListener(activity, TaskDispatcher(7, fragment, tokenResult))
                } else {
                    // Without a token, the clearance provider callback receives the provider type
                    // and the tokenize result, but only while the fragment is still attached to an
                    // activity.
                    val instructions = fragment.paymentInstructions
                    if (fragment.cytadexActivity != null) {
                        val providerType = instructions.clearanceProvider.details.type
                        fragment.notifyCallback(
                            ClearanceProvider.Callback::class.java,
                            ProviderCallbackDispatcher(5, providerType, tokenResult)
                        )
                    }
                }
            }

            13 -> with(target as UserCreationFailureActivity) {
                // Each flag below is false when settings is null, so a null result always lands in
                // the last branch.
                val settings = result as LocationSettingsHelper.LocationSettingsCallback?

                val hasLocationSettingsResolution = settings?.hasResolution() == true
                val requestPermissionsResolution = settings?.canRequestPermissions() == true
                val showLocationSettingsPage = settings?.canShowSettings() == true

                // Branch order decides the screen. For example, hasResolution true with
                // canRequestPermissions false and canShowSettings true skips the first branch and
                // shows the services-off layout with its two buttons.
                when {
                    hasLocationSettingsResolution && requestPermissionsResolution -> {
                        trackFailureReason("location_not_detected")
                        setContentView(Layouts.location_not_detected_layout)
                        findViewById<View>(Ids.location_not_detected)
                            .findViewById<View>(Ids.primary_button)
                            .setOnClickListener(MetroSelectClickListener(this, 1))
                    }

                    showLocationSettingsPage -> {
                        trackFailureReason("location_services_unavailable")
                        setContentView(Layouts.location_service_off_layout)
                        findViewById<View>(Ids.location_service_off).run {
                            findViewById<View>(Ids.primary_button)
                                .setOnClickListener(ActivityClickListener(this@with, 28))
                            findViewById<View>(Ids.secondary_button)
                                .setOnClickListener(ActionClickListener(15, this@with, settings))
                        }
                    }

                    else -> {
                        trackFailureReason("location_services_unavailable_permanently")
                        setContentView(Layouts.location_services_not_present_layout)
                        findViewById<View>(Ids.location_services_not_present)
                            .findViewById<View>(Ids.primary_button)
                            .setOnClickListener(MetroSelectClickListener(this, 0))
                    }
                }
            }

            // Any non-null result shows the button; INVISIBLE, unlike GONE, keeps its layout
            // space.
            16 -> (target as Button).visibility = if (result != null) View.VISIBLE else View.INVISIBLE

            else -> {
                val layer = target as FenteTixMapLayer
                val fentetixResult = result as MicroMobilityResult
                val mapFragment = layer.mapFragment

                for (fentetixInfo in fentetixResult.zones) {
                    val polygon = fentetixInfo.polygon
                    if (polygon != null) {
                        val color = polygon.color
                        var minZoom = polygon.minZoom
                        // A zoom bound of -1 is replaced by a default: 0 for the minimum and 256
                        // for the maximum. For example, minZoom -1 with maxZoom 14 becomes the
                        // range 0..14.
                        if (minZoom == -1) {
                            minZoom = 0
                        }
                        var maxZoom = polygon.maxZoom
                        if (maxZoom == -1) {
                            maxZoom = 256
                        }
                        // Looks up a style in the static polygon style cache by color and zoom
                        // range, and builds and stores one only on a miss.
                        val key = arrayOf<Any?>(color, minZoom, maxZoom)
                        val polygonStyles = FenteTixMapLayer.polygonStyles
                        var style = polygonStyles.map.get(key)
                        if (style == null) {
                            // The fill reuses the outline color with alpha 20, drawn under a
                            // 5.0-wide outline with round joins.
                            val fillColor = Color.withAlpha(color, 20)
                            val join = LineStyle.LineJoin.ROUND
                            Checks.notNull(join, "lineJoin")
                            Checks.nonNegative(5.0f, "strokeWidth")
                            val lineStyle = LineStyle(color, 5.0f, join, null, null, 0.0f, null)
                            val shapeStyle = ShapeStyle(fillColor, lineStyle)
                            style = MarkerDescriptors(shapeStyle, minZoom, maxZoom, null)
                            polygonStyles.put(key, style)
                        }
                        val item = PolygonItem(polygon, polygon.polylon, polygon.polygons, style)
                        Checks.checkMode(1)
                        mapFragment.mapController.getPolygonLayer().addPolygon(item)
                    }

                    val marker = fentetixInfo.marker
                    if (marker != null) {
                        val image = marker.image
                        val markerStyles = FenteTixMapLayer.markerStyles
                        // Marker styles are cached per image in the same way, and each marker is
                        // added at its own position.
                        var style = markerStyles.map.get(image)
                        if (style == null) {
                            style = MarkerDescriptors.create(MarkerZoomStyle.create(image, null, 255))
                            markerStyles.put(image, style)
                        }
                        val position = marker.position
                        mapFragment.addMarker(position, position, style)
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val instructions = target as DepositInstructions
        // A failed task or a null account yields an empty list instead of failing the chain;
        // otherwise only the account's payment methods that pass PaymentMethodFilter built from
        // the instructions' ids remain.
        val account = if (task.isSuccessful) task.result as PaymentAccount? else null
        if (account == null) {
            return Collections.EMPTY_LIST
        }
        val paymentMethodIds = instructions.paymentMethodIds
        return FilterHelper.filter(account.paymentMethods, PaymentMethodFilter(paymentMethodIds))
    }

    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            2 -> {
                val request = target as PlaceRequest
                val details = result as PlaceDetails?
                if (details != null) {
                    val location = details.location
                    if (location != null) {
                        return Tasks.forResult<Any?>(location)
                    }
                }
                // A null details object or a missing location becomes a failed task naming the
                // place id, so later continuations see an exception rather than null.
                return Tasks.forException<Any?>(IllegalStateException("Unable to find place id: " + request.placeId))
            }

            7 -> {
                val query = target as RideStatusQuery
                val snapshot = result as RidesSnapshot
                @Suppress("UNCHECKED_CAST")
                val statuses = query.statuses as Collection<FenteTixRide.Status>
                val cache = snapshot.cache
                val ridesByStatus = snapshot.ridesByStatus
                var list: List<*>?
                if (CollectionHelper.isEmpty(statuses)) {
                    list = Collections.EMPTY_LIST
                } else if (statuses.size == 1) {
                    list = ridesByStatus[CollectionHelper.first(statuses)]
                    if (list == null) {
                        list = Collections.EMPTY_LIST
                    }
                } else {
                    list = cache.map.get(statuses)
                    if (list == null) {
                        val combined = ArrayList<Any?>()
                        for (status in statuses) {
                            combined.addAll(ridesByStatus[status] ?: Collections.EMPTY_LIST)
                        }
                        // Cached as unmodifiable, so later readers of the cache get the same
                        // contents.
                        list = Collections.unmodifiableList(combined)
                        cache.put(statuses, list)
                    }
                }
                return Tasks.forResult<Any?>(list)
            }

            10 -> {
                val fragment = target as TokenizeFragment
                val response = result as ExternalTokenizeResponse
                // Stores the payment context on the fragment before emitting the url and web
                // instruction pair, so later steps in the chain can read it.
                fragment.paymentContext = response.paymentContext
                return Tasks.forResult<Any?>(Pair(response.url, response.webInstruction))
            }

            else -> return Tasks.forResult<Any?>(target as ConfigFetchHandler.a_2)
        }
    }
}
