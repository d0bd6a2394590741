/*
 * Implements many unrelated one-argument callbacks in one Function1 class, where the integer kind
 * picks the branch and target is the value that branch works on. Each branch first casts target
 * and the argument to the types it expects, so a kind paired with the wrong objects fails with a
 * ClassCastException. Results differ by branch: Unit for branches that only act, a String for the
 * formatting kinds 5, 19 and 20, a Float for the pager scroll, and false for the default. The
 * branches share no state with one another; any state they change lives in the objects they are
 * given.
 */
package app.dispatch2

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.lazy.c0_2
import androidx.compose.foundation.pager.f0_2
import androidx.compose.foundation.pager.j0_2
import androidx.compose.foundation.pager.o0_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.n3_2
import androidx.compose.runtime.r3
import androidx.compose.ui.graphics.i1_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.layout.e1_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.f1_2
import androidx.compose.ui.text.input.d0_2
import androidx.compose.ui.text.input.e0_2
import androidx.compose.ui.text.input.j_2
import androidx.compose.ui.text.input.k_2
import androidx.compose.ui.text.input.m_2
import androidx.compose.ui.text.input.t_2
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.compose2.x_2
import com.zalririx.sdk.api.ApiBaseUrl
import com.zalririx.sdk.api.ZalririxSdkBuilder
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.api.oidc.ClientId
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.google.android.material.textfield.v_2
import com.google.firebase.datastorage.JavaDataStorage
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.actions.notifications.TripNotificationCancelActivity
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.tod.model.TodPassengerPinCodeActionInfo
import com.cytadex.app.tod.pincode.TodAutonomousRidePinCodeDialogFragment
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.network.auth.AccessTokenAuthProvider
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.extension.FlowExtKt
import com.cytadex.feature.tripplan.model.UiInput
import com.cytadex.map.collections.category.CategoryMapItemSource
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.account.subscription.AccountSubscriptionViewModel
import com.cytadex.payment.contacts.model.AddContactInfoType
import com.cytadex.request.RequestContext
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import hc0.a0_2
import hc0.y_2
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.http.auth.HeaderValueEncoding
import java.io.InputStream
import java.net.URL
import app.resources4.h0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import app.tripplan.leg.o_2
import s1.c2_2

/** A single [Function1] whose behaviour is chosen by [kind]; [target] is the captured value. */
class DispatchFunction2(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Keeps only lastCommand as the target of kind 5, which uses it to mark that command in the
     * formatted listing; editProcessor is not stored.
     */
    constructor(lastCommand: j_2, editProcessor: k_2) : this(lastCommand, 5)

    /**
     * Keeps the encoding, not the header value, as the target of kind 19, which uses it to choose
     * how each parameter value is written.
     */
    constructor(headerValue: ic0.a_2.a_3, encoding: HeaderValueEncoding) : this(encoding, 19)

    /**
     * Any kind outside 0 to 25, negatives included, falls through to the last branch.
     */
    override fun invoke(o: Any?): Any? = when (kind) {

        0 -> {
            val swipeButton = target as SwipeButton
            val list = o as ColorStateList
            // Applies the received ColorStateList through setTextColor on the button's g member.
            swipeButton.g.setTextColor(list)
            Unit
        }

        1 -> {
            val function = target as Function2<Any?, Any?, Any?>
            val item = o as c0_2
            // Passes the item's index and the result of a() to the two-argument function, then
            // drops that function's result.
            function.invoke(item.index, item.a())
            Unit
        }

        // Scrolls the pager by a pixel delta and returns how much of that delta counts as
        // consumed.
        2 -> {
            val pagerState = target as o0_2
            val delta = o as Float
            var floatValue = delta
            val currentPosition = j0_2.a(pagerState)
            val accumulated = pagerState.i + floatValue
            val rounded = vd0.c_2.c(accumulated)
            // Keeps the fractional remainder for the next scroll step.
            pagerState.i = accumulated - rounded
            if (!(Math.abs(floatValue) < 0.0001f)) {
                val requested = currentPosition + rounded
                // Keeps the target position within h and g; for example current 10, rounded 5 and
                // bounds 0 to 12 give coerced 12, consumed 2 and clamped true.
                val coerced = requested.coerceIn(pagerState.h, pagerState.g)
                val clamped = requested != coerced
                val consumed = coerced - currentPosition
                val consumedFloat = consumed.toFloat()
                pagerState.j = consumedFloat
                if (Math.abs(consumed) != 0L) {
                    pagerState.I.value = consumedFloat > 0.0f
                    pagerState.J.value = consumedFloat < 0.0f
                }
                val layoutInfo = pagerState.p.value as f0_2
                val consumedInt = consumed.toInt()
                val layoutDelta = -consumedInt
                val scrolledLayout = layoutInfo.l(layoutDelta)
                // When an approach layout b exists it has to shift as well, otherwise the already
                // shifted main layout is dropped and the fallback runs.
                val appliedLayout: f0_2? = if (scrolledLayout != null) {
                    val approachLayout = pagerState.b
                    if (approachLayout != null) {
                        val scrolledApproach = approachLayout.l(layoutDelta)
                        if (scrolledApproach != null) {
                            pagerState.b = scrolledApproach
                            scrolledLayout
                        } else {
                            null
                        }
                    } else {
                        scrolledLayout
                    }
                } else {
                    null
                }
                if (appliedLayout != null) {
                    // Applies the shifted layout through h and then writes Unit to E.
                    pagerState.h(appliedLayout, pagerState.a, true)
                    pagerState.E.value = Unit
                } else {
                    // Turns the consumed pixels into a fraction of state.q(); for example 30
                    // pixels against a q() of 300 raises the fraction by 0.1, and a q() of 0 adds
                    // nothing so there is no division by zero.
                    val scrollPosition = pagerState.d
                    val state = scrollPosition.a
                    val offsetFraction = scrollPosition.c
                    val fractionDelta = if (state.q() != 0) consumedInt.toFloat() / state.q() else 0.0f
                    val newFraction = (offsetFraction as d3_2).d() + fractionDelta
                    (offsetFraction as d3_2).l(newFraction)
                    (pagerState.A.value as androidx.compose.ui.layout.h1_2?)?.g()
                }
                // A clamped scroll reports only the distance it really moved, so in the example
                // above it returns 2.0; an unclamped one returns the whole original delta.
                floatValue = if (clamped) consumed.toFloat() else delta
            }
            floatValue
        }

        // Returns the range with linkStyles attached when its item is an f_2.b_2 or f_2.a_2 whose
        // b is null; any other range comes back as it was.
        3 -> {
            val linkStyles = target as x_2
            var range = o as androidx.compose.ui.text.b_2.d_2<androidx.compose.ui.text.b_2.a_2>
            val annotation = range.a
            if (annotation is androidx.compose.ui.text.f_2.b_2 && annotation.b == null) {
                // This call is the value of the if branch, so the rebuilt range becomes the result
                // without being assigned to range.
                androidx.compose.ui.text.b_2.d_2.a(range, androidx.compose.ui.text.f_2.b_2(annotation.a, linkStyles), 0, 14)
            } else {
                if (annotation is androidx.compose.ui.text.f_2.a_2 && annotation.b == null) {
                    range = androidx.compose.ui.text.b_2.d_2.a(range, androidx.compose.ui.text.f_2.a_2(annotation.a, linkStyles), 0, 14)
                }
                range
            }
        }

        4 -> {
            (target as androidx.compose.runtime.f0_2).a(o)
            Unit
        }

        // Builds one line of a listing of edit commands.
        5 -> {
            val lastCommand = target as j_2
            // The identity check (===) puts " > " only in front of the very instance held as
            // lastCommand; every other command gets three spaces so the names stay aligned.
            val command = o as j_2
            "${if (lastCommand === command) " > " else "   "}${
                when (command) {
                    is androidx.compose.ui.text.input.b_2 -> "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    is d0_2 -> "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                    is androidx.compose.ui.text.input.c0_2 -> command.toString()
                    is androidx.compose.ui.text.input.h_2 -> command.toString()
                    is androidx.compose.ui.text.input.i_2 -> command.toString()
                    is e0_2 -> command.toString()
                    is m_2 -> "FinishComposingTextCommand()"
                    is androidx.compose.ui.text.input.a_2 -> "BackspaceCommand()"
                    is t_2 -> command.toString()
                    is androidx.compose.ui.text.input.g_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                }
            }"
        }

        6 -> {
            val storage = target as JavaDataStorage
            val context = o as Context
            // Wraps the single object returned by e_2.a, built from the context and storage.a, in
            // a one-element list.
            listOf(androidx.datastore.preferences.e_2.a(context, storage.a, androidx.datastore.preferences.e_2.a))
        }

        7 -> {
            val activity = target as TripNotificationCancelActivity
            val analytics = activity.a
            val result = o as Result<*>
            // Both the success path and the failure path record an analytics event, show a long
            // toast and finish the activity.
            result.onSuccess {
                v_2.g(
                    um.c_2.a_2(AnalyticsEventKey.TRIP_NOTIFICATIONS_CANCELLATION),
                    AnalyticsAttributeKey.TYPE, "success", "build(...)", analytics
                )
                // Calls g_2.b with the activity and null before the success toast.
                com.cytadex.app.actions.notifications.g_2.b(activity, null)
                Toast.makeText(activity, activity.getString(com.cytadex.app.d0_2.live_arrival_update_cancel_success), Toast.LENGTH_LONG).show()
                activity.finish()
            }.onFailure {
                val eventBuilder = um.c_2.a_2(AnalyticsEventKey.TRIP_NOTIFICATIONS_CANCELLATION)
                eventBuilder.g(AnalyticsAttributeKey.TYPE, "error")
                eventBuilder.m(AnalyticsAttributeKey.ERROR_MESSAGE, it.message)
                analytics.addEvent(eventBuilder.a())
                // Uses the generic read-error string whenever e70.j_2.i finds no message for the
                // failure.
                val errorMessage = e70.j_2.i(it) ?: activity.getString(com.cytadex.app.d0_2.response_read_error_message)
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            Unit
        }

        8 -> {
            val fragment = target as StopSuggestionFragment
            val schedules = o as List<rt.d_2>
            val items = ArrayList<uu.i0_2<TransitLine, *>>()
            // Schedules whose line cannot be resolved, or whose reference get() returns null, are
            // skipped.
            for (lineSchedule in schedules) {
                val lineRef = fragment.W1().a(lineSchedule.a)
                if (lineRef != null) {
                    val line = lineRef.get() ?: continue
                    items.add(uu.i0_2(line, lineSchedule.c))
                }
            }
            // When no schedule resolves, every line in W1().f is listed with Schedule.b instead of
            // a real schedule.
            if (items.isEmpty()) {
                items.addAll(fragment.W1().f.map { uu.i0_2(it.get(), Schedule.b) })
            }
            val nextArrivalComparator = Schedule.w()
            // The result of fragment.p.a() decides which wrapper is put around the next-arrival
            // comparator.
            val compareFunction = if (fragment.p.a()) {
                androidx.compose.foundation.text.contextmenu.internal.c0_2(2, fragment, nextArrivalComparator)
            } else {
                r3(nextArrivalComparator, 1)
            }
            items.sortWith(com.cytadex.app.home.dashboard.suggestions.station.e_2(compareFunction))
            val adapter = fragment.w
                ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized")
            // Replaces the adapter's whole list and redraws every row; the adapter has to be set
            // first, otherwise an UninitializedPropertyAccessException is thrown.
            adapter.a = items
            adapter.notifyDataSetChanged()
            Unit
        }

        9 -> {
            val listener = target as com.cytadex.app.tod.center.subscriptions.a_2
            val text = o as String
            // Passes the text on to d() of the target.
            listener.d(text)
            Unit
        }

        10 -> {
            val fragment = target as TodAutonomousRidePinCodeDialogFragment
            val info = o as TodPassengerPinCodeActionInfo?
            if (info == null) {
                // A null info closes the dialog, and allowing state loss lets this run even after
                // the fragment's state has been saved.
                fragment.dismissAllowingStateLoss()
            } else {
                // Each view has to be set before info arrives, otherwise the matching
                // UninitializedPropertyAccessException is thrown.
                val titleView = fragment.h
                    ?: throw UninitializedPropertyAccessException("lateinit property titleView has not been initialized")
                titleView.setText(info.b)
                val instructionsView = fragment.i
                    ?: throw UninitializedPropertyAccessException("lateinit property instructionsView has not been initialized")
                UiUtils.B(instructionsView, info.d)
                val pinCodeView = fragment.j
                    ?: throw UninitializedPropertyAccessException("lateinit property pinCodeView has not been initialized")
                pinCodeView.setLength(info.a)
                val actionButton = fragment.k
                    ?: throw UninitializedPropertyAccessException("lateinit property actionButton has not been initialized")
                actionButton.setText(info.c)
            }
            Unit
        }

        11 -> {
            val tokenProvider = target as com.cytadex.core.network.auth.a_2
            val config = o as AuthConfig
            // Adds an AccessTokenAuthProvider built around the target to the providers list of the
            // Ktor auth config.
            config.a.add(AccessTokenAuthProvider(tokenProvider))
            Unit
        }

        12 -> {
            // The cast only checks the target's type; the result depends on the leg alone.
            target as com.cytadex.data.tripplan.itinerary.utils.a_2
            val leg = o as oz.h_2
            // Returns b for r_2 and o_2 legs and null for every other leg type.
            when (leg) {
                is oz.r_2 -> leg.b
                is o_2 -> leg.b
                else -> null
            }
        }

        13 -> {
            val zalririxConfig = target as i00.a_2
            val builder = o as ZalririxSdkBuilder
            builder.appDomain(AppDomain.of(zalririxConfig.a))
            builder.appName(AppName.of(zalririxConfig.b))
            builder.authorizationStyle(OpenIdConnectAuthorizationStyle(ClientId(zalririxConfig.c)))
            // The URL constructor throws MalformedURLException if the stored d string does not
            // form a valid URL.
            builder.apiBaseUrl(ApiBaseUrl(URL(zalririxConfig.d)))
            Unit
        }

        14 -> {
            val time = target as TripPlanTime
            val input = o as UiInput
            // Passes only the captured time to UiInput.a, together with the input, and returns the
            // object that call gives back.
            UiInput.a(input, null, null, null, null, null, time, 31)
        }

        15 -> {
            val state = target as n3_2<*>?
            val graphicsLayer = o as m0_2
            // With no state the scale is 1.0, and the same scale is passed to both k and u.
            val scale = if (state != null) (state.value as Number).toFloat() else 1.0f
            graphicsLayer.k(scale)
            graphicsLayer.u(scale)
            graphicsLayer.t0(i1_2.b)
            Unit
        }

        16 -> {
            val activity = target as AccountMySubscriptionActivity
            val result = o as Result<c50.a_2>
            val failed = result.isFailure
            val succeeded = !failed
            // The error code is computed only for a failure; a success records null.
            val errorCode = if (failed) e70.j_2.h(result.exceptionOrNull()) else null
            val eventBuilder = um.c_2.a_2(AnalyticsEventKey.CONTENT_SHOWN)
            eventBuilder.g(AnalyticsAttributeKey.TYPE, "account_subscriptions")
            eventBuilder.h(AnalyticsAttributeKey.SUCCESS, succeeded)
            eventBuilder.l(AnalyticsAttributeKey.ERROR_CODE, errorCode)
            activity.J2(eventBuilder.a())
            val recyclerView = activity.findViewById<RecyclerView>(c40.f_2.recycler_view)
            val error = result.exceptionOrNull()
            // A success fills the list from the result's data, while a failure shows the adapter
            // that e70.j_2.e builds from the error.
            val adapter: RecyclerView.Adapter<*> = if (error == null) {
                activity.a_2(result.getOrThrow().a)
            } else {
                e70.j_2.e(recyclerView.context, error)
            }
            recyclerView.adapter = adapter
            val button = activity.findViewById<Button>(c40.f_2.action_button)
            val divider = activity.findViewById<ImageView>(c40.f_2.divider)
            // Just one of the two UiUtils.F calls runs, 0 after a success and 8 after a failure,
            // because isFailure and a non-null exception always agree.
            if (!failed) {
                // The button's enabled state comes from b in the result, and the view model's e
                // flow is then collected with the activity and the button.
                button.isEnabled = result.getOrThrow().b
                FlowExtKt.b(
                    (activity.y.value as AccountSubscriptionViewModel).e, activity,
                    com.cytadex.payment.account.subscription.b_2(activity, button)
                )
                UiUtils.F(0, button, divider)
            }
            if (result.exceptionOrNull() != null) {
                UiUtils.F(8, button, divider)
            }
            Unit
        }

        17 -> {
            val fm = target as FragmentManager
            val type = o as AddContactInfoType
            // Passes the contact type's enum name to E() on the FragmentManager.
            fm.E(type.name)
        }

        18 -> {
            val source = target as f20.b_2
            val requestContext = o as RequestContext
            val context = requestContext.a
            val metroContext = requestContext.b
            val category: CategoryMapItemSource = source.a
            val urlResId = category.urlResId
            val protocolVersion = category.protocolVersion
            // Builds the URI from the CDN base-path resource, the category's URL resource and
            // protocol version, and the metro context.
            val uri = e70.v_2.f0(context, h0_2.server_path_cdn_resources_base_path, urlResId, protocolVersion, metroContext, null)
            // Returns a new e70.v_2 built from the request context, that URI and the f20.c_2
            // class.
            e70.v_2(requestContext, uri, f20.c_2::class.java)
        }

        // Writes one header parameter as name=value, with the value encoded as the target encoding
        // requires.
        19 -> {
            val encoding = target as HeaderValueEncoding
            val param = o as y_2
            "${param.a}=${when (encoding) {
                HeaderValueEncoding.QUOTED_WHEN_REQUIRED -> if (a0_2.a(param.b)) a0_2.b(param.b) else param.b
                HeaderValueEncoding.QUOTED_ALWAYS -> a0_2.b(param.b)
                HeaderValueEncoding.URI_ENCODE -> hc0.a_2.e(param.b, false)
            }}"
        }

        // Printing a collection that contains itself gives "(this Collection)" instead of
        // recursing forever, as the standard library's collection toString does.
        20 -> if (o === target) "(this Collection)" else o.toString()

        21 -> {
            val ref = target as Ref.ObjectRef<gh0.i_2<*>?>
            val subscriber = o as gh0.i_2<*>
            // Stores the subscriber in the shared reference so the caller can read it once the
            // callback returns.
            ref.element = subscriber
            Unit
        }

        22 -> {
            val owner = target as n0.j_2
            // Throws NullPointerException if n is null, so j() is reached only when n is set.
            owner.n!!
            owner.j(o)
            Unit
        }

        23 -> {
            val placeable = target as e1_2
            // Places the captured placeable at offset 0, 0 within the placement scope it receives.
            e1_2.a_2.w(o as e1_2.a_2, placeable, 0, 0)
            Unit
        }

        // Runs for each descendant visited during a traversal started from the consuming node.
        24 -> {
            val consumingNode = target as s1.a0_2
            val node = o as f1_2
            // Every visited node has to be an s1.a0_2, otherwise the cast throws.
            val childNode = node as s1.a0_2
            val insets: c2_2 = consumingNode.p
            // Setting o and calling X1 only when the value changed avoids repeated updates for
            // descendants that already hold the same value.
            if (childNode.o != insets) {
                childNode.o = insets
                childNode.X1()
            }
            // Skipping the subtree means descendants of a visited node are not reached by this
            // same traversal.
            TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }

        25 -> {
            val reader = target as nu.j_2
            val inputStream = o as InputStream
            // Returns whatever nu.r_2.b produces from the reader and the stream.
            nu.r_2.b(reader, inputStream)
        }

        else -> {
            // The default branch calls x0 with holder.a and returns false.
            val holder = target as yr.j_2
            (o as yr.j_2.a_2).x0(holder.a)
            false
        }
    }
}
