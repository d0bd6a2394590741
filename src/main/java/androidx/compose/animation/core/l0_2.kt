/*
 * Bundles many unrelated zero-argument actions into one Function0, whose invoke() switches on the
 * integer a and casts the captured object b to whatever type that branch expects. The action is
 * fixed at construction, and each invoke() runs it afresh, so branches that build objects return a
 * new one on every call. If b is not of the branch's type, the cast throws ClassCastException when
 * invoke() runs, not when the object is built. Any a outside 0 to 0x1c falls to the last branch.
 */
package androidx.compose.animation.core

import android.content.Intent
import android.util.Base64

import app.runnables2.ActionRunnable
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.ga_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.g3_2
import androidx.datastore.core.MultiProcessCoordinator
import androidx.fragment.app.Fragment

import bounds.Bounds
import com.braze.models.cards.Card
import com.braze.push.BrazePushReceiver
import com.braze.ui.widget.BaseCardView
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.navigation.NavigationBenefitsDialogFragment
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.core.model.image.Texts
import com.cytadex.domain.icu.measure.DurationUnits
import com.cytadex.extension.ContextExtensions
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.popup.PopupEntity
import com.cytadex.popup.PopupInfo
import com.cytadex.popup.PopupManager
import com.cytadex.popup.PopupType
import components.CallbackDispatcher
import components.ComponentHost
import extensions.ExtensionsLoader
import geometry.Offset
import host.FragmentHost
import serialization.Deserializer
import strings.StringHelper
import app.util3.Preconditions2
import workdb.WorkDatabaseDao

import io.ktor.http.Url

import java.io.File
import java.lang.reflect.Modifier

import kotlinx.coroutines.CoroutineScope

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Runs one of several small lambdas, chosen by [a], on the captured object [b].
 */
class l0_2(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch reads b as a different type, so a and b must be chosen as a matching pair by
        // the caller.
        when (a) {
            0x0 -> return h1_2.f((b as CoroutineScope).coroutineContext)
            0x1 -> {
                val value = ((b as MagnifierNode).A as g3_2<*>).value as androidx.compose.ui.layout.q_2?
                // a packed pair of NaNs marks an unspecified offset
                val position = if (value != null) value.d0(0L) else 0x7FC00000_7FC00000L
                return Offset(position)
            }
            0x2 -> return ((b as androidx.compose.foundation.u1_2).o.a as e3_2).o().toFloat()
            0x3 -> {
                val entry = (b as androidx.compose.foundation.lazy.layout.u_2).j
                // The call only happens when j is set; either way the branch returns Unit.
                if (entry != null) {
                    androidx.compose.ui.node.n_2.a(entry)
                }
                return Unit
            }
            0x4 -> return (b as androidx.compose.foundation.text.h1_2).d()
            // A reading of exactly zero, or a negative one, gives false; only a strictly positive
            // value gives true.
            0x5 -> return ((b as androidx.compose.foundation.text.i2_2).a as d3_2).d() > 0.0f
            0x6 -> {
                val node = b as androidx.compose.foundation.text.contextmenu.modifier.l_2
                return if (node.n) TextContextMenuModifierKt.a(node) else Bounds.EMPTY
            }
            // a packed pair of NaNs marks an unspecified position
            0x7 -> return ((b as androidx.compose.foundation.text.selection.p_2).a() and 0x7FFFFFFF_7FFFFFFFL) != 0x7FC00000_7FC00000L
            0x8 -> return ((b as Animatable<*, *>).d() as Number).toFloat() > 0.0f
            0x9 -> {
                val picker = b as ga_2
                // The value is written back only when TimePickerKt.k returns true; for example,
                // g() returning 15 makes the picker receive 3.
                if (TimePickerKt.k(picker)) {
                    picker.c(picker.g() - 12)
                }
                return Unit
            }
            0xa -> {
                val coordinator = b as MultiProcessCoordinator
                val suffix = coordinator.d
                // The suffix is appended as plain text to the base file's absolute path, so no
                // separator is inserted between them.
                val file = File(coordinator.b.absolutePath + suffix)
                MultiProcessCoordinator.f(file)
                return file
            }
            0xb -> {
                val file = (b as Function0<*>).invoke() as File
                val name = file.name
                // An empty default means a name without any dot has an empty extension and fails;
                // data.preferences_pb passes, while data.pb throws.
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                }
                // Returning the absolute form resolves a relative File against the process working
                // directory.
                return file.absoluteFile
            }
            // Runs b directly on the calling thread and returns Unit.
            0xc -> {
                (b as Runnable).run()
                return Unit
            }
            0xd -> return WorkDatabaseDao()
            0xe -> return BaseCardView.a(b as Card)
            0xf -> return BrazePushReceiver.Companion.s(b as Intent)
            0x10 -> return com.zalririx.sdk.internal.services.position.n_2.j(b as com.zalririx.sdk.internal.services.position.n_2)
            0x11 -> return com.zalririx.sdk.internal.stateMachine.domains.a_2.m(b as com.zalririx.sdk.internal.stateMachine.domains.b_2.e_2)
            0x12 -> return (b as StopSuggestionFragment).getStop()
            0x13 -> {
                val bundle = (b as NavigationBenefitsDialogFragment).requireArguments()
                return BundleExtensions.getTypedValue(bundle, "itinerary", Itinerary::class.java) as Itinerary?
            }
            // A null b is rendered as the text null in the message.
            0x14 -> return "Taxi provider $b not found"
            0x15 -> {
                val units = b as DurationUnits
                val sb = StringBuilder()
                // A unit is included only if its count is above zero, and a space goes in only
                // after text already written. For example, 0 days, 2 hours and 5 minutes gives the
                // hours text, a space, then the minutes text, and all zeros give an empty string.
                val days = units.days.takeIf { it.unit > 0L }
                if (days != null) {
                    sb.append(days.text)
                }
                val hours = units.hours.takeIf { it.unit > 0L }
                if (hours != null) {
                    if (sb.length > 0) {
                        sb.append(" ")
                    }
                    sb.append(hours.text)
                }
                val minutes = units.minutes.takeIf { it.unit > 0L }
                if (minutes != null) {
                    if (sb.length > 0) {
                        sb.append(" ")
                    }
                    sb.append(minutes.text)
                }
                return sb.toString()
            }
            0x16 -> {
                val fragment = b as Fragment
                Preconditions2.assertOnMainThread(1)
                var parentFragment = fragment.parentFragment
                // Walks up the parent chain and stops at the nearest ancestor implementing
                // FragmentHost; the activity is tried only if no ancestor matches.
                while (parentFragment != null && parentFragment !is FragmentHost) {
                    parentFragment = parentFragment.parentFragment
                }
                // requireActivity throws if the fragment is not attached, so a detached fragment
                // with no host ancestor fails here rather than returning null.
                val host = (parentFragment as? FragmentHost) ?: (fragment.requireActivity() as? FragmentHost)
                if (host == null) {
                    throw IllegalStateException(Texts.concat(fragment.requireActivity().javaClass.simpleName, " does not implement ", FragmentHost::class.java.simpleName))
                }
                return host
            }
            0x17 -> {
                val activity = b as HistoryTripPlanActivity
                // A new delegate is built on every call from the activity's current bridge,
                // recorder and marketing manager.
                return HistoryTripPlanActivity.TripPlanDelegate(activity, activity.tripPlanBridge, activity.analyticsRecorder, activity.getAnalyticsMarketingManager())
            }
            0x18 -> {
                val manager = b as PopupManager
                // associateWith yields a LinkedHashMap, so entries follow PopupType declaration
                // order, with exactly one entry per type.
                return PopupType.entries.associateWith { type ->
                    val name = StringHelper.concat(type.name, "_popup_info")
                    val reader = PopupEntity.READER
                    Preconditions2.checkNotNull(name, "name")
                    Preconditions2.checkNotNull(reader, "reader")
                    // Each type reads its own key from the same preferences file, and a missing
                    // key gives null, which skips decoding.
                    val string = ContextExtensions.getPreferences(manager.context, "POPUP_MANAGER_PREFERENCES").getString(name, null)
                    // Flag 0 is Base64.DEFAULT, and a malformed stored string makes decode throw
                    // IllegalArgumentException.
                    val entity = if (string == null) null else Deserializer.read(Base64.decode(string, 0), reader) as PopupEntity?
                    val info = if (entity != null) PopupInfo(type, entity.firstShownTime, entity.lastShownTime) else null
                    // A type with nothing stored still gets an entry, with -1 for both shown
                    // times.
                    info ?: PopupInfo(type, -1L, -1L)
                }
            }
            0x19 -> {
                val host = b as ComponentHost
                val action = ActionRunnable(host, 11)
                return CallbackDispatcher(action)
            }
            0x1a -> return com.braze.requests.b_2.c(b as com.braze.requests.b_2)
            0x1b -> {
                val loader = b as ExtensionsLoader
                // A missing class or method throws ClassNotFoundException or NoSuchMethodException
                // to the caller instead of yielding false.
                val providerClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = loader.classLoader.loadClass("androidx.window.extensions.WindowExtensions")
                var find = false
                // True only when the declared return type is exactly the loaded extensions class
                // and the method is public; a subtype or a non-public method gives false.
                if (declaredMethod.returnType == extensionsClass) {
                    if (Modifier.isPublic(declaredMethod.modifiers)) {
                        find = true
                    }
                }
                return find
            }
            // Values of a from 0x1d upward, and negative ones, all reach the else branch below.
            0x1c -> return Url.c(b as Url)
            else -> return (b as io.ktor.http.content.j_2.d_2).d()
        }
    }
}
