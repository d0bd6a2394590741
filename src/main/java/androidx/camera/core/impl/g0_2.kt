/*
 * Serves as one callback object for many unrelated listener and adapter interfaces, where each
 * instance holds a target and an integer kind. Methods whose interface is shared by several uses
 * switch on kind and cast target to the type that branch needs. Methods with a single use ignore
 * kind and cast target directly. The creator must pair each kind with a matching target type,
 * because a mismatch surfaces only as a ClassCastException when the callback fires. In most
 * switches the else branch catches every kind that is not listed, not just one intended value.
 */
package androidx.camera.core.impl

import activityservice.ActivityServiceCallback
import adapters.ItemListAdapter
import ads.AdsManager
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment

import codecs.EnumCodecs
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.AutoResolvableResult
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.belsavik.justride.sdk.platform.events.Event
import com.belsavik.justride.sdk.platform.events.EventCallback
import com.belsavik.justride.sdk.platform.events.LoginEvent
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.cytadex.CytadexActivity
import com.cytadex.CytadexApplication
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.ads.MobileAdsFenceReceiver
import com.cytadex.app.cmp.CmpManager
import com.cytadex.app.home.dashboard.PaymentAccountCardFragment
import com.cytadex.app.home.dashboard.SuggestedTripFragment
import com.cytadex.app.itinerary.suggestion.TripPlanSuggestionView
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.braze.BrazeAttributesCallback
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.BrazeUserAttributes
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.design.view.list.ImageOrTextSubtitleListItemView
import com.cytadex.domain.favorites.locations.FavoriteLocation
import com.cytadex.image.ImageProviderFragment
import com.cytadex.image.ImageReadyListener
import com.cytadex.image.PrepareImageCallable
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.location.LocationSettingsFixer
import com.cytadex.location.LocationSettingsHelper
import com.cytadex.map.MapFragment
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.contacts.PaymentAccountContactAdditionalInfoActivity
import com.cytadex.qr.QRCodeImageView
import com.cytadex.ticketing.protocol.QuickPurchaseIntent
import com.cytadex.ticketing.purchase.PurchaseTicketActivity
import com.cytadex.ticketing.quickpurchase.QuickPurchaseSelectionActivity
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem
import com.cytadex.ticketing.ticket.TicketDetailsFragment
import common.Tracer
import crash.CrashReporter
import crashes.DeferredEventHandler
import favorites.FavoritesScreenModel
import functional.Converter
import functional.Predicate
import handlers.EventHandler
import handlers.NoOpEventHandler
import logging.AppLog
import app.analytics.tap.MarketingEvent
import payloads.EventPayload
import results.ResultCallback
import app.analytics2.AnalyticsEvent

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/** Shared callback whose behaviour is selected by [kind]; [target] is the object it acts on. */
class g0_2(
    val target: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Void>,
    androidx.compose.ui.graphics.colorspace.i_2,
    Converter,
    EventHandler,
    WebDialog.OnCompleteListener,
    OnSuccessListener<Any?>,
    ObjectConstructor<Any>,
    GoogleMap.OnPolylineClickListener,
    EventCallback,
    LocationSettingsHelper.Callback,
    ResultCallback,
    OnCompleteListener<Any?>,
    ItemListAdapter.OnItemClickListener,
    OnFailureListener,
    Predicate {

    // ---------- ResultCallback ----------
    override fun onResult(value: Any?) {
        val activity = target as PaymentAccountContactAdditionalInfoActivity
        val result = value as ActivityResult
        // Only RESULT_OK clears the additional-info flag and reloads the contacts from the payment
        // settings; any other result code, including cancel, closes the activity.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.needsAdditionalInfo = false
            val model = activity.viewModel
            model.load(activity.paymentSettings.contacts)
            return
        }
        activity.finish()
    }

    // ---------- CallbackToFutureAdapter.Resolver ----------
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val repository = target as CameraRepository
        // The completer is stored while holding the lock on repository.a. The returned string is
        // only a label that CallbackToFutureAdapter uses when describing the future.
        synchronized(repository.a) {
            repository.e = completer
            return "CameraRepository-deinit"
        }
    }

    // ---------- EventHandler ----------
    override fun handle(payload: EventPayload) {
        val handler = target as DeferredEventHandler
        // Locking on the handler itself makes the no-op check and the buffering one step with
        // respect to other callers that lock the same object.
        synchronized(handler) {
            // Payloads are kept while no real handler is attached yet
            if (handler.delegate is NoOpEventHandler) {
                handler.buffer.add(payload)
            }
            // The payload reaches the current delegate in both cases, so while the no-op handler
            // is attached it is buffered and also passed to that handler.
            handler.delegate.handle(payload)
        }
    }

    // ---------- WebDialog.OnCompleteListener ----------
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment: Fragment = target as FacebookDialogFragment
        // A fragment that is no longer attached to an activity makes this a no-op.
        val activity: Activity = fragment.activity ?: return
        val resultIntent = Intent()
        // A null bundle becomes an empty one. The error argument is never read, so an attached
        // activity always finishes with RESULT_OK.
        resultIntent.putExtras(values ?: Bundle())
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    // ---------- Converter ----------
    override fun convert(input: Any?): Any? {
        // Kind 3 encodes an enum, kind 12 builds a leg view, and every other kind wraps a favorite
        // location.
        when (kind) {
            3 -> {
                val adapter = target as EnumCodecs.ShortStringAdapter
                val value = input as Enum<*>
                // The codec's encoded value for the enum is turned into its string form, which
                // becomes the converted result.
                return adapter.codec.encode(value).toString()
            }
            12 -> {
                val fragment: Fragment = target as SuggestedTripFragment
                val itinerary = input as Itinerary
                val context = fragment.requireContext()
                val viewFactory = TripPlanSuggestionView.LegViewFactory(context, itinerary)
                // The first leg whose visitor call yields a non-null view wins. An itinerary with
                // no legs, or with only legs that yield null, converts to null.
                for (leg: Leg in itinerary.legs) {
                    val view = leg.accept(viewFactory)
                    if (view != null) {
                        return view
                    }
                }
                return null
            }
            else -> {
                val loader = target as FavoritesScreenModel.LocationsLoader
                val location = input as FavoriteLocation
                // The item is created as an inner object of the loader's owner.
                return loader.owner.LocationItem(location)
            }
        }
    }

    // ---------- ObjectConstructor ----------
    override fun construct(): Any {
        // Kind 8 builds an empty EnumSet. Every other kind always throws, using target as the
        // message text.
        when (kind) {
            8 -> {
                val type = target as Type
                // For example, EnumSet<Color> passes both checks and yields
                // EnumSet.noneOf(Color.class). A raw EnumSet, or an element type that is a
                // wildcard or type variable rather than a Class, throws with the type's text.
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                throw JsonIOException(target as String)
            }
        }
    }

    // ---------- LocationSettingsHelper.Callback ----------
    override fun onRequestResult(requestCode: Int, activity: Any?) {
        (target as LocationSettingsFixer).resolve(activity as CytadexBaseComponentActivity, null, requestCode, true)
    }

    // ---------- ItemListAdapter.OnItemClickListener ----------
    override fun onItemClick(items: List<*>, value: Any?, position: Int) {
        // The click is recorded as a button-click analytics event carrying the item id, a
        // marketing tap event is sent, and then the purchase screen opens for that item id. The
        // items list and position are not used.
        val activity = target as QuickPurchaseSelectionActivity
        val item = value as QuickPurchaseItem
        val reporter = activity.analytics
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.put(AnalyticsAttributeKey.TYPE, "quick_purchase_selection_item_clicked")
        builder.put(AnalyticsAttributeKey.ID, item.id)
        val event = builder.build()
        reporter.addEvent(event)
        MarketingEvent.Builder("quick_purchase_item_tap").send(activity)
        activity.startActivity(PurchaseTicketActivity.createIntent(activity, QuickPurchaseIntent(item.id), null))
    }

    // ---------- colorspace function ----------
    override fun k(x: Double): Double {
        // Kind 1 clamps the input to the range between rgb.e and rgb.f before calling rgb.n.k. For
        // example, with bounds 0 and 1, an input of 1.5 is passed on as 1.0.
        when (kind) {
            1 -> {
                val rgb = target as Rgb
                return rgb.n.k(x.coerceIn(rgb.e, rgb.f))
            }
            else -> {
                val params = target as androidx.compose.ui.graphics.colorspace.o_2
                // The formula is picked by comparing x with e*d. With a=2, b=1, c=0, d=1, e=1 and
                // f=g=0, x=4 takes the power branch and gives sqrt(4)=2, while x=0.5 takes the
                // linear branch and gives 0.5.
                return if (x >= params.e * params.d) {
                    (Math.pow(x - params.f, 1.0 / params.a) - params.c) / params.b
                } else {
                    (x - params.g) / params.d
                }
            }
        }
    }

    // ---------- Predicate ----------
    override fun matches(value: Any?): Boolean {
        val loader = target as FavoritesScreenModel.StopsLoader
        val favorite = value as FavoriteStop
        // The result is true when the favorite is not among the loaded stops, so a null stop list
        // keeps every favorite.
        val stops = loader.state.stops
        var contained = false
        if (stops != null) {
            for (entity in stops) {
                // Stops are matched by text. A server id of 42 becomes "42" and is compared with
                // each stop's id string.
                if (Integer.toString((favorite.value as ServerId).id) == entity.stop.id) {
                    contained = true
                    break
                }
            }
        }
        return !contained
    }

    // ---------- OnCompleteListener ----------
    override fun onComplete(task: Task<Any?>) {
        // Kind 19 passes the task to AutoResolveHelper, kind 23 only clears the tracker's pending
        // task, and every other kind fills a QR code view.
        when (kind) {
            19 -> {
                @Suppress("UNCHECKED_CAST")
                AutoResolveHelper.resolveTask(task as Task<AutoResolvableResult>, target as CytadexActivity, 3834)
            }
            // The pending task is cleared whether the task succeeded, failed or was cancelled.
            23 -> {
                (target as MapFragment.MyLocationTracker).pendingTask = null
            }
            else -> {
                val view = target as QRCodeImageView
                // A failed task or a null result is logged and reported as a bug, and the current
                // image is left unchanged.
                if (!task.isSuccessful || task.result == null) {
                    AppLog.error("QRCodeImageView", "Failed to generate QR code (%1\$s)", view.qrContent)
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException(String.format("Failed to generate QR code (%1\$s)",
                            view.qrContent)))
                } else {
                    // The cast assumes the successful task produced a Bitmap.
                    view.setImageBitmap(task.result as Bitmap)
                    AppLog.debug("QRCodeImageView", "Finished QR code generation: %s", view.qrContent)
                }
            }
        }
    }

    // ---------- EventCallback ----------
    override fun onEvent(event: Event) {
        UniversalTicketFragment.v1(target as UniversalTicketFragment, event as LoginEvent)
    }

    // ---------- OnFailureListener ----------
    override fun onFailure(e: Exception) {
        // The exception is not inspected. Kind 21 clears the ticket, and every other kind hides
        // the list item view.
        when (kind) {
            21 -> (target as TicketDetailsFragment).setTicket(null)
            else -> (target as ImageOrTextSubtitleListItemView).visibility = View.GONE
        }
    }

    // ---------- OnPolylineClickListener ----------
    override fun onPolylineClick(polyline: Polyline) {
        val applier = target as com.google.maps.android.compose.r_2
        // Nodes are scanned in order. A k1_2 node whose a is the clicked polyline has its b
        // invoked if b is present, and the scan stops only when that call returns true. Otherwise
        // the scan continues to later nodes.
        for (node in applier.g) {
            if (node is com.google.maps.android.compose.k1_2) {
                if (node.a == polyline) {
                    val onClick = node.b
                    if (if (onClick != null) onClick.invoke(polyline) == true else false) {
                        return
                    }
                    continue
                }
            }
            if (node is com.google.maps.android.compose.p_2) {
                throw NullPointerException()
            }
        }
    }

    // ---------- OnSuccessListener ----------
    override fun onSuccess(value: Any?) {
        // Each listed kind forwards the success value to its own target, and every unlisted kind
        // falls through to the ad-configuration branch at the end.
        when (kind) {
            6 -> com.zalririx.sdk.internal.services.activity.c_2.a(target as ActivityServiceCallback, value)
            7 -> FirebaseMessaging.i(target as FirebaseMessaging, value as CloudMessage)
            13 -> (target as PaymentAccountCardFragment).onPaymentAccountLoaded(value as PaymentAccount)
            14 -> (target as androidx.compose.foundation.e0_2).invoke(value)
            // Flushing happens only after the attributes callback has handled the result.
            15 -> {
                (target as BrazeAttributesCallback).onSuccess(value as BrazeUserAttributes.Result)
                BrazeManager.getInstance().flush()
            }
            16 -> {
                val fragment = target as ImageProviderFragment
                Tracer.trace(1)
                // The work is handed to CytadexExecutors.SINGLE through Tasks.call.
                // ImageReadyListener runs only if that task succeeds.
                Tasks.call(CytadexExecutors.SINGLE, PrepareImageCallable(fragment))
                    .addOnSuccessListener(ImageReadyListener(fragment))
            }
            // A null location is ignored. While the user location is tracked, the map moves to the
            // location. Otherwise only the marker is updated, and nothing happens when no marker
            // controller is set.
            22 -> {
                val fragment = target as MapFragment
                val location = value as Location?
                if (location != null) {
                    if (fragment.isTrackingUserLocation()) {
                        fragment.moveToUserLocation(location, true, false)
                    } else {
                        val controller = fragment.locationMarkerController
                        controller?.updateLocation(LatLonE6.fromLocation(location), fragment.getMarkerStyle())
                    }
                }
            }
            26 -> {
                // Records in the preferences that registration succeeded, by setting the
                // registered flag to true.
                val preferences = target as SharedPreferences
                MobileAdsFenceReceiver.REGISTERED_PREFERENCE.set(preferences, true)
            }
            else -> {
                val manager = target as AdsManager
                // The value must be a non-null Boolean. It is sent as the source attribute and
                // also decides whether ads are initialized afterwards.
                val loaded = value as Boolean
                val abTestingVariable = manager.getAbTestingVariable()
                val application: CytadexApplication = manager.application
                val analyticsManager = application.getServices().analyticsManager
                val key = AnalyticsFlowKey.ADS
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.AD)
                builder.put(AnalyticsAttributeKey.TYPE, "ad_configuration_loaded")
                builder.putBoolean(AnalyticsAttributeKey.SOURCE, loaded)
                builder.put(AnalyticsAttributeKey.CMP_PROVIDER,
                    CmpManager.getInstance().getConsentState().provider.getAnalyticType())
                // The A/B testing pair's name and value are added as nullable attributes, so a
                // missing variable does not stop the event.
                builder.putNullable(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTestingVariable.first as String?)
                builder.putNullable(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTestingVariable.second as String?)
                val events = arrayOf(builder.build())
                analyticsManager.sendEvents(application, key, false, *events)
                // Ads are initialized only after the analytics event has been sent, and only when
                // the configuration loaded.
                if (loaded) {
                    manager.initializeAds()
                }
            }
        }
    }
}
