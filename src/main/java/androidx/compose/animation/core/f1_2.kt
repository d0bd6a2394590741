/*
 * Each instance pairs one captured value b with a case number a, and invoke runs the single action
 * for that case. It casts b to the type that case expects, makes one call, read or write, and
 * returns the result, or Unit for the cases that only write. A value of the wrong type throws
 * ClassCastException at the cast. Any a outside 0 to 28, including negative values, falls to the
 * last branch, which treats b as a DoubleArray.
 */
package androidx.compose.animation.core

import app.ads.AdManager
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.foundation.MagnifierNode
import androidx.compose.material3.ga_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.i3_2
import androidx.work.impl.WorkDatabase_Impl
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.ads.AdRequest
import com.cytadex.app.R
import com.cytadex.app.actions.notifications.TripNotificationReplaceConsentDialog
import com.cytadex.app.actions.tripOnMap.StopLineData
import com.cytadex.app.ads.mapitem.DalviVikBottomSheetDialog
import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.map.MapFragment
import com.cytadex.payment.account.actions.HtmlStepFragment
import com.cytadex.payment.account.actions.model.HtmlStep
import io.ktor.http.Url
import app.lines.selection.ItineraryMapController
import java.util.concurrent.Callable
import settings.AppSettings
import app.premium.AppComponents

// Runs one of several captured-value thunks, chosen by the selector in a.
class f1_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? = when (a) {
        0 -> { (b as j_2<*, *>).f = false; Unit }
        1 -> o2.d_2((b as MagnifierNode).C)
        2 -> kotlinx.coroutines.channels.f_2.a((b as kotlinx.coroutines.channels.b_2<*>).g()) as androidx.compose.foundation.gestures.w_2.a_2
        3 -> (b as androidx.compose.foundation.pager.o0_2).o()
        // True only when the first value's d() is strictly less than the second's, so equal values
        // give false.
        4 -> { val pair = b as androidx.compose.foundation.text.i2_2<*, *>; (pair.a as d3_2).d() < (pair.b as d3_2).d() }
        5 -> i3_2.e(androidx.compose.ui.text.input.f0_2(androidx.compose.material3.e0_2.a((b as ga_2).e()), 0L, 6))
        6 -> { (b as androidx.lifecycle.f_2).m = null; Unit }
        7 -> (b as Callable<*>).call()
        // Passes the literal ":memory:", which SQLite reads as an in-memory database name rather
        // than a file path.
        8 -> (b as androidx.room.e_2.a_2).a(":memory:")
        9 -> androidx.window.layout.e_2.e(b as androidx.window.layout.e_2)
        10 -> s7.f_2(b as WorkDatabase_Impl)
        11 -> ((b as ArrayList<*>)[0] as ae0.p_2).c()
        12 -> {
            val components = b as AppComponents
            val packageTypes: Iterable<SubscriptionPackageType> = AppSettings.get().packageTypes
            val destination = ArrayList<SubscriptionPackage>()
            for (item in packageTypes) {
                // Types with no entry in packagesByType give null and are skipped, and a type
                // listed twice adds its package twice; for example, types [A, B, C] with packages
                // only for A and C give [pkgA, pkgC], in settings order.
                val element = (components.packagesByType.value as Map<*, *>)[item] as SubscriptionPackage?
                if (element != null) destination.add(element)
            }
            destination.toList()
        }
        // If the map fragment id finds nothing, or finds a fragment of another type, the cast
        // throws.
        13 -> { val activity = b as ItineraryCompareOnMapActivity; ItineraryMapController(activity, activity.findFragmentById(R.id.map_fragment) as MapFragment) }
        14 -> ContentCardsFragment.A1(b as ContentCardsUpdatedEvent)
        15 -> BrazeInAppMessageManager.E(b as IInAppMessage)
        16 -> BrazeInAppMessageManager.a0(b as Int?)
        17 -> com.zalririx.sdk.internal.stateMachine.domains.a_2.j(b as com.zalririx.sdk.internal.stateMachine.domains.b_2.e_2)
        18 -> com.zalririx.sdk.internal.stateMachine.domains.a_2.g(b as com.zalririx.sdk.internal.stateMachine.domains.d_2)
        // requireArguments throws when no arguments were set, and a missing "requestKey" entry
        // throws IllegalStateException with the message below.
        19 -> (b as TripNotificationReplaceConsentDialog).requireArguments().getString("requestKey")
            ?: throw IllegalStateException("Did you called ReplaceConsentAlertFragment.newInstance(...)?")
        // AdManager is initialized before the Mobile Ads SDK is asked whether the dialog's context
        // is a test device, and requireContext throws if the dialog is not attached.
        20 -> { val dialog = b as DalviVikBottomSheetDialog; AdManager.initialize(); val context = dialog.requireContext(); AdRequest.Builder().build().isTestDevice(context) }
        21 -> (b as FrequentItinerarySuggestionFragment).arguments?.getParcelableCompat("params", ItineraryFragmentParams::class.java)!!
        22 -> { val fragment = b as TripNotificationSuggestionFragment; StopLineData(fragment.getStop().serverId, fragment.getLine().serverId) }
        // A null function is skipped, and either way the result is Unit rather than the function's
        // own return value.
        23 -> { (b as (() -> Any?)?)?.invoke(); Unit }
        24 -> (b as HtmlStepFragment).requireArguments().getParcelable<Parcelable>("htmlStep")!! as HtmlStep
        25 -> ComponentActivity.z1(b as ComponentActivity)
        // Creates a callback, hands it to the back-press dispatcher's b member, and returns that
        // same instance so the caller can keep it.
        26 -> { val activity = b as e.h_2; val callback = e6.a_2(); activity.onBackPressedDispatcher.b.b(callback); callback }
        27 -> Url.a(b as Url)
        28 -> com.braze.storage.b_2.a(b as com.braze.storage.b_2)
        else -> kotlin.jvm.internal.a_2(b as DoubleArray)
    }
}
