/*
 * Maps a selector fixed at construction to one zero-argument action, so a single Function0 class
 * can act as many different suppliers. Every invoke call evaluates the matching branch again. Most
 * branches forward to a static helper and return its result. Some read a static field only to
 * force class initialization, then return a value or null. Any selector outside 0 to 28 yields a
 * new b0_2.
 */
package app.dispatch4

import androidx.activity.compose.l_2
import androidx.compose.foundation.DefaultDebugIndication
import androidx.compose.foundation.text.x_2
import androidx.compose.foundation.w0_2
import androidx.compose.material3.b_2
import androidx.compose.material3.x1_2
import androidx.lifecycle.b0_2

import com.braze.models.outgoing.BrazeProperties
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$createAnimationListener$1`
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener
import com.braze.ui.support.ViewUtils
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.domains.ConnectivityEvent
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.contentcards.ContentCardFlowOperator
import com.cytadex.braze.contentcards.DashboardSectionContentCard

import java.util.UUID

import n3.k_2

/**
 * selector picks the branch on every invoke. Nothing checks its range, so a bad value silently
 * falls through to the else branch instead of failing.
 */
class MiscFactorySupplier(@JvmField val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> BrazeProperties.b()
        1 -> ViewUtils.c()
        2 -> {
            // Read only so that the class is initialized first.
            l_2.a
            null
        }
        3 -> {
            // As in branch 2, the read is only for initialization, but here the caller gets
            // DefaultDebugIndication instead of null.
            w0_2.a
            DefaultDebugIndication
        }
        4 -> {
            x_2.a
            null
        }
        5 -> k_2(0L)
        6 -> {
            // b_2.a is read only for its initialization side effect, and x1_2.a becomes the
            // result. The order of the two reads is the order in which the classes initialize.
            b_2.a
            x1_2.a
        }
        // Each call returns a new random UUID, so this supplier never hands out the same value
        // twice.
        7 -> UUID.randomUUID()
        8 -> n3.g_2(0)
        9 -> BrazeNotificationActionUtils.f()
        10 -> BrazeNotificationStyleFactory.Companion.d()
        11 -> BrazeNotificationStyleFactory.Companion.i()
        12 -> BrazeNotificationUtils.k()
        13 -> BrazeNotificationUtils.c0()
        14 -> BrazeNotificationUtils.m()
        15 -> BrazeNotificationUtils.r()
        16 -> BrazeNotificationUtils.f0()
        17 -> BrazePushReceiver.Companion.f()
        18 -> BrazeInAppMessageManager.i()
        19 -> BrazeInAppMessageManager.D()
        20 -> BrazeInAppMessageManager.s()
        21 -> BrazeInAppMessageManager.C()
        22 -> DefaultInAppMessageViewWrapper.n()
        23 -> `DefaultInAppMessageViewWrapper$createAnimationListener$1`.a()
        24 -> DefaultInAppMessageViewLifecycleListener.d()
        25 -> DefaultInAppMessageWebViewClientListener.i()
        26 -> PaymentMethodType.c()
        27 -> ConnectivityEvent.RadioAccessTechnology.c()
        28 -> {
            // Each call builds a new operator over the content-card flow held by the BrazeManager
            // singleton. The operator is limited to DashboardSectionContentCard and gets a final
            // argument of 0, so callers do not share one operator instance.
            val cytadexContentCardsFlow = BrazeManager.getInstance().contentCards.cytadexContentCardsFlow
            ContentCardFlowOperator(cytadexContentCardsFlow, DashboardSectionContentCard::class.java, 0)
        }
        else -> b0_2<Any?>()
    }
}
