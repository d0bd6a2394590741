/*
 * Routes callbacks from many unrelated listener interfaces through one class. Each instance holds
 * a target object and an integer kind, and each callback casts target to the type that its kind
 * (or the callback itself) expects before acting on it. Callbacks with several uses switch on kind
 * and send any unlisted value to a fallback branch. Callbacks with a single use ignore kind
 * entirely. No state is kept beyond the two constructor values, so a wrong target and kind pairing
 * only fails, with a ClassCastException, when the callback fires.
 */
package app.dispatch2

import adapters.EmptyStateAdapter
import app.analytics2.AnalyticsEvent
import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.camera.core.CameraX
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.g0_2
import androidx.compose.runtime.g3_2
import androidx.compose.ui.graphics.j1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.google.maps.android.compose.c0_2
import com.google.maps.android.compose.f0_2
import com.google.maps.android.compose.p_2
import com.google.maps.android.compose.r_2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.ads.MobileAdsFenceReceiver
import com.cytadex.commons.utils.UiUtils
import com.cytadex.data.favorites.routes.FavoriteRoute2
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.image.ImageProviderFragment
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.map.MapFragment
import com.cytadex.map.MapItemsRenderer
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.map.items.MapItem
import com.cytadex.map.items.MapItemsRequest
import com.cytadex.map.items.MapItemsResponse
import com.cytadex.fentetix.damage.FenteTixReportedDamagesActivity
import com.cytadex.fentetix.external.CycleCenterReservationActivity
import com.cytadex.payment.account.PaymentAccountMenuItemFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.paymentmethod.PaymentMethod
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.gateway.PaymentGatewayToken
import com.cytadex.payment.gateway.PaymentGatewayType
import com.cytadex.payment.gateway.paymentmethod.PaymentMethodGateway
import com.cytadex.ticketing.zalririx.beout.ZalririxBeOutFragment
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.purchase.fare.FareSelection
import com.cytadex.ticketing.purchase.fare.PurchaseTicketFareSelectionStep
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.ParcelableMemRef
import com.cytadex.view.CountDownView
import app.util3.ImmutablePair
import app.util3.ItemPredicate
import app.dialog.DatePickerDialogFragment
import drawables.DrawableUtils
import app.favorites.FavoritesProvider
import app.resources4.BaseFragment
import futures.ImmediateFutures
import geocoding.LocationResult
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.t_2
import logging.Logger
import app.map.layer.MarkerDescriptors
import app.map.layer.MarkerZoomItem
import paymentcore.PaymentGatewayRegistry
import app.clicks.PaymentAccountSelectProfileFragment
import app.clicks.ProfilesAdapter
import payment.ProfilesListParser
import app.request.ErrorCodes
import app.request.RequestResponsePair
import results.ActivityResultHandler
import runnables.DispatchRunnable
import app.runnables.TaskRunner
import app.resources9.InfoBoxAdapter
import ticketingui.TicketsRepository
import ticketvalidation.TicketValidationController
import collections.CollectionUtils
import utils.Consumer
import v4.ViewClickListener
import java.io.IOException

/**
 * Dispatches callbacks from several sources by [kind].
 */
class MultiListener(val target: Any?, val kind: Int) :
    ViewClickListener, OnSuccessListener<Any?>, androidx.compose.ui.graphics.colorspace.i_2, ItemPredicate,
    ActivityResultHandler, OnApplyWindowInsetsListener, GoogleMap.OnGroundOverlayClickListener,
    GoogleMap.OnCameraMoveListener, ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener<Any?>,
    LocationHelper.LocationCallback, CountDownView.FinishCallback, OnFailureListener, Consumer<Any>,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * With kind 7 the value is an ActivityResult from a payment card change. Any other kind treats
     * the value as a possibly null crop image Uri for CropImageActivity.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as PaymentGatewayFragment
                val result = value as ActivityResult
                // Non-OK results are ignored entirely: no toast is shown, and the registry and the
                // selected gateway keep their previous values.
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                        fragment.requireContext(),
                        paymentui.R.string.payment_change_card_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    val data = result.data
                    // The payment method travels inside a ParcelableMemRef extra. A missing extra,
                    // a missing reference or a null content leaves method null, and then null is
                    // stored as the gateway rather than being skipped.
                    val memRef = data?.getParcelableExtra<ParcelableMemRef<*>>("paymentMethod")
                    val method = memRef?.get() as PaymentMethod?
                    val gateway = if (method != null) PaymentMethodGateway(method) else null
                    val viewModel = fragment.viewModel
                    val type = PaymentGatewayType.PAYMENT_METHOD
                    // The same gateway instance, or null, goes both to the global registry under
                    // PAYMENT_METHOD and to the fragment's view model.
                    PaymentGatewayRegistry.getInstance().setGateway(type, gateway)
                    viewModel.selectedGateway.j(gateway)
                }
            }
            else -> {
                val activity = target as CropImageActivity
                val uri = value as Uri?
                if (uri == null) {
                    // Without a Uri, the activity's K1 is called and nothing is stored.
                    activity.K1()
                } else {
                    // The Uri is kept on the activity even when c is null, in which case no image
                    // load starts.
                    activity.a = uri
                    activity.c?.setImageUriAsync(uri)
                }
            }
        }
    }

    /**
     * Called by CallbackToFutureAdapter.getFuture to start an asynchronous shutdown of the CameraX
     * instance in target. The completer is handed to a DispatchRunnable that runs once the chosen
     * future finishes. The returned string only labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraX = target as CameraX
        cameraX.n.e()
        val repository = cameraX.a
        // All reads and writes of b, c and d happen under the lock on a, so concurrent calls share
        // one pending future in d.
        val future: ListenableFuture<*> = synchronized(repository.a) {
            // When b holds no cameras, the call returns the pending future d if there is one,
            // otherwise an already completed null future. A repeated shutdown therefore either
            // waits on the first one or finishes at once.
            if (repository.b.isEmpty()) {
                repository.d ?: ImmediateFutures.Completed.NULL_RESULT
            } else {
                var deinitFuture = repository.d
                // The future is created only once and cached in d, and later calls reuse it while
                // it is pending.
                if (deinitFuture == null) {
                    deinitFuture = CallbackToFutureAdapter.getFuture(g0_2(repository, 0))
                    repository.d = deinitFuture
                }
                // Cameras are copied into c before release and b is emptied afterwards, so each
                // camera moves from b to c. Each release future gets a TaskRunner listener holding
                // the repository and that camera, run on the executor from j1_2.k().
                repository.c.addAll(repository.b.values)
                @Suppress("UNCHECKED_CAST")
                val cameras = repository.b.values as Collection<CameraInternal>
                for (camera in cameras) {
                    camera.release().addListener(TaskRunner(1, repository, camera), j1_2.k())
                }
                repository.b.clear()
                deinitFuture
            }
        }
        // The kind 6 DispatchRunnable receives the completer and runs on cameraX.d once the future
        // finishes, whichever branch produced that future.
        future.addListener(DispatchRunnable(6, cameraX, completer), cameraX.d)
        return "CameraX shutdownInternal"
    }

    /**
     * Kind 18 disables both journey buttons of ZalririxBeOutFragment when the countdown ends. Any
     * other kind ends the ticket validation flow.
     */
    override fun onFinish() {
        when (kind) {
            18 -> {
                val fragment = target as ZalririxBeOutFragment
                fragment.continueTravelingButton.isEnabled = false
                fragment.stopJourneyButton.isEnabled = false
            }
            else -> {
                val controller = target as TicketValidationController
                // Ends the session and invalidates the shared TicketsRepository, then finishes the
                // host. The host must be a TicketValidationActivity, or the cast throws.
                controller.session.end()
                TicketsRepository.getInstance().invalidate()
                (controller.host as TicketValidationActivity).finish()
            }
        }
    }

    /**
     * Flips the button's direction on each click: the new value is stored, the view state is
     * updated and animated, and then the optional listener is told. Returning true reports the
     * click as handled.
     */
    override fun onSwipeClick(view: View): Boolean {
        val button = target as SwipeButton
        val current = button.isForward
        val toggled = !current
        if (current != toggled) {
            button.isForward = toggled
            button.updateState(toggled)
            button.animateState(toggled)
            button.listener?.onStateChanged(button, toggled)
        }
        return true
    }

    override fun convert(value: Any): Any {
        val observer = target as FavoritesProvider.RoutesObserver
        // Wraps each FavoriteRoute2 in a RouteEntry, an inner class instance created through the
        // observer's owner.
        return observer.owner.RouteEntry(value as FavoriteRoute2)
    }

    /**
     * Forwards the request to the LocationSettingsFixer in target. The fragment, which must be a
     * BaseFragment, serves both as the receiver of the result and as the way to reach its cytadex
     * activity.
     */
    override fun onSettingsResult(requestCode: Int, fragment: Any?) {
        val f = fragment as BaseFragment
        (target as LocationSettingsFixer).fixSettings(f.requireCytadexActivity(), f, requestCode)
    }

    /**
     * Kind 6 delivers the stored token to the PaymentGatewayHost item and returns true. Any other
     * kind reports the picker's current year, month and day to an OnDateSetListener item and
     * returns false.
     */
    override fun invoke(item: Any?): Boolean {
        return if (kind == 6) {
            val token = target as PaymentGatewayToken
            (item as PaymentGatewayFragment.PaymentGatewayHost).onTokenReceived(token)
            true
        } else {
            val dialog = target as DatePickerDialogFragment
            val listener = item as DatePickerDialogFragment.OnDateSetListener
            val picker = dialog.datePicker
            listener.onDateSet(picker, picker.year, dialog.datePicker.month, dialog.datePicker.dayOfMonth)
            false
        }
    }

    /**
     * Passes the number straight to e_2.d along with target cast to o_2, and returns the result
     * unchanged. This method does not consult kind.
     */
    override fun k(d: Double): Double {
        return androidx.compose.ui.graphics.colorspace.e_2.d(
            target as androidx.compose.ui.graphics.colorspace.o_2,
            d
        )
    }

    /**
     * Lets SearchView.e react to the insets for the SearchView in target, and returns them
     * unconsumed so that other views still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        SearchView.e(target as SearchView, insets)
        return insets
    }

    /**
     * On every camera move, copies the current camera position from node.a into the g3_2 state
     * held in c of node.d, so that readers of that state follow the camera while it moves.
     */
    override fun onCameraMove() {
        val node = target as f0_2
        val state = node.d
        val cameraPosition: CameraPosition = node.a.cameraPosition
        @Suppress("UNCHECKED_CAST")
        val positionState = state.c as g3_2<CameraPosition>
        positionState.setValue(cameraPosition)
    }

    /**
     * Copies a resolved location into the descriptor in target only when the task succeeded,
     * returned a result with status 2, and that result carries a descriptor. Failed tasks, null
     * results and any other status leave the descriptor unchanged.
     */
    override fun onComplete(task: Task<Any?>) {
        val descriptor = target as LocationDescriptor
        val result = if (task.isSuccessful) task.result as LocationResult? else null
        val resolved = result?.descriptor
        if (result != null && result.status == 2 && resolved != null) {
            descriptor.coordinates = resolved.coordinates
            descriptor.title = resolved.title
            descriptor.subtitle = resolved.subtitle
        }
    }

    /**
     * Logs the form error, then completes the job in target through X with a Result.failure that
     * wraps an IOException carrying the same code and message.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val job: JobSupport = target as t_2
        val code = formError.errorCode
        val msg = formError.message
        Logger.debug("GoogleLormeVo", "updateConsentInformation: formErrorCode=$code, formErrorMsg=$msg")
        job.X(Result.failure<Any?>(IOException("consent update failure: code=${formError.errorCode}, msg=$msg")))
    }

    /**
     * Kind 23 clears the payment account of the menu item fragment. Any other kind passes the
     * exception to PurchaseTicketActivity.handleFailure along with the string "Zensarel".
     */
    override fun onFailure(e: Exception) {
        if (kind == 23) {
            (target as PaymentAccountMenuItemFragment).setPaymentAccount(null)
        } else {
            (target as PurchaseTicketActivity).handleFailure("Zensarel", e)
        }
    }

    override fun onGroundOverlayClick(overlay: GroundOverlay) {
        val group = target as r_2
        @Suppress("UNCHECKED_CAST")
        val nodes = group.g as ArrayList<c0_2>
        for (node in nodes) {
            if ((node !is com.google.maps.android.compose.n_2 || overlay != null) && node is p_2) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Handles task success for many screens, selected by kind. Kinds without their own branch,
     * such as 3, fall to the last branch, which treats target as SharedPreferences.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val activity = target as FenteTixReportedDamagesActivity
                val list = result as List<*>
                // The CONTENT_SHOWN event is sent before the list is displayed and carries the
                // list size, so an empty list is reported with 0 results.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                builder.putString(AnalyticsAttributeKey.TYPE, "micro_mobility_reported_damages")
                builder.putInt(AnalyticsAttributeKey.NUMBER_OF_RESULTS, list.size)
                activity.submitAnalyticsEvent(builder.build())
                if (CollectionUtils.isEmpty(list)) {
                    val view = activity.recyclerView
                    val drawable = DrawableUtils.getDrawable(activity, micromobilityui.R.drawable.img_micro_mobility_car)
                    val titleRes = micromobilityui.R.string.micro_mobility_report_damage_empty_title
                    // A resource id of 0 yields a null title or message instead of a text lookup.
                    val title = if (titleRes == 0) null else activity.getText(titleRes)
                    val messageRes = micromobilityui.R.string.micro_mobility_report_damage_empty_message
                    val message = if (messageRes != 0) activity.getText(messageRes) else null
                    view.adapter = EmptyStateAdapter(drawable, title, message)
                } else {
                    activity.recyclerView.adapter = FenteTixReportedDamagesActivity.DamagesAdapter(list)
                }
            }
            2 -> {
                val fragment = target as PaymentAccountSelectProfileFragment
                val data = result as ProfilesListParser?
                if (data != null && !CollectionUtils.isEmpty(data.profiles)) {
                    fragment.recyclerView.adapter = ProfilesAdapter(data.profiles, fragment)
                } else {
                    fragment.showErrorDialog(
                        ErrorCodes.createErrorDialog(fragment.requireContext(), "getProfilesErrorTag", null)
                    )
                }
            }
            // Kinds 4, 17, 20 and 21 only forward the result to a function held in target. Kind 4
            // casts target to Function1, and the others cast it to SwitchFunction.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Any?, Any?>
                callback.invoke(result)
            }
            5 -> {
                val activity = target as CycleCenterReservationActivity
                val account = result as PaymentAccount
                activity.setPaymentAccount(account)
            }
            10 -> {
                FirebaseMessaging.a(target as FirebaseMessaging, result as Void?)
            }
            15 -> {
                (target as ImageProviderFragment).onTaskSuccess()
            }
            17 -> {
                (target as SwitchFunction).invoke(result)
            }
            19 -> {
                val fareSelection = target as FareSelection
                val list = result as List<*>
                val fares = fareSelection.faresAdapter
                // The fares adapter is used by default. When the step has an info box, a
                // ConcatAdapter places the fares first, followed by a single-layout info box
                // adapter.
                var adapter: RecyclerView.Adapter<*> = fares
                fares.setItems(list)
                val infoBox = (fareSelection.step as PurchaseTicketFareSelectionStep).infoBox
                if (infoBox != null) {
                    val layouts = intArrayOf(ticketingui.R.layout.info_box_list_item)
                    adapter = ConcatAdapter(adapter, InfoBoxAdapter(layouts, infoBox))
                }
                fareSelection.recyclerView.adapter = adapter
                // The empty view is shown only for an empty fare list, even when the info box
                // adapter is attached. UiUtils.updateVisibility is then called with the empty view
                // and the recycler view.
                fareSelection.emptyView.visibility = if (!list.isEmpty()) View.GONE else View.VISIBLE
                UiUtils.updateVisibility(fareSelection.emptyView, fareSelection.recyclerView)
            }
            20 -> {
                (target as SwitchFunction).invoke(result)
            }
            21 -> {
                (target as SwitchFunction).invoke(result)
            }
            22 -> {
                val fragment = target as MapFragment
                val pair = result as RequestResponsePair<*, *>
                // Responses that arrive before the map fragment is ready are dropped, and the
                // pending entry for their tile is not removed.
                if (fragment.isReady) {
                    val response = pair.response as MapItemsResponse
                    @Suppress("UNCHECKED_CAST")
                    val pending = fragment.pendingRequests as MutableMap<Point, MutableList<Triple<*, *, *>>>
                    val request = response.request as MapItemsRequest
                    // The request tile is copied into a new Point, which is then used both as the
                    // render tile and as the key into pendingRequests.
                    val tile = Point(request.tile)
                    @Suppress("UNCHECKED_CAST")
                    val items = response.items as Collection<MapItem>
                    val type = request.type
                    val list = ArrayList<MarkerZoomItem>(items.size)
                    for (item in items) {
                        val filter = fragment.itemFilter
                        // Items rejected by the optional itemFilter are skipped, and with no
                        // filter every item is kept. Each kept item gets its marker styles at full
                        // alpha, 255.
                        if (filter != null && !filter.accept(item)) {
                            continue
                        }
                        val location = item.location
                        val descriptors = MarkerDescriptors.fromStyles(MarkerZoomStyle.withAlpha(item.markerStyles, null, 255))
                        list.add(MarkerZoomItem(item, location, descriptors))
                    }
                    val context = fragment.requireContext()
                    MapItemsRenderer(fragment, fragment, list, true, context, type, tile).render(context)
                    // Removes at most one pending entry whose point and item type match this tile
                    // and type, and drops the tile key once its list is empty. For example, a tile
                    // with pending requests for two types keeps its key until both responses have
                    // arrived.
                    val entries = pending[tile]
                    if (entries != null) {
                        val iterator = entries.iterator()
                        val key = ImmutablePair(tile, type)
                        while (iterator.hasNext()) {
                            val triple = iterator.next()
                            val point = triple.e() as Point
                            val itemType = triple.d() as MapItem.Type
                            if (key == ImmutablePair(point, itemType)) {
                                iterator.remove()
                                break
                            }
                        }
                        if (entries.isEmpty()) {
                            pending.remove(tile)
                        }
                    }
                }
            }
            else -> {
                // Any other kind sets the shared activePreference flag to false for these
                // preferences.
                val preferences = target as SharedPreferences
                MobileAdsFenceReceiver.activePreference.set(preferences, false)
            }
        }
    }
}
