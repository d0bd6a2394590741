/*
 * Supplies one zero-argument value per instance, chosen by a fixed selector. Most branches return
 * a static helper's result or a constant analytics flow key. Branch 2 holds the real logic: it
 * looks up the window layout component and picks an adapter class by the reported extensions
 * level. It returns null when no component can be obtained or when any step throws. Selectors
 * outside 0 to 28 fall through to the flow key from TimeDescriptionBottomSheetDialogFragment.
 */
package app.dispatch4

import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.lifecycle.b0_2
import androidx.window.extensions.layout.WindowLayoutComponent

import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.push.NotificationTrampolineActivity
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.mot.purchase.MotRetryActivationActivity
import com.cytadex.app.time.TimeDescriptionBottomSheetDialogFragment
import com.cytadex.app.usebutton.UseButtonActivity

class UiFactorySupplier(@JvmField val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> com.braze.models.outgoing.d_2.b()
        1 -> {
            // Read only so that the class is initialized first.
            InteractiveComponentSizeKt.a
            true
        }
        2 -> {
            // backend stays null when the class loader is null, when the component lookup returns
            // null, or when anything below throws.
            var backend: k7.a_2? = null
            try {
                val classLoader = androidx.window.layout.f_2::class.java.classLoader
                if (classLoader != null) {
                    val component: WindowLayoutComponent? =
                        androidx.window.layout.e_2(classLoader, i7.d_2(classLoader)).a()
                    if (component != null) {
                        // A new d_2 is built for the adapter instead of reusing the one passed to
                        // e_2 above.
                        val consumerAdapter = i7.d_2(classLoader)
                        val extensionsLevel = i7.f_2.a()
                        // Levels are checked from the highest down: 9 or more picks d_2, 6 to 8
                        // picks c_2, 2 to 5 picks b_2, exactly 1 picks the extensions a_2, and 0
                        // or less gets a plain k7.a_2(). For example, level 7 selects c_2.
                        backend = if (extensionsLevel >= 9) {
                            k7.d_2(component, consumerAdapter)
                        } else if (extensionsLevel >= 6) {
                            k7.c_2(component, consumerAdapter)
                        } else if (extensionsLevel >= 2) {
                            k7.b_2(component, consumerAdapter)
                        } else if (extensionsLevel == 1) {
                            androidx.window.layout.adapter.extensions.a_2(component, consumerAdapter)
                        } else {
                            k7.a_2()
                        }
                    }
                }
            } catch (e: Throwable) {
                // Window extensions are unavailable, so there is no backend.
            }
            backend
        }
        3 -> {
            // The marker read only forces UseButtonActivity to initialize, and the USE_BUTTON key
            // is what the caller gets.
            UseButtonActivity.INIT_MARKER
            AnalyticsFlowKey.USE_BUTTON
        }
        4 -> AnalyticsFlowKey.UNIFIED_WALLET_HOME_FRAGMENT
        5 -> BrazeNotificationPayload.Companion.e()
        6 -> BrazeFirebaseMessagingService.Companion.b()
        7 -> BrazeNotificationStyleFactory.Companion.q()
        8 -> BrazeNotificationUtils.g()
        9 -> BrazeNotificationUtils.E()
        10 -> BrazeNotificationUtils.d()
        11 -> BrazeNotificationUtils.i0()
        12 -> BrazePushReceiver.Companion.j()
        13 -> NotificationTrampolineActivity.g()
        14 -> UserJavascriptInterfaceBase.b()
        15 -> BannerJavascriptInterface.g()
        16 -> ContentCardsFragment.B1()
        17 -> BrazeInAppMessageManager.H()
        18 -> BrazeInAppMessageManager.o()
        19 -> BrazeInAppMessageManager.p()
        20 -> BrazeInAppMessageManager.M()
        21 -> DefaultInAppMessageViewWrapper.t()
        22 -> `InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1`.d()
        23 -> DefaultInAppMessageViewLifecycleListener.b()
        24 -> BackgroundInAppMessagePreparer.e()
        25 -> InAppMessageViewUtils.a()
        // Each call creates a new b0_2 instead of returning a shared one.
        26 -> b0_2<Any?>()
        // This key comes from the core analytics model package, which is a different
        // AnalyticsFlowKey type from the one imported at the top.
        27 -> com.cytadex.core.analytics.model.AnalyticsFlowKey.DASHBOARD_HOME_FRAGMENT
        28 -> {
            // DEFAULT_STATE is read only for class initialization before the key is returned.
            MotRetryActivationActivity.DEFAULT_STATE
            AnalyticsFlowKey.MOT_RETRY_ACTIVATION_ACTIVITY
        }
        else -> TimeDescriptionBottomSheetDialogFragment.getTimeComponentFlowKey()
    }
}
