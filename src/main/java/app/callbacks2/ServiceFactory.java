/*
 * Returns one value from invoke, picked by an int selector fixed at construction: 29 numbered
 * cases and a fallback for any other number. Kinds 1 and 2 build a new object on each call, and
 * kind 3 returns a shared singleton. Most of the rest return whatever a static accessor on a push,
 * notification, web view, in-app message or config class gives back. The fallback hands
 * Boolean.FALSE to i3_2.e, so an unknown kind still yields a result rather than an exception.
 */
package app.callbacks2;

import androidx.compose.material3.q6_2;
import androidx.compose.runtime.i3_2;

import defaults.DefaultValue;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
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
import com.zalririx.sdk.api.domains.ClassLevelConfigRequirement;

import kotlin.jvm.functions.Function0;

import measure.SizedMeasure;

/**
 * Produces a value chosen by {@code kind} when invoked.
 */
public final class ServiceFactory implements Function0 {

    /**
     * Chooses the case. The value is final, so a given instance follows the same branch on every
     * invoke.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ViewUtils.e();
            // Kind 1 yields a fresh SizedMeasure built from 48 on each call, and kind 2 likewise
            // yields a new q6_2.
            case 1: return new SizedMeasure(48);
            case 2: return new q6_2();
            case 3: return DefaultValue.INSTANCE;
            case 4: return BrazeNotificationActionUtils.i();
            case 5: return BrazeNotificationFactory.a();
            case 6: return ((BrazeNotificationStyleFactory.Companion) null).o();
            case 7: return ((BrazeNotificationStyleFactory.Companion) null).m();
            case 8: return BrazeNotificationUtils.q();
            case 9: return BrazeNotificationUtils.P();
            case 10: return BrazeNotificationUtils.j0();
            case 11: return BrazeNotificationUtils.e0();
            case 12: return BrazePushReceiver.Companion.m();
            case 13: return BrazePushReceiver.Companion.v();
            case 14: return NotificationTrampolineActivity.f();
            case 15: return BrazeWebViewClient.f();
            case 16: return BannerJavascriptInterface.f();
            case 17: return ContentCardsFragment.z1();
            case 18: return BrazeInAppMessageManager.Z();
            case 19: return BrazeInAppMessageManager.e0();
            case 20: return BrazeInAppMessageManager.x();
            case 21: return BrazeInAppMessageManager.f0();
            case 22: return BrazeInAppMessageManager.R();
            case 23: return DefaultInAppMessageViewWrapper.f();
            case 24: return DefaultInAppMessageViewWrapper.j();
            case 25: return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.a();
            case 26: return DefaultInAppMessageViewLifecycleListener.e();
            case 27: return BackgroundInAppMessagePreparer.n();
            case 28: return ClassLevelConfigRequirement.c();
        }
        // Any kind above 28 or below 0, for example 29, ends here.
        return i3_2.e(Boolean.FALSE);
    }
}
