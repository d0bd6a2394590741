/*
 * Zero-argument supplier whose invoke returns one of 30 results picked by the index a fixed at
 * construction. Indexes 0 and 3 give Unit, 1 gives a boxed 1.0f, and 2 builds a new a8 from eight
 * z7_2 fields. Indexes 4 through 27 each return whatever one static or companion library method
 * returns, and 28 and any other index give an AnalyticsFlowKey constant. Nothing is cached, so
 * each invoke evaluates its branch again.
 */
package androidx.activity.compose;

import androidx.compose.material3.a8;
import androidx.compose.material3.z7_2;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.zalririx.sdk.api.domains.ImageFormat;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.actions.notifications.TripNotificationCancelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplier whose result is selected by the index given at construction.
 */
public final class h_2 implements Function0 {
    public final int a;

    public h_2(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        // Indexes outside 0 to 28, negative ones included, reach the default branch and yield
        // CHAT_BOT_ACTIVITY.
        switch (this.a) {
            case 0:
                return Unit.INSTANCE;

            case 1:
                return Float.valueOf(1.0f);

            case 2:
                // A fresh a8 is created on every call; note that z7_2.f is passed before z7_2.e,
                // so the argument order does not follow the field letters.
                return new a8(z7_2.a, z7_2.b, z7_2.c, z7_2.d, z7_2.f, z7_2.e, z7_2.g, z7_2.h);

            case 3:
                return Unit.INSTANCE;

            case 4:
                // Cases 4 to 27 return the callee's result directly, so any exception it throws
                // reaches the caller of invoke.
                return BrazeFirebaseMessagingService.Companion.d();

            case 5:
                return BrazeNotificationActionUtils.c();

            case 6:
                return ((BrazeNotificationStyleFactory.Companion) null).s();

            case 7:
                return ((BrazeNotificationStyleFactory.Companion) null).u();

            case 8:
                return BrazeNotificationUtils.v();

            case 9:
                return BrazeNotificationUtils.C();

            case 10:
                return BrazeNotificationUtils.I();

            case 11:
                return BrazeNotificationUtils.l0();

            case 12:
                return BrazeNotificationUtils.d0();

            case 13:
                return BrazePushReceiver.Companion.b();

            case 14:
                return BrazeDeeplinkHandler.b();

            case 15:
                return BrazeWebViewClient.a();

            case 16:
                return BrazeContentCardUtils.a();

            case 17:
                return BrazeInAppMessageManager.f();

            case 18:
                return BrazeInAppMessageManager.S();

            case 19:
                return BrazeInAppMessageManager.N();

            case 20:
                return BrazeInAppMessageManager.g();

            case 21:
                return DefaultInAppMessageViewWrapper.v();

            case 22:
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();

            case 23:
                return DefaultInAppMessageViewLifecycleListener.l();

            case 24:
                return DefaultInAppMessageWebViewClientListener.h();

            case 25:
                return BackgroundInAppMessagePreparer.f();

            case 26:
                return BackgroundInAppMessagePreparer.c();

            case 27:
                return ImageFormat.c();

            case 28:
                int unsetValue = TripNotificationCancelActivity.UNSET_VALUE;
                // Index 28 always yields TRIP_NOTIFICATIONS; the value read into the local does
                // not affect the result.
                return AnalyticsFlowKey.TRIP_NOTIFICATIONS;

            default:
                return AnalyticsFlowKey.CHAT_BOT_ACTIVITY;
        }
    }

    /**
     * The source argument is not read; the index is fixed at 3, so invoke on this instance always
     * returns Unit.INSTANCE.
     */
    public h_2(androidx.room.m_2 source) {
        this.a = 3;
    }
}
