/*
 * Bundles many unrelated callback behaviours into one object that implements a long list of task,
 * view, filter and job interfaces. Each instance holds only a target and an integer kind. Every
 * interface method casts the target, and usually its argument, to the types one behaviour expects
 * and then runs that behaviour. Methods that serve several behaviours switch on kind, and their
 * else branch takes every kind not listed, so an instance must only be handed to the interface its
 * kind was made for, or a cast throws ClassCastException. The behaviours cover converting server
 * ToD models, filtering, window insets, success and failure handling for cart, payment, fare and
 * ride screens, cached token reuse, locked maintenance work and chaining IO requests.
 */
package app.cytadex.crash

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.z_2

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.belsavik.justride.sdk.jobs.Job
import com.belsavik.justride.sdk.jobs.JobResult
import com.belsavik.justride.sdk.jobs.barcode.GetBarcodeJob
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppDrawables
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.app.taxi.providers.TaxiTripPlanConfig
import com.cytadex.app.tod.model.TodOrderAssignment
import com.cytadex.app.tod.model.TodRideJourney
import com.cytadex.app.tod.model.TodRideVehicle
import com.cytadex.app.tod.shuttle.model.TodZoneDaySchedule
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.view.window.WindowInsetsHelper
import com.cytadex.design.view.list.ListItemView
import com.cytadex.env.EnvironmentProvider
import com.cytadex.env.ServerEnvironment
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.inputfields.InputFieldValue
import com.cytadex.metroentities.TimedValueHistory
import com.cytadex.fentetix.FenteTixRideActivity
import com.cytadex.fentetix.FenteTixRideDetailsActivity
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.external.employee.EmployeeAccountActivity
import com.cytadex.payment.registration.steps.cc.WebInstruction
import com.cytadex.payment.registration.steps.input.InputSecondaryAction
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateData
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificateTextData
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.purchase.cart.CartInfo
import com.cytadex.ticketing.purchase.fare.TicketFare
import com.cytadex.ticketing.purchase.itinerary.additions.option.TripAdditionOptionItem
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.time.TimeFormatter
import com.cytadex.web.WebViewActivity
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseSplitRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodOrderAssignment
import com.telmezo.cytadex.protocol.tod.shuttles.MVTodZoneDaySchedule

import additions.TripAdditionOptionListener
import appcheck.AppCheckClient
import appcheck.TokenResult
import broadcast.LocalBroadcaster
import callbacks.IndexedCallback
import calls.IndexedCallable
import cart.CartViewModel
import certificate.CertificateStep
import certificate.CertificateStepFragment
import checkout.CartResponse
import collections.CollectionUtils
import collectionutils.Conversions
import com.cytadex.core.common.util.Converter
import collectionutils.Filter
import collectionutils.Predicate
import commonutils.Checks
import commonutils.Invoker
import commonutils.LocaleHelper
import commonutils.ValuePair
import app.request.AppDeepLinkConverter
import decorations.TicketDividerDecoration
import decorations.TicketEdgeDecoration
import decorations.TicketSpacingDecoration
import eventstore.LocalEventStore
import fares.FareFragment
import futures.FutureSupport
import grouping.GroupSelection
import grouping.GroupedItems
import input.InputStepFragment
import listeners.IndexedListener
import location.LocationProvider
import logging.AppLog
import mobility.MobilityDrawables
import mobility.MobilityIds
import mobility.MobilityStrings
import mobility.RideMapUpdate
import mobility.RideUpdateNotifier
import mobilityanalytics.RideAnalytics
import paymentres.PaymentStrings
import phone.EnterPhoneFragment
import purchase.PurchaseOrder
import requests.PurchaseOrderCall
import results.ResultConsumer
import scheduling.WorkRescheduler
import shuttle.ShuttleZoneProvider
import split.SplitIntentRequest
import split.SplitIntentResponse
import sync.SyncGuard
import tasks.SuccessHandler
import ticketing.TicketingSession
import ticketing.TicketingStrings
import tod.TodConverters
import app.analytics2.AnalyticsEvent
import user.UserContext
import app.payment.webview.InstructionWebViewClient
import webpay.WebInstructionFragment

import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

/**
 * Callback shared by many call sites; [kind] selects which behaviour runs against [target].
 */
class ConstantSupplier(@JvmField val target: Any, @JvmField val kind: Int) :
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnApplyWindowInsetsListener,
    Converter<Any?, Any?>,
    Invoker<Any?>,
    Filter<Any?>,
    Predicate<Any?>,
    SuccessContinuation<Any?, Any?>,
    z_2,
    OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Job<Any?>,
    SyncGuard.Work {

    /**
     * Stores the completer on the holder so that whoever owns the holder can finish the future
     * later; CallbackToFutureAdapter uses the returned string only as a debug label, here tagged
     * with the holder's hashCode.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val holder = target as FutureSupport.CompleterHolder
        holder.completer = completer
        return "SettableFuture hashCode: " + holder.hashCode()
    }

    /**
     * Kinds 11, 15 and 16 are listed; every other kind is treated as a shuttle schedule
     * conversion, so a wrong kind shows up as a ClassCastException on the argument.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            11 -> {
                val context = target as Context
                val assignment = value as MVTodOrderAssignment
                val taxiProviderId = assignment.taxiProviderId
                val id = ServerId(taxiProviderId)
                val manager = TaxiProvidersManager.getInstance(context.applicationContext)
                val image: Image?
                if (manager == null) {
                    image = ResourceImage(AppDrawables.ic_transit_type_bus_24_on_surface)
                } else {
                    val provider = manager.getProvider(id)
                    image = if (provider == null)
                        ResourceImage(AppDrawables.ic_transit_type_bus_24_on_surface) else provider.image
                }
                // The && short-circuits, so vehicle is only read when isSetVehicle reports it
                // present.
                val isAutonomous = assignment.isSetVehicle() && assignment.vehicle.isAutonomous
                // Each step from manager to provider, trip plan config and vehicle image is
                // null-safe, and a null at any point lands on the generic map drawable chosen
                // below.
                val manager1 = TaxiProvidersManager.getInstance(context.applicationContext)
                val provider: TaxiProvider? = manager1?.getProvider(id)
                val tripPlanConfig: TaxiTripPlanConfig? = provider?.tripPlanConfig
                val configImage: Image? = tripPlanConfig?.vehicleImage
                // Fall back to the generic map vehicle image when the provider has none
                val mapImage: Image = configImage ?: ResourceImage(
                    if (isAutonomous) AppDrawables.img_map_autonomous_vehicle else AppDrawables.img_map_vehicle
                )
                val rideId = assignment.rideId
                val pickupTime = assignment.pickupTime
                val dropoffTime = assignment.dropoffTime
                val journey: TodRideJourney = TodConverters.toRideJourney(assignment.journeyInfo)
                // The vehicle model is built only when the assignment carries one, and the
                // converter also receives the provider id; otherwise vehicle stays null.
                val vehicle: TodRideVehicle? =
                    if (assignment.isSetVehicle()) TodConverters.toRideVehicle(context, assignment.vehicle, id) else null
                val amount: CurrencyAmount = AppDeepLinkConverter.toCurrencyAmount(assignment.price)
                val isReservation = assignment.isReservation
                val reservationLockTime = assignment.reservationLockTime
                val faresExplanationURL = assignment.faresExplanationURL
                return TodOrderAssignment(
                    id, image, mapImage, rideId, pickupTime, dropoffTime, journey, vehicle,
                    amount, isReservation, reservationLockTime, faresExplanationURL
                )
            }
            // Kind 15 asks the history for the stop matching the id; the id may be null and is
            // passed on unchanged.
            15 -> return (target as TimedValueHistory).findStop(value as ServerId?)
            // Kind 16 is a plain map lookup by id: a missing key yields null, and a value that is
            // not a String makes the cast throw.
            16 -> return (target as Map<*, *>)[value as ServerId?] as String?
            else -> {
                // The remaining kinds convert a zone day schedule. The day is copied, and each
                // trip is mapped through IndexedCallback kind 17 bound to the zone provider,
                // giving the list handed to TodZoneDaySchedule.
                val zoneProvider = target as ShuttleZoneProvider
                val schedule = value as MVTodZoneDaySchedule
                val day = schedule.day
                val list = Conversions.convert(schedule.trips, null, IndexedCallback(zoneProvider, 17))
                return TodZoneDaySchedule(day, list)
            }
        }
    }

    /**
     * Delegates to the barcode job; the unchecked cast only widens the result's static type and
     * checks nothing at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): JobResult<Any?> {
        return (target as GetBarcodeJob).execute() as JobResult<Any?>
    }

    /**
     * Reads the inputFieldValue parcelable from the bundle into the certificate fragment and marks
     * the certificate as pending. Then, only if certificate data is available, it notifies every
     * CertificateStep.Callback through IndexedCallback kind 9 carrying that data.
     */
    override fun g(bundle: Bundle, requestKey: String) {
        val fragment = target as CertificateStepFragment
        fragment.inputFieldValue =
            BundleExtensions.getParcelable(bundle, "inputFieldValue", InputFieldValue::class.java)
        // The status is set before the callbacks run, so any callback that reads it already sees
        // PENDING.
        fragment.setCertificateStatus(PaymentCertificateStatus.PENDING)
        val data: ProfileCertificateData? = fragment.getCertificateData()
        if (data != null) {
            // This path expects getCertificateData to return a ProfileCertificateTextData, since
            // the data is cast to that type.
            fragment.notifyCallbacks(
                CertificateStep.Callback::class.java,
                IndexedCallback(data as ProfileCertificateTextData, 9)
            )
        }
    }

    /**
     * Kind 7 reports the target option as selected to a TripAdditionOptionListener; any other kind
     * passes the target secondary action to an InputStepFragment.Listener.
     */
    override fun invoke(listener: Any?): Boolean {
        when (kind) {
            7 -> {
                val item = target as TripAdditionOptionItem
                (listener as TripAdditionOptionListener).onOptionSelected(item)
            }
            else -> {
                val action = target as InputSecondaryAction
                (listener as InputStepFragment.Listener).onSecondaryAction(action)
            }
        }
        // Every kind reports true once the listener returns.
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?): Boolean {
        when (kind) {
            4 -> {
                val selection = target as GroupSelection
                val entry = item as GroupedItems.Entry
                return selection.selectedKeys.contains(entry.key)
            }
            // With the target on the left, equals is called on the non-null target string, so an
            // activation with a null id just yields false.
            10 -> return (target as String) == (item as MotActivation).activationId
            else -> return !(target as HashSet<Int?>).contains(item as Int?)
        }
    }

    /**
     * A new Rect replaces the helper's insets on every dispatch, so any earlier reference to
     * helper.insets keeps the old values.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val helper = target as WindowInsetsHelper
        helper.insets = Rect()
        // Rect.set takes left, top, right and bottom, filled here from the accessors b, d, c and a
        // in that order.
        helper.insets.set(windowInsets.b(), windowInsets.d(), windowInsets.c(), windowInsets.a())
        val rect = helper.insets
        val contentView = helper.view
        // The rect is copied onto the helper's view as padding only when applyPadding is set.
        if (helper.applyPadding) {
            contentView.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        }
        // The view asks to skip drawing when Rect.isEmpty is true or there is no insets drawable,
        // and postInvalidateOnAnimation schedules a redraw on the next animation frame so the new
        // state shows.
        view.setWillNotDraw(helper.insets.isEmpty || helper.insetsDrawable == null)
        view.postInvalidateOnAnimation()
        return windowInsets.a.c()
    }

    /**
     * Notifies the session on every completion, successful or failed, without reading the task.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as TicketingSession).onTaskComplete()
    }

    /**
     * The exception is dropped and the consumer receives null, so it cannot tell a failure from a
     * null result.
     */
    override fun onFailure(e: Exception) {
        (target as ResultConsumer).deliver(null)
    }

    /**
     * Kinds 1, 5, 6, 12, 13, 23 and 24 are listed; every other kind treats the target as the ride
     * activity and the value as a FenteTixRide.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            // Kind 1 applies a cart response: the view model's cart info is replaced and, when a
            // purchase state exists, its total price and payment context id are taken from the
            // response.
            1 -> {
                val viewModel = target as CartViewModel
                val response = value as CartResponse
                val cartInfo: CartInfo = response.cartInfo
                val contextId = response.contextId
                val state = viewModel.purchaseState
                // purchaseState may be null; in that case only the cart info is updated.
                if (state != null) {
                    val total = cartInfo.totalAmount
                    state.totalPrice.k(total)
                }
                viewModel.cartInfo.k(cartInfo)
                val state1 = viewModel.purchaseState
                if (state1 != null) {
                    val total = cartInfo.totalAmount
                    state1.totalPrice.k(total)
                    state1.paymentContextId.j(contextId)
                }
                return
            }
            // Kind 5 receives a token string and opens the employee dashboard in a web view,
            // building the URL from the user id, that token and the locale's language tag.
            5 -> {
                val activity = target as EmployeeAccountActivity
                val token = value as String
                // The user context is fetched through getSystemService under the name
                // "user_context", so the activity must provide that service.
                val userId = (activity.getSystemService("user_context") as UserContext).userInfo.userId
                // toLanguageTag gives the BCP 47 form, for example en-US for English as used in
                // the United States.
                val languageTag = LocaleHelper.getLocale(activity.resources.configuration).toLanguageTag()
                val environment = EnvironmentProvider.get(activity)
                // STG and QA each select their own dashboard base address; every other environment
                // uses the default one.
                val url = when (environment) {
                    ServerEnvironment.STG -> EmployeeAccountActivity.buildDashboardUrl(
                        "https://stg-portal.transit.example/mobile/employee/dashboard", userId, token, languageTag
                    )
                    ServerEnvironment.QA -> EmployeeAccountActivity.buildDashboardUrl(
                        "https://portal.b2b.qa.transit.example/mobile/employee/dashboard", userId, token, languageTag
                    )
                    else -> EmployeeAccountActivity.buildDashboardUrl(
                        "https://portal.transit.example/mobile/employee/dashboard", userId, token, languageTag
                    )
                }
                // The web view's title comes from the employers dashboard header string.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity, url,
                        activity.getString(PaymentStrings.employers_employees_dashboard_header)
                    )
                )
                return
            }
            // Kind 6 loads an instruction page from a (url, instruction) pair; when the fragment
            // has no view any more, the result is dropped and nothing is loaded.
            6 -> {
                val fragment = target as WebInstructionFragment
                val pair = value as ValuePair<*, *>
                val url = pair.first as String
                val instruction = pair.second as WebInstruction
                if (fragment.view != null) {
                    fragment.webView.setWebChromeClient(WebChromeClient())
                    // Both clients are set before loadUrl, so the instruction-aware client already
                    // sees the first navigation.
                    fragment.webView.setWebViewClient(InstructionWebViewClient(fragment, instruction))
                    fragment.webView.loadUrl(url)
                }
                return
            }
            // Kind 12 launches the phone number picker from the PendingIntent, with no fill-in
            // intent and zero for both flag arguments.
            12 -> {
                val fragment = target as EnterPhoneFragment
                val pendingIntent = value as PendingIntent
                try {
                    val intentSender: IntentSender = pendingIntent.intentSender
                    val request = IntentSenderRequest(intentSender, null, 0, 0)
                    fragment.phonePickerLauncher.a(request)
                    // The flag is set and the analytics event sent only after the launch call
                    // returns, so an exception from the launch skips both.
                    fragment.phonePickerShown = true
                    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                    builder.putString(AnalyticsAttributeKey.TYPE, "phone_number_picker")
                    fragment.submitEvent(builder.build())
                } catch (e: Exception) {
                    // Any exception is logged and passed to showError instead of being rethrown.
                    AppLog.error("PaymentRegistrationEnterPhoneFragment", e, "Launching the PendingIntent failed!")
                    fragment.showError(null, e, false)
                }
                return
            }
            // Kind 13 forwards the value unchanged to the handler.
            13 -> {
                (target as SuccessHandler).invoke(value)
                return
            }
            // Kind 23 shows the fares list, or the empty view when CollectionUtils.isEmpty reports
            // the list empty.
            23 -> {
                val fragment = target as FareFragment
                val list = value as List<*>?
                if (CollectionUtils.isEmpty(list)) {
                    fragment.showEmptyView()
                } else {
                    val resources: Resources = fragment.resources
                    fragment.recyclerView.setAdapter(fragment.FareAdapter(list))
                    // The three decorations are created with sizes of 16, 8 and 16 dp converted to
                    // pixels, for example 32, 16 and 32 at a density of 2.
                    fragment.recyclerView.i(TicketSpacingDecoration.create(UiUtils.dpToPx(resources, 16.0f)))
                    fragment.recyclerView.i(TicketDividerDecoration.create(UiUtils.dpToPx(resources, 8.0f)))
                    fragment.recyclerView.i(TicketEdgeDecoration.create(UiUtils.dpToPx(resources, 16.0f)))
                }
                return
            }
            // Kind 24 ignores the value and sends a local broadcast with the ride-updated action
            // through the notifier's context.
            24 -> {
                val notifier = target as RideUpdateNotifier
                LocalBroadcaster.getInstance(notifier.context)
                    .sendBroadcast(Intent("com.cytadex.fentetix.action.updated"))
                return
            }
            else -> {
                // The default case applies a fresh FenteTixRide to the ride screen, updating the
                // map, title, timer, instructions, vehicle, buttons and analytics.
                val activity = target as FenteTixRideActivity
                val ride = value as FenteTixRide
                // Any running timer is cleared first; only the reserved branch and the active or
                // paused branch install a new one.
                activity.setTimer(null)
                val mapController = activity.mapController
                // The map change goes through executeWhenReady, so it still applies when the map
                // is not loaded yet.
                mapController.mapFragment.executeWhenReady(RideMapUpdate(mapController, ride))
                val mapController1 = activity.mapController
                // The camera target is read now and passed with the ride to IndexedCallable kind 2
                // on the computation executor. Its result comes back on the main thread to
                // IndexedListener kind 16, which holds the same map controller and ride.
                val center = LatLonE6.from(mapController1.mapFragment.getCameraPosition().getTarget())
                Tasks.call(CytadexExecutors.COMPUTATION, IndexedCallable(2, ride, center))
                    .addOnSuccessListener(CytadexExecutors.MAIN_THREAD, IndexedListener(16, mapController1, ride))
                val statusInfo = ride.statusInfo
                val rideId = ride.rideId
                val rideInfo = ride.rideInfo
                // Each status sets its own toolbar title, time row, instructions and timer;
                // statuses not listed leave the screen as it is.
                when (statusInfo.status) {
                    FenteTixRide.Status.RESERVED -> {
                        activity.findViewById<Toolbar>(MobilityIds.tool_bar).setTitle(MobilityStrings.reservation_label)
                        activity.updateRideInfo(rideInfo)
                        val view = activity.findViewById<ListItemView>(MobilityIds.time)
                        val endTime = rideInfo.reservationEndTime
                        val length = rideInfo.reservationLength
                        // -1 marks an unknown value. The countdown row is shown only when both the
                        // end time and the length are known; otherwise it is hidden and no timer
                        // runs.
                        if (endTime != -1L && length != -1L) {
                            view.setIcon(MobilityDrawables.ic_sand_clock_24_on_surface_emphasis_high)
                            view.setIconTopEndDecorationDrawable(null)
                            view.setTitle(TimeFormatter.formatTime(activity, endTime))
                            view.visibility = View.VISIBLE
                            activity.setTimer(FenteTixRideActivity.ReservationTimer(activity, view, ride))
                        } else {
                            view.visibility = View.GONE
                            activity.setTimer(null)
                        }
                        activity.findViewById<TextView>(MobilityIds.instructions).visibility = View.GONE
                        activity.updateVehicleView(ride)
                        activity.updateActionButtons(ride)
                    }
                    // A pending ride shows no ride info and no time row, only the pending message
                    // in the instructions view.
                    FenteTixRide.Status.PENDING -> {
                        activity.findViewById<Toolbar>(MobilityIds.tool_bar)
                            .setTitle(MobilityStrings.micro_mobility_pending_title)
                        activity.updateRideInfo(null)
                        activity.findViewById<ListItemView>(MobilityIds.time).visibility = View.GONE
                        activity.setTimer(null)
                        val view = activity.findViewById<TextView>(MobilityIds.instructions)
                        view.setText(MobilityStrings.micro_mobility_pending_message)
                        view.visibility = View.VISIBLE
                        activity.updateVehicleView(ride)
                        activity.updateActionButtons(ride)
                    }
                    // Active and paused rides share one layout, whose time row is driven by a
                    // DurationTimer.
                    FenteTixRide.Status.ACTIVE, FenteTixRide.Status.PAUSED -> {
                        activity.findViewById<Toolbar>(MobilityIds.tool_bar)
                            .setTitle(MobilityStrings.micro_mobility_active_ride_title)
                        activity.updateRideInfo(rideInfo)
                        val view = activity.findViewById<ListItemView>(MobilityIds.time)
                        view.setIcon(MobilityDrawables.ic_clock_24_on_surface_emphasis_high)
                        view.setIconTopEndDecorationDrawable(null)
                        view.setTitle(MobilityStrings.duration_label)
                        view.visibility = View.VISIBLE
                        activity.setTimer(FenteTixRideActivity.DurationTimer(view, ride))
                        activity.findViewById<TextView>(MobilityIds.instructions).visibility = View.GONE
                        activity.updateVehicleView(ride)
                        activity.updateActionButtons(ride)
                    }
                    FenteTixRide.Status.ENDED,
                    FenteTixRide.Status.CANCELED,
                    FenteTixRide.Status.EXPIRED -> {
                        // A finished ride is shown on the details screen instead
                        val intent = Intent(activity, FenteTixRideDetailsActivity::class.java)
                        // The details screen receives the ride id under the "rideId" extra, and
                        // finish removes this activity so back does not return to it.
                        intent.putExtra("rideId", rideId)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    else -> {
                    }
                }
                // The impression event is built for every status, including those that have just
                // finished the activity.
                val status = statusInfo.status
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                builder.putString(AnalyticsAttributeKey.TYPE, "micro_mobility_ride_impression")
                builder.putServerId(AnalyticsAttributeKey.ID, rideId)
                builder.putString(AnalyticsAttributeKey.PROVIDER, ride.provider)
                builder.putString(AnalyticsAttributeKey.ITEM_ID, ride.itemId)
                builder.putServerId(AnalyticsAttributeKey.VEHICLE_TYPE_ID, ride.vehicleTypeId)
                builder.putString(AnalyticsAttributeKey.STATUS, RideAnalytics.statusName(status))
                builder.putTime(AnalyticsAttributeKey.TIME, RideAnalytics.rideTime(ride))
                val price: CurrencyAmount? = statusInfo.price
                if (price != null) {
                    // movePointRight(2) scales the amount to hundredths and toLong drops any
                    // fraction, so 12.345 becomes 1234.
                    builder.putLong(AnalyticsAttributeKey.BALANCE, price.amount.movePointRight(2).toLong())
                    builder.putString(AnalyticsAttributeKey.CURRENCY_CODE, price.currencyCode)
                }
                activity.reportEvent(builder.build())
                return
            }
        }
    }

    /**
     * Kind 0 releases one count of the latch and returns null, kind 8 falls back to the last known
     * location, and any other kind produces a token task from the client's cache.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            8 -> {
                val provider = target as LocationProvider
                // isSuccessful is checked first because reading result on a failed task throws. A
                // failed task, or one with a null result, is replaced by what getLastLocation
                // returns; otherwise the original task itself is the result.
                return if (!task.isSuccessful || task.result == null) provider.getLastLocation() else task
            }
            else -> {
                val client = target as AppCheckClient
                val cached = client.cachedToken
                if (cached != null) {
                    // Expiry is the receive time plus the lifetime. A token received at 1,000,000
                    // ms with a 3,600,000 ms lifetime expires at 4,600,000. At 4,400,000 only
                    // 200,000 ms remain, below the limit, so it is not reused.
                    val expiresAt = cached.receivedAtMillis + cached.expiresInMillis
                    // Reuse the cached token while it is valid for more than five minutes
                    if (expiresAt - System.currentTimeMillis() > 300000L) {
                        val token = Preconditions.checkNotNull(client.cachedToken)
                        return Tasks.forResult(TokenResult(token.token, null))
                    }
                }
                // Without a fresh cached token the task still completes successfully, and its
                // TokenResult carries a fixed token string together with this exception instead of
                // failing.
                val e = FirebaseException("No AppCheckProvider installed.")
                return Tasks.forResult(
                    TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", Preconditions.checkNotNull(e))
                )
            }
        }
    }

    /**
     * Runs under SyncGuard: kind 26 returns the event store's cleanUp result, and every other kind
     * reschedules work.
     */
    override fun runLocked(): Any? {
        when (kind) {
            26 -> return (target as LocalEventStore).cleanUp()
            else -> {
                val rescheduler = target as WorkRescheduler
                // Each active context from the event store is passed to the scheduler with the
                // argument 1, and the method then returns null.
                for (context in rescheduler.eventStore.activeContexts()) {
                    rescheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        val kind = this.kind
        val captured = target
        when (kind) {
            17 -> {
                val order = captured as PurchaseOrder
                val context = result as RequestContext
                return Tasks.call(CytadexExecutors.IO, PurchaseOrderCall(context, order)) as Task<Any?>
            }
            else -> {
                val fare = captured as TicketFare
                val context = result as RequestContext
                val service: ExecutorService = CytadexExecutors.IO
                val request = SplitIntentRequest(
                    context, TicketingStrings.server_path_app_server_secured_url,
                    TicketingStrings.api_path_split_intent, true, SplitIntentResponse::class.java
                )
                // The fare is checked before its agency id, spec id and own id fill the split
                // request.
                Checks.requireNonNull(fare, "fare")
                request.splitRequest = MVPurchaseSplitRequest(fare.agency.id, fare.spec.id, fare.id)
                // The returned Task completes with whatever the request call returns on the IO
                // executor, or fails if the call throws.
                return Tasks.call(service, request) as Task<Any?>
            }
        }
    }
}
