/*
 * Gathers twenty-nine zero-argument bodies plus a fallback behind one Function0. caseId picks the
 * branch, and each branch casts the single captured arg to the type it expects. A mismatched pair
 * of caseId and arg fails with ClassCastException at the cast. Most branches forward to one call.
 * The longer ones compute a clamped progress fraction, register a DataStore file in a shared path
 * set under a lock, choose an action host by fallback, or build a string key for an image.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.i2_2
import androidx.compose.material3.k8
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.g3_2
import androidx.datastore.core.DataStoreImpl

import com.appsflyer.internal.AFc1bSDK
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.events.InAppMessageEvent
import com.braze.models.cards.Card
import com.braze.support.BrazeFileUtils
import com.braze.ui.widget.BaseCardView
import com.cytadex.app.actions.ActionHost
import com.cytadex.app.actions.tripOnMap.TomActionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.FavoriteRouteItineraryViewModel
import com.cytadex.app.home.dashboard.suggestions.itinerary.RealTimeMetadataUpdater
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.model.image.Image
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.mediation.CytadexMediationAdapter

import io.ktor.http.Url

import java.io.File
import java.util.Arrays

import org.json.JSONObject

public final class a_2 public constructor(@JvmField public val arg: Any?, @JvmField public val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                (arg as AbstractClickableNode).w.invoke()
                // true is returned only after w returns; an exception thrown by w propagates
                // instead.
                return true
            }
            1 -> {
                val state = arg as y1_2
                // True only when a's o() is strictly below e's; equal values give false.
                return (state.a as e3_2).o() < (state.e as e3_2).o()
            }
            2 -> {
                return (arg as androidx.compose.foundation.text.selection.h0_2).a()
            }
            3 -> {
                return i2_2(arg as Orientation)
            }
            4 -> {
                val scope = arg as TextLinkScope
                val text = scope.b
                val layout = (scope.a as g3_2).value as c3.w_2?
                var layoutText: Any? = null
                // A null layout or input leaves layoutText null, so the result is then true only
                // when b is also null; otherwise equals decides.
                if (layout != null) {
                    val input = layout.a
                    if (input != null) {
                        layoutText = input.a
                    }
                }
                return text == layoutText
            }
            5 -> {
                (arg as Function0<*>).invoke()
                return true
            }
            6 -> {
                return (arg as k8).c
            }
            7 -> {
                val state = arg as androidx.compose.material3.internal.i_2
                // from is the position that state.e().e gives for the g state's value. distance is
                // the signed gap from it to the position for i's value.
                val from = state.e().e((state.g as g3_2).value)
                val distance = state.e().e(state.i.value) - from
                val absDistance = Math.abs(distance)
                val progress: Float
                // Fraction of the way between the two anchors, clamped to [0, 1]
                if (!absDistance.isNaN() && absDistance > 1e-06f) {
                    // For example, from 100, distance 200 and g() 150 give 0.25, while g() 350
                    // gives 1.25, which is clamped to 1. A negative distance works the same way:
                    // from 300 to 100 with g() 250 gives 0.25.
                    val fraction = (state.g() - from) / distance
                    progress = if (fraction < 1e-06f) {
                        0.0f
                    } else if (fraction > 0.999999f) {
                        1.0f
                    } else {
                        fraction
                    }
                } else {
                    // Coinciding positions (a gap of at most 1e-06) or a NaN gap report full
                    // progress without dividing.
                    progress = 1.0f
                }
                return progress
            }
            8 -> {
                return (arg as androidx.compose.runtime.n_2).S()
            }
            9 -> {
                val storage = (arg as DataStoreImpl<Any?>).a
                // canonicalFile resolves relative parts and symbolic links, so two paths naming
                // the same file collide in the check below.
                val canonicalFile = (storage.c.invoke() as File).canonicalFile
                // Only one active DataStore may use a given file
                synchronized(androidx.datastore.core.n_2.e) {
                    val absolutePath = canonicalFile.absolutePath
                    val activeFiles = androidx.datastore.core.n_2.d
                    // The contains test and the add below both run under the n_2.e lock, so two
                    // threads opening the same path cannot both pass.
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + absolutePath
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    // Nothing in this branch removes the path again, so running it twice for the
                    // same file throws unless the path was removed in between.
                    activeFiles.add(absolutePath)
                }
                // Built after the lock is released, from the canonical file, storage.a, the s_2
                // that storage.b makes for that file, and an m_2 of the file and 0.
                return androidx.datastore.core.o_2(
                    canonicalFile,
                    storage.a,
                    storage.b.invoke(canonicalFile) as androidx.datastore.core.s_2,
                    androidx.datastore.core.m_2(canonicalFile, 0)
                )
            }
            10 -> {
                return BaseCardView.b(arg as Card)
            }
            11 -> {
                return AFc1bSDK.b(arg as AFc1bSDK)
            }
            12 -> {
                return com.zalririx.sdk.internal.services.tracking.journey.dependencies.g_2.d(arg as com.zalririx.sdk.internal.services.tracking.journey.dependencies.g_2)
            }
            13 -> {
                val fragment = arg as TomActionFragment
                // The host may be the target fragment, the parent fragment or the activity
                val host = fragment.targetFragment as? ActionHost
                    ?: fragment.parentFragment as? ActionHost
                    ?: fragment.activity as? ActionHost
                    ?: throw ApplicationBugException(
                        "Neither the target or parent fragments and attached activity is instance of "
                            + ActionHost::class.java.simpleName
                    )
                // The first implementer in the order target, parent, activity supplies the action,
                // even if a later one also implements ActionHost.
                return host.provideAction()
            }
            14 -> {
                val viewModel = arg as FavoriteRouteItineraryViewModel
                val mediator = androidx.lifecycle.a0_2<Any?>()
                val source = viewModel.itineraryLiveData.value as androidx.lifecycle.b0_2<Any?>
                // The itineraryLiveData value is read once, so the mediator keeps the source that
                // was current at this call. The updater gets 0 as its second argument.
                val updater = RealTimeMetadataUpdater(viewModel, 0)
                mediator.l(source, FavoriteRouteItineraryViewModel.ObserverWrapper(updater))
                return mediator
            }
            15 -> {
                val image = arg as Image
                val typeName = image.typeName()
                val data = image.data()
                val params = Arrays.toString(image.params())
                // For example, type name icon, data bus and params [1, 2] give icon/bus/[1, 2].
                // Arrays.toString renders a null params array as null.
                return "$typeName/$data/$params"
            }
            16 -> {
                val activity = arg as TripPlanActivity
                activity.tripPlanCoordinator().attach(activity)
                return Unit
            }
            17 -> {
                return (arg as androidx.compose.foundation.lazy.l0_2).i.a()
            }
            18 -> {
                return CytadexMediationAdapter.describe(arg as CytadexMediationAdapter)
            }
            19 -> {
                return com.braze.requests.v_2.a(arg as com.braze.models.response.d_2)
            }
            20 -> {
                return com.braze.requests.framework.f_2.b(arg as com.braze.models.response.a_2)
            }
            21 -> {
                return com.braze.requests.framework.g_2.a(arg as com.braze.events.internal.o_2)
            }
            22 -> {
                return Url.d(arg as Url)
            }
            23 -> {
                return BrazeFileUtils.e(arg as File)
            }
            24 -> {
                return com.braze.support.d_2.d(arg as JSONObject)
            }
            25 -> {
                return Braze.j(arg as InAppMessageEvent)
            }
            26 -> {
                return Braze.I(arg as Braze)
            }
            27 -> {
                return BrazeActivityLifecycleCallbackListener.c(arg as Set<Nothing>)
            }
            28 -> {
                val holder = arg as m2.d_2
                val owner = holder.a
                // d must be set before this runs; when it is null, owner.b is not called.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return owner.b(holder, value)
            }
            else -> {
                // Every caseId outside 0 to 28, negatives included, lands here.
                return com.braze.triggers.actions.c_2.d(arg as com.braze.triggers.events.b_2)
            }
        }
    }
}
