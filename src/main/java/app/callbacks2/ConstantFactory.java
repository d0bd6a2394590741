/*
 * Holds an int selector and, each time invoke runs, returns the value for that selector from a
 * table of 29 numbered cases, with one further lookup after the switch for any other number. Most
 * cases call a static accessor on a push, in-app message or SDK class and hand its result back
 * unchanged. A few cases build a fresh object instead, so those kinds give a new instance on every
 * call. The selector is set once in the constructor and never changes, so one instance always
 * takes the same branch.
 */
package app.callbacks2;

import androidx.compose.foundation.y1_2;
import androidx.compose.runtime.i3_2;

import com.braze.models.response.m_2;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.support.ViewUtils;
import com.zalririx.sdk.api.domains.user.payment.PaymentProviderType;
import com.zalririx.sdk.internal.domains.TrackingEventSource;
import com.cytadex.analytics.AnalyticsFlowKey;

import dispatch.DispatcherBase;
import dispatch.DispatcherHolder;

import serialization.ElementSerializer;
import serialization.ListSerializer;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.u0_2;

import measure.PackedMeasure;

/**
 * Produces a value chosen by {@code kind} when invoked.
 */
public final class ConstantFactory implements Function0 {

    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negatives included, reaches the lookup after the switch.
     */
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ViewUtils.d();
            case 1: return new y1_2(0);
            case 2: return new PackedMeasure(0L);
            case 3: {
                // Read only to make sure the owning class is initialized.
                DispatcherBase dispatcher = u0_2.a;
                return DispatcherHolder.DEFAULT;
            }
            // Kind 4 never returns a value. Every call throws IllegalStateException with a message
            // naming the absent local, so a caller that reaches it learns that the value was never
            // supplied.
            case 4: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Kind 5 gives a fresh ByteArrayOutputStream whose buffer starts at 4096 bytes. The
            // buffer still grows past that when writes need more room.
            case 5: return new ByteArrayOutputStream(4096);
            case 6: return ((BrazeNotificationStyleFactory.Companion) null).e();
            case 7: return ((BrazeNotificationStyleFactory.Companion) null).f();
            case 8: return BrazeNotificationUtils.N();
            case 9: return BrazeNotificationUtils.n0();
            case 10: return BrazeNotificationUtils.c();
            case 11: return BrazeNotificationUtils.F();
            case 12: return BrazeNotificationUtils.j();
            case 13: return NotificationTrampolineActivity.a();
            case 14: return BrazeInAppMessageManager.e();
            case 15: return BrazeInAppMessageManager.h0();
            case 16: return BrazeInAppMessageManager.G();
            case 17: return DefaultInAppMessageViewWrapper.c();
            case 18: return DefaultInAppMessageViewLifecycleListener.j();
            case 19: return PaymentProviderType.c();
            case 20: return TrackingEventSource.c();
            case 21: return AnalyticsFlowKey.SUPPORTED_TRANSIT_AGENCIES_ACTIVITY;
            // Kind 22 builds a new list serializer around the shared element serializer instance
            // on every call.
            case 22: return new ListSerializer<>(ElementSerializer.INSTANCE);
            case 23: return i3_2.e(null);
            case 24: return m_2.c();
            case 25: return com.braze.requests.a_2.g();
            case 26: return com.braze.requests.j_2.l();
            case 27: return com.braze.requests.framework.d_2.c();
            case 28: return Unit.INSTANCE;
        }
        // Reached for any kind outside 0 to 28, such as 29 or -1.
        return ((ContentCardsDataStoreProvider.Companion) null).a();
    }
}
