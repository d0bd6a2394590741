/*
 * Packs twenty-nine zero-argument bodies plus a fallback into one Function0. The constructor
 * captures one argument and a case number. invoke branches on caseId, casts arg to the type that
 * branch expects and runs the branch. Callers must pair each caseId with an arg of the matching
 * type, because a mismatch fails with ClassCastException at the cast. The instance keeps nothing
 * beyond its two fields, so every invoke reads arg again and repeats its branch's work.
 */
package androidx.compose.foundation

import androidx.activity.ComponentActivity
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.material3.r6_2
import androidx.compose.material3.s6_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.g3_2
import androidx.compose.runtime.i3_2
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase_Impl

import com.braze.events.BrazeUserChangeEvent
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.messaging.RemoteMessage
import com.cytadex.app.ViewIds
import com.cytadex.app.actions.ActionListHost
import com.cytadex.app.actions.notifications.TripNotificationsChooserFragment
import com.cytadex.app.actions.tripOnMap.TomActionListFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.line.LinesFragmentParams
import com.cytadex.app.home.dashboard.suggestions.line.LinesSuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionUpdater
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionViewModel
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.core.common.extension.CommonExtensions
import com.cytadex.data.gtfs.metroareas.MetroAreasData
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.TripPlanLocationMapper
import com.cytadex.map.MapFragment
import com.cytadex.payment.account.actions.AccountActionsHandler

import java.lang.reflect.Modifier

public final class a2_2 public constructor(@JvmField public val arg: Any?, @JvmField public val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val node = arg as b2_2
                // Reads the k1_2.a value relative to node through d_2.a. A null result leaves no
                // factory, so B below is cleared instead of getting a new effect.
                val factory = androidx.compose.ui.node.d_2.a(node, k1_2.a) as j1_2?
                node.A = factory
                var effect: AndroidEdgeEffectOverscrollEffect? = null
                if (factory != null) {
                    effect = factory.a()
                }
                node.B = effect
                return Unit
            }
            1 -> {
                val node = arg as LazyLayoutSemanticsModifierNode
                // Subtracts p.a() from the viewport and converts the result to Float, e.g.
                // viewport 1200 with a() 300 yields 900.0.
                return (node.p.viewport - node.p.a()).toFloat()
            }
            2 -> {
                val pagerState = arg as androidx.compose.foundation.pager.o0_2
                val page: Int
                if (!pagerState.k.a()) {
                    page = pagerState.l()
                } else {
                    // Use the pending target page, otherwise pick a page from the current scroll offset
                    val target = pagerState.t as e3_2
                    // A value of -1 from o() means no target is pending; any other value is used
                    // as the page unchanged.
                    page = if (target.o() != -1) {
                        target.o()
                    } else if (Math.abs(pagerState.m()) >= Math.abs(
                            Math.min(pagerState.q.g1(androidx.compose.foundation.pager.q0_2.a), pagerState.p() / 2.0f) / pagerState.p()
                        )
                    ) {
                        if ((pagerState.I as g3_2).value as Boolean) pagerState.e + 1 else pagerState.e
                    } else {
                        pagerState.l()
                    }
                }
                return pagerState.k(page)
            }
            3 -> {
                androidx.compose.ui.node.d_2.a(arg as androidx.compose.material3.d2_2, s6_2.a)
                return r6_2.a
            }
            4 -> {
                (arg as Recomposer).I()
                return Unit
            }
            5 -> {
                val extensionLoader = arg as androidx.window.layout.e_2
                // getMethod finds only public methods, inherited ones included. It throws
                // NoSuchMethodException when the class from b() lacks this method, so invoke ends
                // by exception rather than returning false.
                val method = extensionLoader.b().getMethod("getSupportedWindowFeatures")
                return if (Modifier.isPublic(method.modifiers)) {
                    // The class comes from the extension loader's own class loader a, so only that
                    // exact class counts as a match. loadClass throws ClassNotFoundException when
                    // the class is absent.
                    val featuresClass = extensionLoader.a.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures")
                    method.returnType == featuresClass
                } else {
                    false
                }
            }
            6 -> {
                return s7.p_2(arg as WorkDatabase_Impl)
            }
            7 -> {
                val serializer = arg as bh0.f_2
                // Builds a descriptor named kotlinx.serialization.Polymorphic with kind
                // dh0.d_2.a_2.a and no element descriptors, with a00.f_2(serializer, 11) as the
                // last argument. It is then wrapped, together with serializer.a, in dh0.c_2.
                val descriptor = dh0.j_2.c("kotlinx.serialization.Polymorphic", dh0.d_2.a_2.a, arrayOf<dh0.f_2>(),
                    a00.f_2(serializer, 11))
                return dh0.c_2(descriptor, serializer.a)
            }
            8 -> {
                // Only the first element is read: an empty list throws IndexOutOfBoundsException,
                // and any further elements are ignored.
                return ((arg as List<*>)[0] as ae0.p_2).c()
            }
            9 -> {
                return CommonExtensions.wrap((arg as bx.e_2).a)
            }
            10 -> {
                return BrazeFirebaseMessagingService.Companion.i(arg as RemoteMessage)
            }
            11 -> {
                return BrazeNotificationActionUtils.a(arg as BrazeNotificationPayload.ActionButton)
            }
            12 -> {
                return BrazeInAppMessageManager.A(arg as BrazeUserChangeEvent)
            }
            13 -> {
                // requireArguments throws IllegalStateException when no arguments Bundle was set.
                // A missing or null requestKey becomes the IllegalStateException below.
                return (arg as TripNotificationsChooserFragment).requireArguments().getString("requestKey")
                    ?: throw IllegalStateException("Did you called TripNotificationsChooserFragment.newInstance(...)?")
            }
            14 -> {
                val fragment = arg as TomActionListFragment
                // The host may be the target fragment, the parent fragment or the activity
                val host = fragment.targetFragment as? ActionListHost
                    ?: fragment.parentFragment as? ActionListHost
                    ?: fragment.activity as? ActionListHost
                    ?: throw ApplicationBugException(
                        "Neither the target or parent fragments and attached activity is instance of "
                            + ActionListHost::class.java.simpleName
                    )
                // The first match in that order wins, so a target fragment implementing
                // ActionListHost is used even if the parent or activity implements it too.
                return host.provideActionList()
            }
            15 -> {
                val fragment = arg as ItinerarySuggestionFragment
                val context = fragment.requireContext()
                return ItinerarySuggestionFragment.Controller(fragment, context)
            }
            16 -> {
                val arguments = (arg as LinesSuggestionFragment).arguments
                var params: LinesFragmentParams? = null
                if (arguments != null) {
                    params = arguments.getParcelable<LinesFragmentParams>("params")
                }
                // A null arguments Bundle or an absent params entry leaves params null, and the !!
                // then throws NullPointerException.
                return params!!
            }
            17 -> {
                return (arg as StopSuggestionFragment).suggestionParams().stop
            }
            18 -> {
                val viewModel = arg as StopSuggestionViewModel
                val mediator = androidx.lifecycle.a0_2<Any?>()
                val source = viewModel.stopLiveData.value as androidx.lifecycle.b0_2<Any?>
                val updater = StopSuggestionUpdater(viewModel)
                // The stopLiveData value is read once and registered through l as the mediator's
                // source, with changes passed to a StopSuggestionUpdater inside an
                // ObserverWrapper. A later change of that value does not rewire this mediator.
                mediator.l(source, StopSuggestionViewModel.ObserverWrapper(updater))
                return mediator
            }
            19 -> {
                val activity = arg as MelreRexActivity
                val fragment: Fragment = activity.fragmentById(ViewIds.map_fragment)
                return MelreRexMapController(activity, fragment as MapFragment, activity.melreRexViewModel(), activity.mapPadding)
            }
            20 -> {
                val metroAreas = arg as MetroAreasData?
                return i3_2.e(metroAreas?.areas)
            }
            21 -> {
                val activity = arg as TripPlanActivity
                // Wraps the activity's default creation extras in an x5.b_2 so that b below can
                // store the parsed trip arguments in it.
                val extras = x5.b_2(activity.defaultViewModelCreationExtras)
                val data = activity.intent?.data
                if (data != null) {
                    val pair: Pair<TripPlanArgs?, Boolean> = try {
                        // The scheme test ignores case. Geo URIs never turn on auto-add; other
                        // URIs turn it on only when add_fav is exactly "1", so add_fav=true or a
                        // missing parameter gives false.
                        if ("geo".equals(data.scheme, ignoreCase = true)) {
                            TripPlanLocationMapper.fromGeoUri(data) to false
                        } else {
                            TripPlanLocationMapper.fromUri(data) to (data.getQueryParameter("add_fav") == "1")
                        }
                    } catch (e: Throwable) {
                        // Any Throwable from the mapping is reported through ch.c_2 as an
                        // ApplicationBugException and replaced by null args with auto-add off.
                        // Because of this, invoke still returns the extras instead of throwing.
                        ch.c_2.a().c(com.cytadex.commons.utils.ApplicationBugException("Failed to parse TripPlanArgs", e))
                        null to false
                    }
                    val (args, autoAddToFavorites) = pair
                    // Whenever intent data exists, the bundle carries both entries, and
                    // trip_plan_args may be null. Without data, the extras are returned with no
                    // bundle added.
                    val bundle = q4.d_2.a("trip_plan_args" to args, "auto_add_to_favorites" to autoAddToFavorites)
                    extras.b(androidx.lifecycle.m0_2.c, bundle)
                }
                return extras
            }
            22 -> {
                return a50.e_2(arg as AccountActionsHandler.Listener, 11)
            }
            23 -> {
                return com.braze.models.response.g_2.a(arg as com.braze.models.response.g_2)
            }
            24 -> {
                return ComponentActivity.C1(arg as ComponentActivity)
            }
            25 -> {
                return com.braze.requests.b_2.a(arg as com.braze.requests.b_2)
            }
            26 -> {
                val descriptor = arg as fh0.w1_2
                // Reads descriptor.k's value as an array of dh0.f_2 and passes it with the
                // descriptor to fh0.x1_2.a. An array of another type throws ClassCastException.
                return fh0.x1_2.a(descriptor, (descriptor.k as hd0.h_2).value as Array<dh0.f_2>)
            }
            27 -> {
                // Drop an empty leading segment (if more follow) and an empty trailing segment
                val segments = arg as ArrayList<*>
                // Examples: ["", "a", "b"] gives [a, b] and ["a", ""] gives [a]. [""] gives [],
                // because a lone segment counts only as trailing (start 0, end 0), and ["", ""]
                // gives [] with start 1 and end 1. The result is a subList view backed by arg.
                return if (segments.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    segments.subList(
                        if ((segments.first() as CharSequence).length == 0 && segments.size > 1) 1 else 0,
                        if ((segments.last() as CharSequence).length == 0) segments.lastIndex else segments.lastIndex + 1
                    )
                }
            }
            28 -> {
                // The when has no else branch, so these four constants cover every
                // FeatureTypeInternal value, numbered 0 to 3 in the listed order.
                return when ((arg as i0.a_2).a()) {
                    FeatureTypeInternal.DYNAMIC_RANGE -> 0
                    FeatureTypeInternal.FPS_RANGE -> 1
                    FeatureTypeInternal.VIDEO_STABILIZATION -> 2
                    FeatureTypeInternal.IMAGE_FORMAT -> 3
                }
            }
            else -> {
                // Every caseId outside 0 to 28, negatives included, lands here, so an unexpected
                // id fails at this cast unless arg is a util.b_2.
                return com.braze.requests.util.b_2.a(arg as com.braze.requests.util.b_2)
            }
        }
    }
}
