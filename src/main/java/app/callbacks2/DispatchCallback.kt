/*
 * Wraps thirty zero-argument actions in one Function0 object. The constructor fixes a target
 * object and a branch number. Each invoke casts the target to the type that branch expects and
 * runs that branch's call or short routine. Branches 0 to 28 are chosen by exact match, and every
 * other number, negative ones included, falls through to the final branch. Because the cast
 * happens only when invoke runs, a target of the wrong type fails with a ClassCastException on the
 * call, not at construction. Branches 7, 9, 23 and 24 change or call into their target and return
 * a fixed result.
 */
package app.callbacks2

import android.content.Context
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.pager.o0_2
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.internal.i_2
import androidx.compose.material3.internal.n1_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.j1_2
import androidx.work.Worker
import androidx.work.impl.WorkDatabase_Impl
import app.dispatch.AppCallbacks
import com.braze.models.IBrazeLocation
import com.braze.push.BrazeNotificationUtils
import com.braze.requests.w_2
import com.braze.storage.b1_2
import com.braze.ui.support.UriUtils
import com.google.firebase.sessions.u0_2
import com.cytadex.app.accessibility.AccessibilityBridgeImpl
import com.cytadex.app.home.dashboard.suggestions.itinerary.FavoriteRouteItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.app.tod.TodRideExtViewModel
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.extension.AnalyticsBridgeExt
import com.cytadex.feature.settings.about.AboutEvent
import common.PackedRange
import dao.WorkDatabaseDao
import geometry.ContextMenuPositioner
import geometry.OffsetMath
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import mapsettings.MapSettingsHolder
import reflection.ReflectionChecks
import scheduling.IoScheduler
import units.DpValueBox
import viewmodel.ViewModelCreation

/**
 * param is read only through casts inside invoke, and callback never changes after construction,
 * so one instance always runs the same branch.
 */
class DispatchCallback(val param: Any?, val callback: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (callback == 0) {
            return UriUtils.b(param as Ref.ObjectRef<Object>)
        } else if (callback == 1) {
            return (param as Transition<*>).b()
        } else if (callback == 2) {
            return (param as LazyLayoutSemanticsModifierNode).p.d()
        } else if (callback == 3) {
            return (param as o0_2).o()
        } else if (callback == 4) {
            // Returns the target itself, cast only to check its type; branch 6 does the same for
            // its own type.
            return param as ContextMenuPositioner
        } else if (callback == 5) {
            val value = param as TextLinkScope?
            return if (value == null) false else {
                androidx.compose.foundation.a_2(value, 4).invoke() as Boolean
            }
        } else if (callback == 6) {
            return param as androidx.compose.ui.text.b_2
        } else if (callback == 7) {
            (param as androidx.compose.foundation.text.input.internal.i_2).w.f(true)
            // Always reports true once the call on the target's w field has been made.
            return true
        } else if (callback == 8) {
            // Builds a new OffsetMath holding the same packed value as the one read from the
            // state, instead of returning the stored instance.
            return OffsetMath(((param as n3_2<*>).value as OffsetMath).packedValue)
        } else if (callback == 9) {
            val manager = param as TextFieldSelectionManager
            // The new value is built from the manager's current value and a range from 0 to the
            // length of manager.q().a.b. It is passed to the manager's c callback before the
            // manager's own fields are updated.
            val value = TextFieldSelectionManager.g(
                manager.q().a,
                j1_2.a(0, manager.q().a.b.length)
            )
            manager.c.invoke(value)
            val selection = value.b
            // The selection of the new value is stored in w and is also passed with u into f0_2.a,
            // whose result replaces u; j(true) runs only after both are set.
            manager.w = PackedRange(selection)
            manager.u = androidx.compose.ui.text.input.f0_2.a(
                manager.u,
                null,
                selection,
                5
            )
            manager.j(true)
            return Unit
        } else if (callback == 10) {
            return DpValueBox(
                j1_2.s(
                    n1_2.f,
                    n1_2.g,
                    (param as n1_2.b).invoke()
                )
            )
        } else if (callback == 11) {
            val state = param as i_2<*>
            // Pairs the result of e() with the value of h as read at the moment of the call.
            return state.e() to state.h.value
        } else if (callback == 12) {
            return (param as n_2).S()
        } else if (callback == 13) {
            // Verifies via reflection that the folding feature exposes the expected accessors
            val featureClass = (param as androidx.window.layout.e_2).a
                .loadClass("androidx.window.extensions.layout.FoldingFeature")
            val getBounds = featureClass.getMethod("getBounds")
            val getType = featureClass.getMethod("getType")
            val getState = featureClass.getMethod("getState")
            // True only when getBounds returns Rect, getType and getState both return Int, and
            // each of the three passes the public-method check; the first failing check gives
            // false and skips the rest.
            val supported = if (ReflectionChecks.hasReturnType(
                    getBounds,
                    Rect::class
                ) && ReflectionChecks.isPublicMethod(getBounds)
            ) {
                if (ReflectionChecks.hasReturnType(
                        getType,
                        Int::class
                    ) && ReflectionChecks.isPublicMethod(getType)
                ) {
                    if (ReflectionChecks.hasReturnType(
                            getState,
                            Int::class
                        ) && ReflectionChecks.isPublicMethod(getState)
                    ) true else false
                } else {
                    false
                }
            } else {
                false
            }
            return supported
        } else if (callback == 14) {
            return Worker.c(param as Worker)
        } else if (callback == 15) {
            return WorkDatabaseDao(param as WorkDatabase_Impl)
        } else if (callback == 16) {
            return com.braze.models.outgoing.event.a_2.b(param as IBrazeLocation)
        } else if (callback == 17) {
            return BrazeNotificationUtils.k0(param as Int?)
        } else if (callback == 18) {
            // Advances the target once and returns the string form of that next value.
            return (param as u0_2).next().toString()
        } else if (callback == 19) {
            return MapSettingsHolder((param as AccessibilityBridgeImpl).context)
        } else if (callback == 20) {
            // If the fragment has no arguments, or the lookup under "params" yields null, the !!
            // below throws a NullPointerException.
            val arguments = (param as FavoriteRouteItinerarySuggestionFragment).arguments
            var params: ItineraryFragmentParams? = null
            if (arguments != null) {
                params = BundleExtensions.getParcelableCompat(
                    arguments,
                    "params",
                    ItineraryFragmentParams::class.java
                ) as ItineraryFragmentParams?
            }
            return params!!
        } else if (callback == 21) {
            return (param as TripNotificationSuggestionFragment).getParams().suggestion
        } else if (callback == 22) {
            // Returns null when no base activity is found for the context. Otherwise the view
            // model is obtained through that activity's own store, factory and creation extras.
            val activity = AnalyticsBridgeExt
                .findBaseActivity(param as Context)
            return if (activity == null) null else {
                val viewModelStore = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val creationExtras = activity.defaultViewModelCreationExtras
                val provider = ViewModelCreation.createViewModel(
                    viewModelStore,
                    factory,
                    creationExtras,
                    TodRideExtViewModel::class.java,
                    "modelClass"
                )
                val modelClass = AppCallbacks.getClassDescriptor(
                    TodRideExtViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                // A missing class descriptor and one without a qualified name are rejected with
                // the same message, after the provider has already been created.
                if (modelClass == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The lookup key is the fixed DefaultKey prefix followed by the qualified class
                // name, so here it ends with the fully qualified name of TodRideExtViewModel.
                provider.getViewModel(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                ) as TodRideExtViewModel
            }
        } else if (callback == 23) {
            (param as Function1<Any?, Any?>)
                .invoke(AboutEvent.Selected)
            return Unit
        } else if (callback == 24) {
            val state = param as k1_2<Any?>
            // Flips the Boolean held by the state, so true becomes false and false becomes true; a
            // non-Boolean value fails the cast.
            state.value = !(state.value as Boolean)
            return Unit
        } else if (callback == 25) {
            return (param as ArrayList<*>).size
        } else if (callback == 26) {
            return ComponentActivity.o1(param as ComponentActivity)
        } else if (callback == 27) {
            return w_2.a(param as com.braze.models.response.d_2)
        } else if (callback == 28) {
            // Ignores the target and returns the shared IoScheduler instance.
            return IoScheduler.INSTANCE
        } else {
            // Reached for every callback value not matched above, so an out-of-range number runs
            // this call instead of failing.
            return b1_2.a(param as b1_2)
        }
    }
}
