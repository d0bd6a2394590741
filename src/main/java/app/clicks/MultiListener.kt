/*
 * Routes callbacks from many unrelated listener interfaces to one target object. These include
 * activity results, Play services task listeners, map listeners, consent, window insets, a color
 * transfer function, camera image availability, line selection and fare conversion. Each callback
 * casts `target` to the type it expects. The callbacks `a`, `onFailure`, `onSuccess` and
 * `onComplete` are shared by several uses and pick a branch by `kind`; the other callbacks ignore
 * `kind`. A target paired with the wrong kind, or registered for the wrong interface, fails with a
 * ClassCastException only when the callback fires. No state is held beyond the two constructor
 * values.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.z0_2
import androidx.compose.runtime.g3_2
import androidx.core.view.c1_2
import androidx.credentials.playservices.HiddenActivity
import app.adapters.TicketingConversions
import app.dispatch3.TypedAdapter
import app.analytics2.AnalyticsEvent
import app.dispatch.ArgPairRunnable
import app.dispatch.MultiTaskRunnable
import app.dispatch2.DispatchFunction3
import app.dispatch3.ProviderValidationTypes
import app.request.ErrorCodes
import app.tripplanner.prefs.TripPlannerPrefs
import app.util3.ItemPredicate
import com.appsflyer.internal.AFb1cSDK
import com.braze.BrazeUser
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.material.internal.w_2
import com.google.android.material.search.SearchView
import com.google.android.ump.ConsentInformation
import com.google.common.util.concurrent.n_2
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.c0_2
import com.google.maps.android.compose.d_2
import com.google.maps.android.compose.f0_2
import com.google.maps.android.compose.p_2
import com.google.maps.android.compose.r_2
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.notifications.TripNotificationsChooserFragment
import com.cytadex.app.linedetail.ui.LineDetailFragment
import com.cytadex.app.suggestedroutes.TripPlanOptionsActivity
import com.cytadex.app.tod.TodDialogFragment
import com.cytadex.app.tod.TodRideActivity
import com.cytadex.barcode.Barcode
import com.cytadex.braze.BrazeProfileManager
import com.cytadex.commons.view.list.FixedListView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEventInFragment
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.map.walking.MapWalkingDirectionsActivity
import com.cytadex.payment.account.PaymentAccountMenuItemFragment
import com.cytadex.payment.account.external.ExternalPaymentAccountsFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.request.RequestOptions
import com.cytadex.ticketing.purchase.PurchaseStep
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.purchase.fare.TicketFare
import com.cytadex.ticketing.purchase.itinerary.TicketItineraryLegMissingFare
import com.cytadex.ticketing.purchase.itinerary.TicketItineraryLegPurchasableFare
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.web.WebTicketDetailsActivity
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitLine
import com.cytadex.view.dialogs.BottomSheetMenuDialogFragment
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingItineraryFare
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingItineraryLegFare
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingItineraryLegFareType
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingItineraryMissingFare
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import kotlin.Result
import kotlinx.coroutines.t_2
import camera.surface.l0_2
import logging.Logger
import reporting.ErrorReporter
import crash.CrashReporter
import eventdispatch.EventDispatcher
import events.ScanEvent
import injection.callback.ProviderListeners
import injection.callback.TaskHolder
import navigation.NavigableManager
import walking.WalkingRouteRequest
import scan.ActionRequest
import scan.BarcodeData
import dialogs.DialogFactory
import delegates.LazyValue
import permissions.PermissionRequestHelper
import purchaseui.PurchaseLabels
import quickaction.TicketingBaseActionFragment
import ticketholder.LayoutListAdapter
import walletui.TicketingConfiguration
import kotlin.Unit

/**
 * Both values are fixed at construction. Within each `when`, any kind without its own branch falls
 * to the else branch. For example, kind 4 routed to `onFailure` casts the target to
 * ExternalPaymentAccountsFragment rather than PaymentGatewayFragment.
 */
class MultiListener(val target : Any, val kind: Int) : OnFailureListener, ProviderValidationTypes,
    androidx.compose.ui.graphics.colorspace.i_2, h.a_2<Any?>, OnSuccessListener<Any?>, w_2.b_2,
    z0_2.a_2, GoogleMap.OnCircleClickListener, GoogleMap.OnCameraMoveStartedListener,
    LayoutListAdapter.ItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    SuccessContinuation<Any?, Any?>, LocationHelper.LocationCallback,
    ProviderListeners.ProviderListener, OnCompleteListener<Any?>, p0.a_2<Any?, Any?>, ItemPredicate {

    /**
     * Handles activity results for kinds 4, 11, 12 and 17. Every other kind treats the target as a
     * PermissionRequestHelper and the result as a permission-to-granted map.
     */
    override fun a(activityResult: Any?) {
        when (kind) {
            4 -> {
                val gatewayFragment = target as PaymentGatewayFragment
                val result = activityResult as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result code leaves `resultOk` unchanged and
                // sends no notification to the host.
                if (result.resultCode == -1) {
                    gatewayFragment.resultOk = true
                    // `resultOk` is assigned before the host is notified, so the flag is already
                    // true while the notification runs.
                    gatewayFragment.notifyCallback(
                        PaymentGatewayFragment.PaymentGatewayHost::class.java,
                        TypedAdapter(15)
                    )
                }
            }
            11 -> {
                val placeInfoFragment = target as TripPlanOptionsActivity

                // Kind 11 ignores `activityResult` entirely and reads the configuration from the
                // activity's own data parts.
                val plannerConfiguration = placeInfoFragment.dataParts

                // Without this part nothing is changed: no rows are re-checked and no
                // configuration is applied.
                if (plannerConfiguration.hasPart("TRIP_PLANNER_CONFIGURATION")) {
                    val configuration = plannerConfiguration.getPart("TRIP_PLANNER_CONFIGURATION") as TripPlannerPrefs

                    val optionsView: View = placeInfoFragment.findViewById<FixedListView>(ViewIds.root)

                    // Each transport type's row is found by using the type itself as the view tag.
                    // The row is checked exactly when the configuration's selected types contain
                    // that type.
                    for (i in configuration.transportTypeInfos) {
                        optionsView.findViewWithTag<ListItemView>(i.transportType).setChecked(configuration.getTransportTypes().contains(i.transportType))
                    }

                    // The configuration is applied after the rows have been synced to it.
                    placeInfoFragment.applyConfiguration(configuration)
                }
            }
            12 -> {
                val todRideActivity = target as TodRideActivity
                val result = activityResult as ActivityResult

                val intent = result.data
                val resultCode = result.resultCode
                // Acting on the result needs both RESULT_OK and a returned intent. The barcode
                // extra is then required, because the `!!` throws if it is absent.
                if (resultCode == -1 && intent != null) {
                    val actionId = intent.getStringExtra("actionId")
                    val barcode = intent.getParcelableExtra<Barcode>("barcode")!!
                    val barcodeData = BarcodeData(barcode.content)
                    todRideActivity.performAction(actionId, ActionRequest(barcodeData, null))
                } else if (resultCode != Activity.RESULT_CANCELED && intent == null) {
                    val builder = DialogFactory.ConfirmationDialogBuilder(todRideActivity)
                    builder.setImage(DrawableResources2.img_cancel_warning, false)
                    builder.setTitle(StringResourceIds.general_error_title)
                    builder.setMessage(StringResourceIds.retry_connect)
                    val dialog = builder.build()

                    // The dialog is shown under an empty fragment tag.
                    dialog.show(todRideActivity.supportFragmentManager, "")
                }
            }
            17 -> {
                val webTicketActivity = target as WebTicketDetailsActivity
                // The result is cast as nullable but dereferenced with `!!` whenever a bridge
                // exists. When the bridge is null, the result is dropped.
                val result = activityResult as ApiTaskResult<*>?
                val googlePayBridge = webTicketActivity.googlePayBridge
                if (googlePayBridge != null) {
                    googlePayBridge.onPaymentResult(result!!)
                }
            }
            else -> {
                // The default branch passes the raw result, cast to a permission map, to the
                // helper's static handler.
                @Suppress("UNCHECKED_CAST")
                PermissionRequestHelper.onPermissionsResult(target as PermissionRequestHelper, activityResult as Map<String, Boolean>?)
            }
        }
    }

    /**
     * Scans the target's node list on a circle click. No node is returned and no state is changed.
     */
    override fun onCircleClick(circle: Circle) {
        val googleMap = target as r_2

        @Suppress("UNCHECKED_CAST")
        for (node in googleMap.g as ArrayList<c0_2>) {
            // `circle` is a non-null parameter, so `null != circle` is always true and the
            // condition reduces to `node is p_2`.
            if ((node !is d_2 || null != circle) && node is p_2) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Forwards the resolution with the given operation code and a null second argument. `data`
     * must be a CytadexBaseComponentActivity, or the cast throws.
     */
    override fun onResolved(operationCode: Int, data: Any?) {
        val locationSettings = target as LocationSettingsFixer
        val activity = data as CytadexBaseComponentActivity
        locationSettings.resolve(activity, null, operationCode)
    }

    /**
     * Converts the raw camera-move reason code into an enum constant, then writes two values into
     * the target's state.
     */
    override fun onCameraMoveStarted(value: Int) {
        val googleMap = target as f0_2
        val cameraState = googleMap.d

        var handled: CameraMoveStartedReason? = null

        // Map the raw reason code to its enum constant, falling back to UNKNOWN
        val reasonArray = CameraMoveStartedReason.values()
        val reason = value
        var i = 0
        val len = reasonArray.size

        // This is a linear search in which the first constant whose `value` equals the code wins.
        // A code matching no constant leaves `handled` null, which becomes UNKNOWN just below.
        while (i < len) {
            if (reasonArray[i].value == reason) {
                handled = reasonArray[i]
                break
            }
            i++
        }

        if (handled == null) {
            handled = CameraMoveStartedReason.UNKNOWN
        }

        // The resolved reason is written first and the boolean flag second, so the reason is
        // already in place when the flag turns true.
        @Suppress("UNCHECKED_CAST")
        (cameraState.b as g3_2<CameraMoveStartedReason>).value = handled

        @Suppress("UNCHECKED_CAST")
        (googleMap.d.a as g3_2<Boolean>).value = true
    }

    /**
     * Runs when a line is chosen. It records an analytics click with the line id and list index,
     * posts a fragment result carrying that id, and then dismisses the chooser.
     */
    override fun onLineChosen(suggestedLines: List<*>, data: Any?, index: Int) {
        val notificationsChooserFragment = target as TripNotificationsChooserFragment
        val line = data as TransitLine

        val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        builder.withString(AnalyticsAttributeKey.TYPE, "choose_line_clicked")
        builder.withId(AnalyticsAttributeKey.SELECTED_ID, line.id)
        builder.withInt(AnalyticsAttributeKey.SELECTED_INDEX, index)
        val event = builder.build()
        recordEventInFragment(notificationsChooserFragment, event)
        // The request key is read from the lazy delegate's value. That value must be a String, or
        // the cast throws.
        val requestKey = (notificationsChooserFragment.lineIdsDelegate as LazyValue).value as String

        // Sends a single pair, lineId to the chosen line's id, under the request key read above.
        androidx.fragment.app.n_2.a(q4.d_2.a("lineId" to line.id), notificationsChooserFragment, requestKey)
        // The state-loss-tolerant dismiss is used, so the dismissal does not throw even if
        // instance state has already been saved.
        notificationsChooserFragment.dismissAllowingStateLoss()
    }

    /**
     * Acts as a task continuation. It wraps the Braze user, which may be null, together with the
     * private profile preferences into a profile task object.
     */
    override fun then(result: Any?): Task<Any?> {
        val brazeProfileManager = target as BrazeProfileManager
        val currentUser = result as BrazeUser?

        val sharedPreferences = brazeProfileManager.context.getSharedPreferences("com.cytadex.braze.profile", Context.MODE_PRIVATE)

        // Tasks.forResult returns a task that is already complete, so the chain proceeds without
        // waiting.
        return Tasks.forResult(BrazeProfileManager.BrazeProfileTask(sharedPreferences, currentUser))
    }

    /**
     * Delegates to the target function and casts its return value to n_2.
     */
    override fun apply(input: Any?): n_2<Any?> {
        val inputFunction = target as DispatchFunction3
        @Suppress("UNCHECKED_CAST")
        return inputFunction.invoke(input) as n_2<Any?>
    }

    /**
     * Completes the target deferred successfully with Unit after logging the consent update.
     */
    override fun onConsentInfoUpdateSuccess() {
        val deferred = target as t_2
        Logger.debug("GoogleLormeVo", "updateConsentInformation: success")
        deferred.X(Result.success(Unit))
    }

    /**
     * Failure callback for kinds 0, 3, 13 and 16. Every other kind shows the load error on an
     * ExternalPaymentAccountsFragment.
     */
    override fun onFailure(exception: Exception) {

        when (kind) {
            0 -> {
                val migrationInfo = target as MigrationInfo

                // The exception is turned into an error under the "getProfilesErrorTag" tag, using
                // the target's required context.
                val errorCode = ErrorCodes.createError(migrationInfo.requireContext(), "getProfilesErrorTag", exception)
                migrationInfo.showError(errorCode)
            }
            3 -> {
                val hiddenActivity = target as HiddenActivity

                // An ApiException whose status code is in the set `z4.a_2.b` counts as
                // interrupted. Every other failure, including non-ApiException errors, is reported
                // as no credentials.
                val status = if (exception is ApiException && z4.a_2.b.contains(exception.statusCode)) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                }

                val resultReceiver = hiddenActivity.a
                // The result receiver must already be set, because `!!` throws otherwise. The
                // exception message is appended to the fixed failure text.
                hiddenActivity.a(resultReceiver!!, status, "During get sign-in intent, failure response from one tap: " + exception.message)
            }
            13 -> {
                val dialogFragment = target as TodDialogFragment
                // A failure is reported to the dialog as a null ride.
                dialogFragment.onRideLoaded(null)
            }
            16 -> {
                val paymentRegistrationActivity = target as PaymentRegistrationActivity
                Logger.error("PaymentRegistrationActivity", exception, "Unable to save the payment account")
                // The activity is closed after the save failure is logged, so no retry happens
                // here.
                paymentRegistrationActivity.finish()
            }
            else -> {
                val decoration = target as ExternalPaymentAccountsFragment
                decoration.showLoadError()
            }
        }
    }

    /**
     * Success callback for kinds 5, 18 and 22. Every other kind passes the value, as a nullable
     * Boolean, to the remote config manager's static handler.
     */
    override fun onSuccess(data: Any?) {
        when (kind) {
            5 -> {
                val applySetIdClient = target as AFb1cSDK
                val setIdInfo = data as AppSetIdInfo?

                AFb1cSDK.a(applySetIdClient, setIdInfo)
            }
            18 -> {
                val accountMenuItemFragment = target as PaymentAccountMenuItemFragment
                val result = data as PaymentAccount?
                accountMenuItemFragment.updateMenuItem(result)
            }
            22 -> {
                val applySetIdClient0 = target as PurchaseTicketActivity
                val stepId = data as String?
                val `val` = applySetIdClient0.purchaseFlow
                // The step is looked up by the returned id. The cast to PurchaseStep throws if no
                // step is found, so the id must name an existing step.
                val listener = `val`.steps.find(stepId) as PurchaseStep

                listener.perform(applySetIdClient0, stepId)
            }
            else -> {
                RemoteConfigManager.b(target as RemoteConfigManager, data as Boolean?)
            }
        }
    }

    override fun onProvider(provider: TaskHolder) {
        // Dispatches the target scan event through whatever EventDispatcher the provider yields.
        val scanEvent = target as ScanEvent
        (provider.get() as EventDispatcher).dispatch(scanEvent)
    }

    /**
     * Completion callback for kinds 20 and 25. Every other kind treats the target as a
     * NavigableManager and only logs the outcome of the geofence registration.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> {
                val actionFragment = target as TicketingBaseActionFragment
                // Loading is cleared before the context check, so even a detached fragment stops
                // loading.
                actionFragment.loading.set(false)
                // With no context, the task result is ignored and no pending action is set.
                if (actionFragment.context != null) {
                    // A failed task and a successful task with a null result are handled the same
                    // way. The error is reported, and if an action was requested its error is
                    // shown once and the request flag is cleared.
                    if (!task.isSuccessful) {
                        ErrorReporter.error("TicketingBaseActionFragment", task.exception, "Failed to load action.")
                        if (actionFragment.actionRequested) {
                            actionFragment.showActionError()
                            actionFragment.actionRequested = false
                        }
                    } else {
                        val result = task.result as TicketWalletResult?
                        if (result == null) {
                            ErrorReporter.error("TicketingBaseActionFragment", null, "Failed to load action.")
                            if (actionFragment.actionRequested) {
                                actionFragment.showActionError()
                                actionFragment.actionRequested = false
                            }
                        } else {
                            actionFragment.walletResult = result
                            val runnable: Runnable
                            // When the menu can be skipped, the fragment is marked as having no
                            // tickets and the pending action is MultiTaskRunnable kind 10.
                            if (actionFragment.shouldSkipMenu() && actionFragment.canSkipMenu()) {
                                actionFragment.ticketCount = 0
                                actionFragment.setHasTickets(false)
                                runnable = MultiTaskRunnable(actionFragment, 10)
                            } else {
                                // The ticket list is read with an empty exclusion set and the
                                // default filter.
                                val tickets: List<Ticket> = result.getTickets(Collections.emptySet(), TicketWalletResult.DEFAULT_FILTER)
                                val items = result.items
                                val passes = result.passes
                                actionFragment.ticketCount = tickets.size
                                // Passes alone do not count here. For example, 0 tickets, 0 items
                                // and 2 passes take the no-tickets path, and no menu is built.
                                if (tickets.isEmpty() && items.isEmpty()) {
                                    actionFragment.ticketCount = 0
                                    actionFragment.setHasTickets(false)
                                    runnable = MultiTaskRunnable(actionFragment, 10)
                                } else {
                                    // Capacity 2 matches the usual case of a show entry plus a
                                    // purchase entry.
                                    val menuItems = ArrayList<BottomSheetMenuDialogFragment.MenuItem>(2)
                                    // Entry "1" (show ticket) is used when there are no passes,
                                    // and entry "2" (my pass) otherwise. Exactly one of the two is
                                    // added.
                                    if (passes.isEmpty()) {
                                        menuItems.add(BottomSheetMenuDialogFragment.MenuItem("1",
                                            DrawableResources2.ic_wallet_24_on_surface_medium, StringResourceIds.purchase_ticket_show))
                                    } else {
                                        menuItems.add(BottomSheetMenuDialogFragment.MenuItem("2",
                                            DrawableResources2.ic_wallet_24_on_surface_medium,
                                            StringResourceIds.quick_action_bottom_sheet_my_pass))
                                    }
                                    // Entry "3" (purchase) is added only when a ticketing
                                    // configuration part exists. A title resource of 0 falls back
                                    // to the default purchase label.
                                    val configuration = actionFragment.dataParts.findPart("TICKETING_CONFIGURATION") as TicketingConfiguration?
                                    if (configuration != null) {
                                        val titleRes = PurchaseLabels.getPurchaseTitle(configuration)
                                        menuItems.add(BottomSheetMenuDialogFragment.MenuItem("3",
                                            DrawableResources2.ic_ticket_full_24_on_surface_emphasis_medium,
                                            if (titleRes == 0) StringResourceIds.purchase_ticket_purchase else titleRes))
                                    }
                                    actionFragment.ticketCount = tickets.size
                                    actionFragment.setHasTickets(true)
                                    runnable = ArgPairRunnable(5, actionFragment, menuItems)
                                }
                            }
                            // The chosen runnable is stored as the fragment's pending action
                            // rather than run here.
                            actionFragment.pendingAction = runnable
                        }
                    }
                }
            }
            // Recomputes the walking route once the triggering task completes, whether it
            // succeeded or failed.
            25 -> {
                val walkingDirectionsActivity = target as MapWalkingDirectionsActivity
                Logger.debug("MapWalkingDirectionsActivity", "Update walking polyline")
                val pendingRequest = walkingDirectionsActivity.walkingRequest
                if (pendingRequest != null) {
                    // Any request still in flight is cancelled and cleared, so at most one walking
                    // request is outstanding.
                    pendingRequest.cancel(true)
                    walkingDirectionsActivity.walkingRequest = null
                }
                val type = LocationDescriptor.LocationType.CURRENT
                val origin = walkingDirectionsActivity.origin
                // An endpoint of type CURRENT uses the provider's last known location, which may
                // be null. Any other endpoint uses its own coordinates.
                val location1 = if (origin.isType(type)) walkingDirectionsActivity.locationProvider.getLastLocation() else origin.getCoordinates().toLocation(null)
                val destination = walkingDirectionsActivity.destination
                val location2 = if (destination.isType(type)) walkingDirectionsActivity.locationProvider.getLastLocation() else destination.getCoordinates().toLocation(null)
                // For example, a CURRENT origin with no last known location makes the route
                // unavailable, and no request is sent.
                if (location1 != null && location2 != null) {
                    val context = walkingDirectionsActivity.requestManager.getRequestContext()
                    val params = WalkingRouteRequest(context, location1, location2)
                    val requestOptions = RequestOptions()
                    // The request is marked cacheable so a repeated origin and destination pair
                    // can be answered from the cache.
                    requestOptions.cacheable = true
                    val mapFragment = walkingDirectionsActivity.walkingCallback
                    // The returned handle is stored so that the next update can cancel it.
                    walkingDirectionsActivity.walkingRequest = walkingDirectionsActivity.requestManager.sendRequest(params.requestId, params, requestOptions, mapFragment)
                } else {
                    walkingDirectionsActivity.onWalkingRouteUnavailable()
                }
            }
            else -> {
                // The cast only verifies the target's type, and its value is not used.
                target as NavigableManager
                if (task.isSuccessful) {
                    Logger.info("NavigableManager", "Registering critical area geofences succeeded.")
                } else {
                    CrashReporter.getInstance().report(task.exception)
                    Logger.error("NavigableManager", task.exception, "Registering critical area geofences failed.")
                }
            }
        }
    }

    /**
     * Converts a fare union into either a purchasable fare or a missing fare, depending on which
     * field of the union is set.
     */
    override fun convert(value: Any?): Any? {
        val ticketingConfiguration = target as TicketingConfiguration
        val czar = value as MVTicketingItineraryFare

        if (czar.isSetFare()) {
            // This guards the typed read of the fare field. If the union reports another active
            // field, a RuntimeException names that field.
            if (czar.getSetField() != MVTicketingItineraryFare._Fields.FARE) {
                throw RuntimeException("Cannot get field 'fare' because union is currently set to " +
                    MVTicketingItineraryFare.getFieldDesc(czar.getSetField() as MVTicketingItineraryFare._Fields).name)
            }
            val fare1 = czar.getFieldValue() as MVTicketingItineraryLegFare

            // The fare amount is converted using the target ticketing configuration.
            val feeClass: TicketFare = TicketingConversions.toTicketFare(ticketingConfiguration, fare1.fare)

            // Only PURCHASABLE and INCLUDED map to a leg fare type. Any other type throws.
            val fareType = when (fare1.type) {
                MVTicketingItineraryLegFareType.PURCHASABLE -> TicketItineraryLegPurchasableFare.Type.PURCHASABLE
                MVTicketingItineraryLegFareType.INCLUDED -> TicketItineraryLegPurchasableFare.Type.INCLUDED
                else -> throw IllegalStateException("Unknown purchasable fare type")
            }

            val ticketItineraryLegPurchasableFare = TicketItineraryLegPurchasableFare(feeClass, fareType)

            return ticketItineraryLegPurchasableFare
        }

        // A union with neither the fare nor the missing fare set is rejected, and the union is
        // included in the message.
        if (!czar.isSetMissingFare()) {
            throw IllegalStateException("Unknown leg fare: $czar")
        }

        if (czar.getSetField() != MVTicketingItineraryFare._Fields.MISSING_FARE) {
            throw RuntimeException("Cannot get field 'missingFare' because union is currently set to " +
                MVTicketingItineraryFare.getFieldDesc(czar.getSetField() as MVTicketingItineraryFare._Fields).name)
        }
        val missingFare = czar.getFieldValue() as MVTicketingItineraryMissingFare
        // A missing fare keeps only its fare name.
        return TicketItineraryLegMissingFare(missingFare.fareName)
    }

    /**
     * Pads the search view's toolbar by its relative padding plus the system insets selected by
     * 647.
     */
    override fun d(view: View, insets: c1_2, relativePadding: w_2.c_2): c1_2 {
        val searchView = target as SearchView

        val toolbar = searchView.g
        val rtl = w_2.e(toolbar)
        // In right-to-left layout, the `c` and `a` values swap sides. For example, with a=8 and
        // c=16, the start padding is 16 in RTL and 8 otherwise.
        val paddingStart = if (rtl) relativePadding.c else relativePadding.a
        val paddingEnd = if (rtl) relativePadding.a else relativePadding.c
        val systemBarInsets = insets.a.g(647)
        // The inset amounts are added only at the start and end. The top and bottom take the
        // relative padding values unchanged.
        toolbar.setPadding(paddingStart + systemBarInsets.a, relativePadding.b, paddingEnd + systemBarInsets.c, relativePadding.d)
        // The insets are returned unchanged rather than consumed, so they still reach other
        // listeners.
        return insets
    }

    override fun k(x: Double): Double {
        val connector = target as androidx.compose.ui.graphics.colorspace.o_2
        // Delegates the conversion of `x` to a static helper with the target connector.
        return androidx.compose.ui.graphics.colorspace.e_2.b(connector, x)
    }

    /**
     * Notifies each listener of the target line's update. It returns false for every listener, so
     * the predicate never matches anything.
     */
    override fun invoke(listener: Any?): Boolean {
        val line = target as TransitLine
        (listener as LineDetailFragment.LineListener).onLineUpdated(line)
        return false
    }

    /**
     * Handles an image becoming available on the reader.
     */
    override fun b(reader: z0_2) {
        val captureNode = target as m0.n_2
        try {
            val image = reader.a()
            if (image != null) {
                // If `captureNode.a` is null, the image is logged, closed and not forwarded.
                if (captureNode.a == null) {
                    l0_2.b("CaptureNode")
                    image.close()
                    return
                }
                val edge = captureNode.e
                // requireNonNull throws NullPointerException if the edge is null, and that
                // exception is outside the IllegalStateException catch below.
                Objects.requireNonNull(edge)
                edge.b.accept(m0.h_2(captureNode.a, image))
            }
        } catch (e: IllegalStateException) {
            l0_2.b("CaptureNode")
        }
    }
}
