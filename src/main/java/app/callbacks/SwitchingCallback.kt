/*
 * Adapts one captured target object to many listener and continuation interfaces, casting target
 * to whatever type the called method needs. Methods shared by several call sites branch on
 * dispatchKind, and each else branch takes every kind that is not listed, so the target type must
 * match the kind or the cast throws ClassCastException. Apart from the two constructor values,
 * nothing is stored here: each call reads target afresh and either writes results back into it or
 * calls methods on it.
 */
package app.callbacks

import activityresult.ActivityResultHandler
import alerts.ServiceAlert
import app.analytics2.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.o_2
import androidx.credentials.playservices.HiddenActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.canhub.cropper.CropImageActivity
import com.facebook.FacebookException
import com.facebook.internal.i0_2
import com.facebook.internal.k_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.gson.JsonIOException
import com.google.gson.internal.g_2
import com.google.maps.android.compose.e1_2
import com.google.maps.android.compose.p_2
import com.google.maps.android.compose.r_2
import com.belsavik.justride.sdk.platform.events.Event
import com.belsavik.justride.sdk.platform.events.EventCallback
import com.belsavik.justride.sdk.platform.events.TicketFaceBundleUpdatedEvent
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.linedetail.ui.LineTripPatternActivity
import com.cytadex.app.suggestedroutes.SuggestedRoutesResultsFragment
import com.cytadex.app.tripplanner.TripPlanOptionsDialog
import com.cytadex.location.LocationHelper
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.map.walking.MapWalkingDirectionsActivity
import com.cytadex.fentetix.damage.FenteTixReportedDamagesActivity
import com.cytadex.fentetix.external.CycleCenterReservationActivity
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.registration.steps.cc.WebInstruction
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.payment.wallet.widget.MyWalletViewModel
import com.cytadex.ticketing.ticket.ReconnectHost
import com.cytadex.ticketing.ticket.TicketDisputeActivity
import com.cytadex.ticketing.wallet.widget.PayAsYouGoViewModel
import com.cytadex.transit.TransitStop
import com.cytadex.util.ServerIdMap
import com.vungle.ads.internal.platform.AndroidPlatform
import crash.CrashReporter
import credentials.SignInErrorCodes
import app.resources4.BaseFragment
import geocode.LocationResult
import logging.Logger
import payment.AbstractPaymentFragment
import places.PlaceLocationRequest
import app.util3.ItemPredicate
import reflect.ReflectionHelper
import remote.FetchStamp
import remote.RemoteFetcher
import app.cytadex.crash.CrashReportCallable
import app.request.LocationForPlaceResponse
import request.RequestErrors
import trivia.TriviaQuestionAnswerChoicesView
import util.Converter
import app.util3.ImmutablePair
import app.payment.webview.CreditCardWebFragment
import webpayment.PaymentWebClient
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

// Shared callback for several call sites; dispatchKind selects the behaviour of the multi-case methods.
class SwitchingCallback(@JvmField val target: Any,
                        @JvmField val dispatchKind: Int) :
    OnFailureListener,
    i_2,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultHandler,
    i0_2.c_2,
    g_2<Any?>,
    GoogleMap.OnPolygonClickListener,
    EventCallback,
    Converter<ServerId, TransitStop>,
    LocationHelper.LocationCallback,
    SuccessContinuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    ItemPredicate {

    /**
     * The result must be a Boolean. When it is true and e is non-null, e is copied into a and
     * passed to setImageUriAsync on c, which is skipped if c is null. Both a false result and a
     * null e end in K1 instead.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as CropImageActivity
        val granted = result as Boolean
        if (granted) {
            val uri = activity.e
            if (uri == null) {
                activity.K1()
                return
            }
            activity.a = uri
            activity.c?.setImageUriAsync(uri)
            return
        }
        activity.K1()
    }

    /**
     * Passes the bundle and exception through unchanged, whichever of them is null.
     */
    override fun c(bundle: Bundle?, e: FacebookException?) {
        (target as k_2).v1(bundle, e)
    }

    /**
     * If get returns null, the nullable cast lets it through, so an unknown id gives null rather
     * than an exception.
     */
    override fun convert(id: ServerId?): TransitStop? = (target as ServerIdMap<*>).get(id) as TransitStop?

    override fun d(): Any? {
        // Kind 8 always throws, using target as the exception message. Every other kind treats
        // target as a constructor that takes no arguments.
        when (dispatchKind) {
            8 -> throw JsonIOException(target as String?)
            else -> {
                val constructor = target as Constructor<*>
                try {
                    // Reflection rejects a wrong argument count with IllegalArgumentException,
                    // which is not caught here and reaches the caller.
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped so that the constructor's own exception, not the
                    // reflection wrapper, becomes the cause of the RuntimeException.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e)
                }
            }
        }
    }

    /**
     * Host must be a BaseFragment. Its hosting activity and the fragment itself are both passed to
     * fix, together with the request code.
     */
    override fun onLocationSettingsRequest(requestCode: Int, host: Any?) {
        val fixer = target as LocationSettingsFixer
        val fragment = host as BaseFragment
        fixer.fix(fragment.requireCytadexActivity(), fragment, requestCode, true)
    }

    /**
     * Kind 12 handles a search-filter tap. Every other kind pushes the current state of the
     * answer-choices view to the listener it receives as item.
     */
    override fun invoke(item: Any?): Boolean {
        when (dispatchKind) {
            12 -> {
                val fragment: CytadexFragment = target as SuggestedRoutesResultsFragment
                val filterKey = item as TripPlanOptionsDialog.TripPlanFilterKey
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.MESSAGE_BAR_TAPPED)
                builder.put(AnalyticsAttributeKey.TYPE, "search_filters_off")
                // The analytics event is submitted before the filter is reset, so it is recorded
                // even if reset throws.
                fragment.submit(builder.build())
                filterKey.reset()
            }
            else -> {
                val view = target as TriviaQuestionAnswerChoicesView
                (item as TriviaQuestionAnswerChoicesView.Listener).onUpdate(view.state)
            }
        }

        // Every branch returns false, whatever work it did.
        return false
    }

    /**
     * Kind 1 applies the transfer function k held in rgb.k, then clamps the result into the range
     * from rgb.e to rgb.f. Every other kind uses a two-piece curve built from the o_2 parameters.
     */
    override fun k(x: Double): Double {
        when (dispatchKind) {
            1 -> {
                val rgb = target as Rgb
                return rgb.k.k(x).coerceIn(rgb.e, rgb.f)
            }
            else -> {
                val params = target as o_2
                // The threshold is e*d. At or above it the result is (x^(1/a) - c)/b, and below it
                // the result is x/d. Take a=2, b=1, c=0, d=10, e=0.01, which puts the threshold at
                // 0.1: x=0.25 gives 0.5, while x=0.05 gives 0.005.
                return if (x >= params.e * params.d) (Math.pow(x, 1.0 / params.a) - params.c) / params.b else x / params.d
            }
        }
    }

    /**
     * Kind 25 targets LineDetailActivity and every other kind targets LineTripPatternActivity, but
     * the two branches behave the same way. Task.getResult throws on a failed task, so the result
     * is read only after isSuccessful.
     */
    override fun onComplete(task: Task<Any?>) {
        when (dispatchKind) {
            25 -> {
                val activity = target as LineDetailActivity
                if (task.isSuccessful) {
                    activity.showServiceAlert(task.result as ServiceAlert)
                } else {
                    // A failure is only logged, with the line group id. No alert is shown.
                    Logger.log("LineDetailActivity", "failed to get service alert for lineGroupId=%s", activity.lineGroup.id)
                }
            }
            else -> {
                val activity = target as LineTripPatternActivity
                if (task.isSuccessful) {
                    activity.showServiceAlert(task.result as ServiceAlert)
                } else {
                    Logger.log("LineTripPatternActivity", "failed to get service alert for lineGroupId=%s",
                        activity.lineGroup.id)
                }
            }
        }
    }

    override fun onEvent(event: Event) {
        // Only a TicketFaceBundleUpdatedEvent is accepted. Any other event type fails the cast.
        UniversalTicketFragment.y1(target as UniversalTicketFragment, event as TicketFaceBundleUpdatedEvent)
    }

    override fun onFailure(e: Exception) {
        when (dispatchKind) {
            0 -> (target as FenteTixReportedDamagesActivity).finish()
            // The error type is chosen as follows. An ApiException whose statusCode is in
            // interruptedStatusCodes gives GET_INTERRUPTED. Any other ApiException, and any
            // exception of another class, gives GET_NO_CREDENTIALS.
            3 -> {
                val activity = target as HiddenActivity
                val errorType: String
                if (e is ApiException) {
                    if (SignInErrorCodes.interruptedStatusCodes.contains(e.statusCode)) {
                        errorType = "GET_INTERRUPTED"
                    } else {
                        errorType = "GET_NO_CREDENTIALS"
                    }
                } else {
                    errorType = "GET_NO_CREDENTIALS"
                }
                // Member a must already be set when a failure arrives, or the non-null assertion
                // throws NullPointerException.
                val receiver = activity.a!!
                activity.a(receiver, errorType, "During begin sign in, failure response from one tap: " + e.message)
            }
            // Null is passed as the loaded reservation.
            4 -> (target as CycleCenterReservationActivity).onReservationLoaded(null)
            // The failure is stored as a null value, replacing any earlier value.
            15 -> (target as MyWalletViewModel).futureWalletItems.value = null
            16 -> (target as TicketDisputeActivity).emailEditText.setText(null as CharSequence?)
            // The failure is stored as a null value here as well.
            18 -> (target as PayAsYouGoViewModel).storedValues.value = null
            else -> {
                // Every kind not listed above is treated as a failure in a payment fragment: the
                // exception is recorded with the crash reporter and logged.
                val fragment = target as AbstractPaymentFragment
                if (e != null) {
                    CrashReporter.getInstance().recordException(e)
                }
                Logger.error("AbstractPaymentFragment", e, "Token creation failed!")
                // The dialog is built only while isActive is true. requireContext throws
                // IllegalStateException on a fragment that is not attached to a context.
                if (fragment.isActive) {
                    fragment.showAlert(RequestErrors.createErrorDialog(fragment.requireContext(), null, e))
                }
            }
        }
    }

    override fun onPolygonClick(polygon: Polygon) {
        val applier = target as r_2
        for (node in applier.g as ArrayList<*>) {
            if ((node !is e1_2 || polygon != null) && node is p_2) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Passes true to loadItems on every pull-to-refresh.
     */
    override fun onRefresh() {
        (target as WalletItemsListActivity).viewModel.loadItems(true)
    }

    override fun onSuccess(result: Any?) {
        when (dispatchKind) {
            17 -> (target as ReconnectHost).onPaymentAccountLoaded(result as PaymentAccount)
            19 -> AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo)
            24 -> {
                val activity = target as MapWalkingDirectionsActivity
                val locationResult = result as LocationResult
                // Prefers the resolved location and falls back to the raw location when
                // resolvedLocation is null.
                activity.destination = locationResult.resolvedLocation ?: locationResult.location
            }
            else -> {
                val fragment = target as CreditCardWebFragment
                val pair = result as ImmutablePair<*, *>
                val url = pair.first as String
                val instruction = pair.second as WebInstruction
                // A fragment's view is null before onCreateView and after onDestroyView. In that
                // case nothing is loaded and webView is not touched.
                if (fragment.view != null) {
                    fragment.webView.webChromeClient = WebChromeClient()
                    // Both clients are set before loadUrl, so the first page load already goes
                    // through PaymentWebClient, which receives the instruction.
                    fragment.webView.webViewClient = PaymentWebClient(fragment, instruction)
                    fragment.webView.loadUrl(url)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Continuation step. Kind 14 starts a payment-data request, kind 20 stamps a remote fetch,
        // and every other kind turns a place-location response into a location.
        when (dispatchKind) {
            14 -> {
                val activity = target as CytadexActivity
                val request = result as PaymentDataRequest
                val builder = Wallet.WalletOptions.Builder()
                builder.setEnvironment(1)
                // The payment task itself is returned, so the chain continues with its outcome
                // rather than with the request.
                return Wallet.getPaymentsClient(activity as Context, builder.build()).loadPaymentData(request) as Task<Any?>
            }
            20 -> {
                val fetcher = target as RemoteFetcher
                val succeeded = result as Boolean?
                fetcher.lastFetch.set(FetchStamp.now())
                return Tasks.forResult<Any?>(succeeded)
            }
            else -> {
                val request = target as PlaceLocationRequest
                val response = result as LocationForPlaceResponse?
                if (response != null) {
                    val location = response.location
                    if (location != null) {
                        return Tasks.forResult<Any?>(location)
                    }
                }
                // The failure message includes the request's placeId, so the missing place can be
                // identified.
                return Tasks.forException<Any?>(IllegalStateException("Unable to find place id: " + request.placeId))
            }
        }
    }

    /**
     * The incoming task is ignored and the callable runs instead. Whatever call returns must be a
     * Task, or the cast throws ClassCastException.
     */
    override fun then(task: Task<Any?>): Any? = (target as CrashReportCallable).call() as Task<*>
}
