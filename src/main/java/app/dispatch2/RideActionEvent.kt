/*
 * Packs many small callbacks into one Kotlin function object whose `kind` picks the branch in
 * `invoke` and whose `target` is the object that branch acts on. The argument `p1` is cast to
 * whatever that branch expects, so pairing a kind with the wrong target or argument type fails
 * with ClassCastException. Branches cover UI updates, list lookup, session state changes, contact
 * selection, map state, file lookup, channel cancellation, filtering, push and geofence steps, and
 * text substitution layout. Most branches return Unit, some return a Boolean or an Int, and others
 * return whatever the call they wrap returns.
 */
package app.dispatch2

import android.widget.Toast
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.text.p0_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.k8
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.m0_2
import androidx.compose.ui.graphics.j1_2
import androidx.compose.ui.layout.e1_2
import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.text.b_2
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep
import com.zalririx.sdk.api.domains.user.PushToken
import com.zalririx.sdk.api.services.authentication.AuthState
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.commons.utils.UiUtils
import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.preferences.TripPlanPreferences
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.zalririx.ZalririxManager
import com.cytadex.zalririx.ZalririxSessionState
import com.cytadex.zalririx.PushTokenUpdateCallback
import com.cytadex.map.MapFragment
import com.cytadex.network.model.ServerId
import com.cytadex.payment.contacts.PaymentAccountAddContactActivity
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo
import com.cytadex.util.phone.PhoneContact
import files.FileRegistry
import filters.FilterHolder
import io.ktor.client.HttpClient
import io.ktor.utils.io.ByteChannel
import items.IdentifiedItem
import java.io.File
import logging.Logger
import maps.MapState
import push.PushTokens
import res.StringResources
import textlayout.AnnotatedTextNode
import textlayout.ParagraphLayoutCache
import wrappers.Outcome

/**
 * `target` is whatever object the chosen branch expects for `kind`.
 */
class RideActionEvent private constructor(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?> {
    /**
     * This constructor always yields kind 12 with the client as target; promisedResult is not
     * stored.
     */
    constructor(
        hf: HttpClient,
        promisedResult: io.ktor.client.statement.c_2
    ) : this(12, hf)

    /**
     * The arguments are swapped into (kind, target), so `label` becomes the kind.
     */
    constructor(distribution: Any?, label: Int) : this(label, distribution)

    override fun invoke(p1: Any?): Any? {
        val sellFrame = when (kind) {
            // Sets the swipe button's text with the value 4 passed to setTextWithVisibility.
            0 -> {
                val button = target as SwipeButton
                val sequence = p1 as CharSequence?
                UiUtils.setTextWithVisibility(button.textView, sequence, 4)
                Unit
            }
            1 -> {
                val scope: LazyLayoutSemanticsModifierNode = target as LazyLayoutSemanticsModifierNode
                // The item provider is fetched afresh on each call, so the count reflects the
                // current items.
                val itemProvider = scope.o.invoke()
                val count = itemProvider.getItemCount()
                var returnResult: Int? = null
                var v: Int = 0
                // Linear scan for the first index whose key equals p1 by equals; with keys [a, b,
                // b] and p1 = b the result is 1.
                while (v < count) {
                    if (itemProvider.e(v) != p1) {
                        v++
                    } else {
                        returnResult = v
                        break
                    }
                }
                // No match, including an empty list, gives -1.
                return returnResult ?: -1
            }
            2 -> {
                val scope: TextFieldSelectionManager = target as TextFieldSelectionManager
                val e0: m0_2? = p1 as m0_2?
                p0_2(scope, 0)
            }
            3 -> {
                val modApk: k8 = target as k8
                val sage: androidx.compose.ui.graphics.m0_2 = p1 as androidx.compose.ui.graphics.m0_2

                // Reads the current offset and the anchor position from the draggable state.
                val anchoredDraggableState = modApk.d
                val offset = (anchoredDraggableState.j as d3_2).d()
                val anchorPos = anchoredDraggableState.e().d()

                // Only an offset short of the anchor counts; at or past it the value is 0 and the
                // scale below stays 1.
                val overflow = if (offset < anchorPos) anchorPos - offset else 0.0f
                val normaledMin = overflow

                // The lower 32 bits of the size hold the height
                sage.u(
                    if (normaledMin > 0F) { 1 / ((Float.fromBits(sage.b().toInt()) + normaledMin) / Float.fromBits(sage.b().toInt())) } else { 1f }
                )
                // The value passed to t0 is fixed here rather than derived from the offset.
                sage.t0(j1_2.b(0.5f, 0f))
                return Unit
            }
            4 -> {
                val xfoX: e1_2 = target as e1_2
                e1_2.a_2.s(p1 as e1_2.a_2, xfoX, 0, 0)
                return Unit
            }
            // True when the item's id is in the target set.
            5 -> (target as Set<*>).contains((p1 as IdentifiedItem).id)
            6 -> {
                val introDiff: ZalririxManager = target as ZalririxManager
                val stateFlow = introDiff.authStateFlow
                val authState: AuthState = p1 as AuthState

                when (authState) {
                    is AuthState.Authorized -> {
                        Logger.debug("ZalririxManager", "onAuthorized()")
                        // The user is stored before any token work, because the token update below
                        // reads it back from the manager.
                        introDiff.user = authState.session.user
                        // The push token is sent only while the IS_ZALRIRIX_TOKEN_SENT preference
                        // is false or absent. The !! below throws if no token is stored.
                        if (!introDiff.getPreferences().getBoolean("IS_ZALRIRIX_TOKEN_SENT", false)) {
                            // Example of the flag: with it already true the token is not looked up
                            // or sent again, but the state still becomes LoggedIn.
                            val lastTokenSent: String = PushTokens.getToken(introDiff.context)!!
                            introDiff.user?.updatePushNotificationToken(
                                PushToken(lastTokenSent),
                                PushTokenUpdateCallback(introDiff)
                            )
                        }
                        stateFlow.value = ZalririxSessionState.LoggedIn
                    }
                    is AuthState.Unauthorized -> {
                        Logger.debug("ZalririxManager", "onUnauthorized()")
                        // set user to null
                        introDiff.user = null
                        // Clearing the user and publishing LoggedOut happen together, carrying the
                        // unauthorized context from the auth state.
                        val loggedOut = ZalririxSessionState.LoggedOut(authState.unauthorizedContext)
                        stateFlow.h(null, loggedOut)
                    }
                }
                return Unit
            }
            7 -> {
                // Returns a copy of the preferences with the new sort type; the original object is
                // not changed.
                val sortType = target as TripPlanSection.SortType
                (p1 as TripPlanPreferences).copy(sortType = sortType)
            }
            8 -> {
                val act: PaymentAccountAddContactActivity = target as PaymentAccountAddContactActivity
                // A null result throws at the !! below rather than showing the error toast.
                val result = p1 as Result<*>?
                if (result!!.exceptionOrNull() == null) {
                    // The phone number is turned into a string before being stored in the contact
                    // info, and the first and last fields are left null.
                    val info = result.getOrNull() as PhoneContact
                    val paymentAccountContactPersonalInfo = PaymentAccountContactPersonalInfo(
                        null,
                        info.firstName,
                        info.lastName,
                        info.email,
                        java.lang.String.valueOf(info.phoneNumber),
                        info.countryCode,
                        null
                    )
                    // Every registered contact selection listener receives the same info object,
                    // in iteration order.
                    val activeVmsList = act.getContactSelectionListeners()
                    val iterator = activeVmsList.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onContactSelected(paymentAccountContactPersonalInfo)
                    }
                } else {
                    // Any failure shows the generic error title as a long toast, and no listener
                    // is called.
                    Toast.makeText(act, StringResources.general_error_title, Toast.LENGTH_LONG).show()
                }
                return Unit
            }
            9 -> {
                val o: MapFragment = target as MapFragment
                val result: Outcome<*> = p1 as Outcome<*>
                // Only a successful outcome with a non-null value changes the map; failures and
                // empty values are ignored.
                if (result.success) {
                    val value = result.value
                    if (value != null) {
                        o.mapController.applyState(value as MapState)
                    }
                }
                // This branch yields null, not Unit.
                null
            }
            10 -> {
                val id = target as ServerId
                val busyIndicator: ItineraryLegsView.Listener = p1 as ItineraryLegsView.Listener
                // Forwards the stored leg id to the listener passed in.
                busyIndicator.onLegSelected(id)
                return Unit
            }
            11 -> {
                val leadAuthKey: FileRegistry = target as FileRegistry
                val leadAuthToken: File = p1 as File
                // Membership is checked by file name only, so two files with the same name in
                // different directories both match.
                leadAuthKey.entries.containsKey(leadAuthToken.name)
            }
            12 -> {
                val dependsVersion: HttpClient = target as HttpClient
                // A null throwable leaves the client untouched.
                val httpClient: Throwable? = p1 as Throwable?
                if (httpClient != null) {
                    dependsVersion.j.a(io.ktor.client.utils.a_2.e)
                }
                return Unit
            }
            13 -> {
                val allocation: ByteChannel = target as ByteChannel
                val version: Throwable? = p1 as Throwable?
                if (version != null && !allocation.g()) {
                    allocation.cancel(version)
                }
                return Unit
            }
            14 -> {
                val appLovinModule = target as FilterHolder
                val filter = appLovinModule.filter
                // Without a filter every element is accepted.
                if (filter != null) filter.accept(p1) else true
            }
            15 -> {
                // Returns whatever the subscription step returns for this type and user.
                SetPushNotificationSubscriptionStep.b(
                    target as NotificationSubscriptionType,
                    p1 as BrazeUser
                )
            }
            16 -> {
                val manager = target as BrazeGeofenceManager
                // Returns whatever BrazeGeofenceManager.h returns for this manager and location.
                BrazeGeofenceManager.h(manager, p1 as IBrazeLocation)
            }
            else -> {
                val t = target as AnnotatedTextNode
                val text: b_2 = p1 as b_2
                // Update the existing substitution layout, or create one for the new text
                t.textSubstitution?.let { a ->
                    if (text != a.substitution) {
                        // The text is only stored when it differs from the current substitution;
                        // equal text leaves the cache as it is.
                        a.substitution = text
                        val cache = a.layoutCache
                        if (cache != null) {
                            val style = t.style
                            val fontResolver = t.fontResolver
                            val overflow = t.overflow
                            val softWrap = t.softWrap
                            val maxLines = t.maxLines
                            val minLines = t.minLines
                            // The cache keeps the node's current style, font and line settings
                            // alongside the new text.
                            cache.text = text
                            // Compared before the style is replaced, so the old cached style is
                            // what the new one is checked against.
                            val sameLayout = style.hasSameLayoutAffectingAttributes(cache.style)
                            cache.style = style
                            if (!sameLayout) {
                                cache.stateBits = cache.stateBits shl 2
                                cache.paragraphIntrinsics = null
                                cache.layoutResult = null
                                cache.lastWidth = -1
                                cache.lastHeight = -1
                            }
                            cache.fontResolver = fontResolver
                            cache.overflow = overflow
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.minLines = minLines
                            // Placeholders are cleared and the measured results are dropped again
                            // on every change, whatever the style check decided.
                            cache.placeholders = emptyList()
                            cache.stateBits = (cache.stateBits shl 2) or 2L
                            cache.paragraphIntrinsics = null
                            cache.layoutResult = null
                            cache.lastWidth = -1
                            cache.lastHeight = -1
                        }
                    }
                } ?: run {
                    // First substitution: keeps the original text beside the new one and gives it
                    // its own layout cache.
                    val textDelegate = AnnotatedTextNode.Substitution(t.originalText, text)
                    val mLayout = ParagraphLayoutCache(
                        text,
                        t.style,
                        t.fontResolver,
                        t.overflow,
                        t.softWrap,
                        t.maxLines,
                        t.minLines,
                        emptyList()
                    )
                    // The density comes from the node's main layout cache, so both caches lay out
                    // text with the same density.
                    mLayout.setDensity(t.getLayoutCache().density)
                    textDelegate.layoutCache = mLayout
                    t.textSubstitution = textDelegate
                }
                // These calls run after either branch, including when the text was unchanged.
                f_2.f(t).T()
                f_2.f(t).S()
                n_2.a(t)
                // This branch always reports true.
                true
            }
        }

        // Branches that used return above leave invoke directly; the rest hand their value through
        // here.
        return sellFrame
    }
}
