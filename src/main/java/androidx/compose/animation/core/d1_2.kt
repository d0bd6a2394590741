/*
 * Evaluates one of thirty actions on a single captured target, picked by kind. Most actions are
 * one-line reads, casts or delegated calls. Others read required fragment arguments, add or remove
 * a stored node, or probe a class through reflection. Branches return Unit, a Boolean, a computed
 * value or the delegated call's result. Any kind outside 0..28 takes the else branch. Every branch
 * casts target first, so a target of the wrong type fails with ClassCastException.
 */
package androidx.compose.animation.core

import android.webkit.ConsoleMessage
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.material3.internal.n1_2
import androidx.compose.material3.q6_2
import androidx.compose.material3.s6_2
import androidx.compose.ui.focus.FocusTargetNode
import androidx.work.impl.WorkDatabase_Impl
import app.storage.StorageFiles
import results.ActionResultHolder
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.storage.ContentCardsDataStoreProvider
import com.braze.support.WebContentUtils
import com.braze.ui.`BrazeWebViewActivity$createWebChromeClient$1`
import com.cytadex.app.actions.tripOnMap.TripOnMapTransitStopChooserFragment
import com.cytadex.app.feature.freemium.FreemiumPopupFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.station.StopFragmentParams
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.melrerex.StopArrival
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.actions.ListItemCallback
import com.cytadex.payment.account.actions.SelectionStepFragment
import com.cytadex.transit.TransitStop
import database.ConnectionTask
import reflection.MethodChecks
import serialization.DescriptorArrays
import serialization.TypeParameterHolder
import java.util.zip.Deflater
import kotlin.jvm.internal.Ref
import units.DpValueBox

// Runs one of several small actions, selected by [kind], on the captured [target].
class d1_2(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val it = target as j_2
            // Case 0 does nothing but clear the f flag.
            it.f = false
            Unit
        }
        1 -> {
            val it = target as ScrollableNode
            run {
                var result: Any? = null
                val captured = it.P
                // Unless captured.i().n holds and the node hasFocus, the block yields null. If the
                // node is focused itself, Z1(null) runs on it. If focus is held elsewhere, Z1 goes
                // to the focus owner's f() result with an argument from f_2.e, and a null f()
                // makes the result null.
                if (captured.i().n) {
                    val capturedFocusInvalidationManager = captured.R()
                    if (capturedFocusInvalidationManager.hasFocus) {
                        result = if (capturedFocusInvalidationManager.isFocused) {
                            (captured as FocusTargetNode).Z1(null)
                        } else {
                            androidx.compose.ui.node.f_2.g(captured).focusOwner.f()
                                ?.Z1(androidx.compose.ui.node.f_2.e(captured))
                        }
                    }
                }
                result
            }
        }
        2 -> {
            val it = target as androidx.compose.foundation.pager.o0_2
            run {
                // The result is whatever the chosen call returns: o() on u when k.a() is true,
                // otherwise l().
                if (it.k.a()) {
                    (it.u as androidx.compose.runtime.e3_2).o()
                } else {
                    it.l()
                }
            }
        }
        3 -> {
            val it = target as androidx.compose.foundation.text.s1_2
            it.onCancel()
            Unit
        }
        4 -> (target as androidx.compose.foundation.text.contextmenu.provider.f_2).data()
        5 -> {
            val it = target as androidx.compose.foundation.text.input.internal.i_2
            val captured = androidx.compose.ui.node.f_2.f(it)
            // The call is skipped whenever captured.u is set.
            if (!captured.u) {
                androidx.compose.ui.node.a0_2.a(captured).l(captured)
            }
            Unit
        }
        6 -> {
            val it = target as androidx.compose.material3.d2_2
            run {
                // u holds at most one node. When the lookup of s6_2.a yields null, any stored node
                // is passed to X1 and u is cleared. When the lookup succeeds and u is empty, a
                // node built from q, r, s and two helpers is passed to W1 and stored. When the
                // lookup succeeds and u is already set, nothing changes, so repeated calls never
                // add a second node.
                if (androidx.compose.ui.node.d_2.a(it, s6_2.a) as q6_2? == null) {
                    val captured = it.u
                    if (captured != null) {
                        it.X1(captured)
                    }
                    it.u = null
                } else if (it.u == null) {
                    val captured = androidx.compose.material3.c2_2(it)
                    val captured1 = androidx.compose.foundation.a2_2(it, 3)
                    val captured2 = it.q
                    val captured3 = it.r
                    val captured4 = it.s
                    val captured5 = androidx.compose.material.ripple.h_2.a
                    val captured6 = androidx.compose.material.ripple.a_2(captured2, captured3, captured4, captured, captured1)
                    it.W1(captured6)
                    it.u = captured6
                }
                Unit
            }
        }
        7 -> {
            val it = target as n1_2.b
            // Wraps the j1_2.s result of n1_2.f, n1_2.g and the value the b instance produces.
            DpValueBox(androidx.compose.ui.graphics.j1_2.s(n1_2.f, n1_2.g, it.invoke()))
        }
        8 -> {
            val it = target as androidx.room.m_2
            (!it.a.l() || it.a.o())
        }
        9 -> {
            val it = target as androidx.window.layout.e_2
            val captured = it.a
            run {
                // The fold feature is usable only if its accessors pass the checks with the expected return types.
                var supported = true
                // A missing class or method throws here, through ClassNotFoundException or
                // NoSuchMethodException, instead of yielding false.
                val klazz = captured.loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
                val getType = klazz.getMethod("getType")
                val hasProperty = klazz.getMethod("hasProperty", Int::class.java)
                val hasProperties = klazz.getMethod("hasProperties", IntArray::class.java)
                // The accessors are checked in the order getType, hasProperty, hasProperties, and
                // the first failure stops the chain. For example, if getType does not return int,
                // the other two are never inspected.
                if (!MethodChecks.isPublic(getType) || !MethodChecks.doesReturn(getType, Int::class.java)) {
                    supported = false
                } else if (!MethodChecks.isPublic(hasProperty) || !MethodChecks.doesReturn(hasProperty, Boolean::class.java)) {
                    supported = false
                } else if (!MethodChecks.isPublic(hasProperties) || !MethodChecks.doesReturn(hasProperties, Boolean::class.java)) {
                    supported = false
                }
                supported
            }
        }
        10 -> {
            val it = target as WorkDatabase_Impl
            ConnectionTask(it)
        }
        // Only the first element is read, so an empty list throws IndexOutOfBoundsException.
        11 -> ((target as List<*>).get(0) as ActionResultHolder<*>).result()
        12 -> `BrazeWebViewActivity$createWebChromeClient$1`.a(target as ConsoleMessage)
        13 -> {
            val it = target as TripOnMapTransitStopChooserFragment
            val captured = it.arguments
            run {
                var result: Any? = null
                if (captured != null) {
                    // The stopIds list is required. Missing arguments or a missing key both end in
                    // the IllegalStateException below.
                    val audible = BundleExtensions.getParcelableArrayList<ServerId>(captured, "stopIds", ServerId::class.java)
                    if (audible != null) {
                        result = audible as MutableList<ServerId>
                    }
                }
                if (result == null) {
                    throw IllegalStateException("Did you called TripOnMapTransitStopChooserFragment.newInstance(...)?")
                }
                result as MutableList<ServerId>
            }
        }
        14 -> {
            val it = target as FreemiumPopupFragment
            val captured = FreemiumPopupFragment.activePopups
            val captured1 = it.arguments
            run {
                var result: SubscriptionPackageType? = null
                if (captured1 != null) {
                    // packageType follows the same rule: without arguments or the key,
                    // IllegalStateException is thrown.
                    result = BundleExtensions.getParcelable(captured1, "packageType", SubscriptionPackageType::class.java)
                }
                if (result == null) {
                    throw IllegalStateException("Did you called FreemiumPopupFragment.newInstance(...)?")
                }
                result
            }
        }
        15 -> {
            val it = target as ItinerarySuggestionFragment
            it.itinerary ?: null
        }
        16 -> {
            val it = target as LatestItinerarySuggestionFragment
            var result: Any? = null
            val captured = it.arguments
            if (captured != null) {
                // If arguments or params are absent, the !! below throws NullPointerException
                // instead of returning.
                result = BundleExtensions.getParcelable(captured, "params", ItineraryFragmentParams::class.java)
            }
            result!!
        }
        17 -> {
            val it = target as TripNotificationSuggestionFragment
            it.params.payload
        }
        18 -> {
            val it = target as StopSuggestionFragment
            var result: Any? = null
            val captured = it.arguments
            if (captured != null) {
                // This reads params through the Bundle's own getter rather than BundleExtensions.
                // Its absence still throws at the !!.
                result = captured.getParcelable<StopFragmentParams>("params")
            }
            result!!
        }
        19 -> target as TransitStop
        20 -> {
            val it = target as StopArrival
            val captured = it.arrival
            val captured1 = captured.vehicleLocation
            var result: Int? = null
            val captured2 = captured1?.progress
            if (captured1 != null && captured2 != null) {
                // For example, an arrival stopSequence of 12 with progress at stopSequence 9
                // yields 3. A missing vehicleLocation or progress yields -1.
                result = captured.stopSequence - captured2.stopSequence
            }
            result ?: -1
        }
        21 -> {
            val o = target as SelectionStepFragment.AccountActionHandler
            // Wraps the handler in a ListItemCallback with mode 0.
            ListItemCallback(o, 0)
        }
        22 -> com.braze.requests.b_2.b(target as com.braze.requests.b_2)
        23 -> {
            val it = target as TypeParameterHolder
            run {
                // result stays null when the serializer or its typeParametersSerializers() is
                // null, and that null is passed to fromList. Otherwise the list is presized and
                // gets each descriptor in index order.
                var result: ArrayList<Any?>? = null
                val captured = it.serializer
                if (captured != null) {
                    val captured1 = captured.typeParametersSerializers()
                    if (captured1 != null) {
                        result = ArrayList(captured1.size)
                        val captured2 = captured1.size
                        var captured3 = 0
                        while (captured3 < captured2) {
                            result.add(captured1[captured3].descriptor)
                            captured3++
                        }
                    }
                }
                DescriptorArrays.fromList(result)
            }
        }
        // This stays true until the Deflater reaches the end of its compressed output.
        24 -> !(target as Deflater).finished()
        25 -> ContentCardsDataStoreProvider.Companion.b(target)
        26 -> WebContentUtils.i(target as Ref.ObjectRef<*>)
        // The directory name is always the fixed "favorite_locations".
        27 -> (target as StorageFiles).dirFor("favorite_locations")
        28 -> Braze.n1(target as BrazeConfig)
        else -> Braze.Z0(target as Braze)
    }
}
