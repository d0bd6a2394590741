/*
 * Maps an int selector, fixed at construction, to one value returned from invoke: 29 numbered
 * cases plus a fallback that builds a new b0_2 for any other number. Most cases forward to a
 * static accessor on a push, in-app message, web view or SDK domain class. Kinds 1 and 3 first
 * read a static field on a second class and then return a static value, and kind 2 builds a new
 * za_2 on each call. Nothing else is stored, so two instances with the same kind behave the same.
 */
package app.callbacks2;

import androidx.compose.material3.a2_2;
import androidx.compose.material3.za_2;
import androidx.lifecycle.b0_2;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.ViewUtils;
import com.zalririx.sdk.api.domains.ConfigRequirement;
import com.zalririx.sdk.internal.adapters.https.model.CheckInStationSourceRest;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.payment.wallet.center.WalletItemsListActivity;

import kotlin.jvm.functions.Function0;

/**
 * Produces a value chosen by {@code kind} when invoked.
 */
public final class DefaultValueFactory implements Function0 {

    /**
     * Set only by the constructor. Values 0 to 28 pick a case, and every other value, negatives
     * included, falls to the new b0_2 after the switch.
     */
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return ViewUtils.g();
            case 1: {
                // Read only to make sure the owning class is initialized.
                float value = androidx.compose.material3.j_2.a;
                return a2_2.a_5;
            }
            // Kind 2 creates a new za_2 on every call, passing null for all thirteen object
            // arguments and 32767 as the final int, so callers never share the returned instance.
            case 2: return new za_2(null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
            case 3: {
                // Read only to make sure the activity class is initialized.
                int value = WalletItemsListActivity.INIT_MARKER;
                return AnalyticsFlowKey.WALLET_ITEMS_LIST_ACTIVITY;
            }
            case 4: return ((BrazeNotificationStyleFactory.Companion) null).j();
            case 5: return ((BrazeNotificationStyleFactory.Companion) null).t();
            case 6: return BrazeNotificationUtils.M();
            case 7: return BrazeNotificationUtils.R();
            case 8: return BrazeNotificationUtils.K();
            case 9: return BrazeNotificationUtils.U();
            case 10: return BrazePushReceiver.Companion.k();
            case 11: return NotificationTrampolineActivity.e();
            case 12: return BrazeWebViewClient.c();
            case 13: return BannerJavascriptInterface.d();
            case 14: return ContentCardsFragment.v1();
            case 15: return BrazeInAppMessageManager.T();
            case 16: return BrazeInAppMessageManager.F();
            case 17: return BrazeInAppMessageManager.z();
            case 18: return BrazeInAppMessageManager.n();
            case 19: return BrazeInAppMessageManager.g0();
            case 20: return DefaultInAppMessageViewWrapper.a();
            case 21: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.c();
            case 22: return DefaultInAppMessageViewLifecycleListener.h();
            case 23: return BackgroundInAppMessagePreparer.h();
            case 24: return BackgroundInAppMessagePreparer.m();
            case 25: return ConfigRequirement.c();
            case 26: return CheckInStationSourceRest.b();
            case 27: return com.zalririx.sdk.internal.services.position.status.b_2.e();
            case 28: return com.zalririx.sdk.internal.stateMachine.domains.a_2.f();
        }
        // Fallback for any kind outside 0 to 28. For example, kind 29 yields a fresh b0_2 on each
        // invoke rather than a shared one.
        return new b0_2<>();
    }
}
