/*
 * Maps an integer case index, fixed at construction, to the value produced each time invoke is
 * called, so one class can serve as many distinct no-argument functions. invoke switches on the
 * index. Most cases delegate to a static or companion call in push, in-app message or SDK code, a
 * few return constants after reading a field, and case 4 throws instead of returning. Any index
 * outside 0 to 28 falls to the default and yields a boxed 0.0F. The object holds no state besides
 * the index, so repeated calls on one instance always take the same branch.
 */
package app.dispatch4;

import androidx.compose.foundation.text.selection.c1_2;
import androidx.compose.material3.b2_2;
import androidx.compose.material3.b4_2;
import androidx.compose.material3.j_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.q_2;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.zalririx.sdk.api.domains.DailyReceiptConfigRequirement;
import com.zalririx.sdk.internal.adapters.https.model.CompanionRest;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

/**
 * A `Function0` that returns, chosen by its case index, a constant or the
 * result of a no-argument call.
 * <p>
 * One case stands for a default provider that must never be called and throws.
 * </p>
 */
public final class DefaultValueFunction implements Function0 {
    /**
     * Selects the branch taken by invoke; it is final, so an instance can never switch to another
     * case after construction.
     */
    public final int index;
    /**
     * No range check happens here; an index with no matching case is accepted and later served by
     * the default branch.
     */
    public DefaultValueFunction(int index) {
        this.index = index;
    }
    @Override
    public final Object invoke() {
        // There is no bounds check, so negative indexes and those above 28 reach the default
        // branch rather than failing.
        switch (index) {
            case 0:
                return com.braze.models.outgoing.h_2.b();
            case 1:
                return c1_2.b;
            case 2:
                {
                    // The float read is never used; the case returns b2_2.a, whatever that field
                    // holds at call time.
                    float value = j_2.a;
                    return b2_2.a;
                }
            case 3:
                {
                    // The local is read and discarded, so the case yields Boolean.FALSE whatever
                    // the field holds.
                    o3_2 local = b4_2.a;
                    return Boolean.FALSE;
                }
            case 4:
                {
                    // The message is passed to q_2.b first; the throw that follows means the
                    // branch can never complete normally, even if that call returns.
                    q_2.b("Unexpected call to default provider");
                    throw new KotlinNothingValueException();
                }
            case 5:
                return com.braze.models.outgoing.event.a_2.a();
            case 6:
                return com.braze.models.outgoing.event.b_2.b();
            case 7:
                return BrazeNotificationActionUtils.b();
            case 8:
                return ((BrazeNotificationFactory.Companion) null).b();
            case 9:
                return ((BrazeNotificationStyleFactory.Companion) null).a();
            case 10:
                return ((BrazeNotificationStyleFactory.Companion) null).l();
            case 11:
                return BrazeNotificationUtils.n();
            case 12:
                return BrazeNotificationUtils.L();
            case 13:
                return BrazeNotificationUtils.w();
            case 14:
                return BrazeNotificationUtils.Y();
            case 15:
                return BrazePushReceiver.Companion.c();
            case 16:
                return NotificationTrampolineActivity.b();
            case 17:
                return BrazeInAppMessageManager.B();
            case 18:
                return BrazeInAppMessageManager.v();
            case 19:
                return BrazeInAppMessageManager.t();
            case 20:
                return BrazeInAppMessageManager.w();
            case 21:
                return DefaultInAppMessageViewWrapper.i();
            case 22:
                return DefaultInAppMessageViewWrapper.u();
            case 23:
                return InAppMessageBackEventHandler$1$inAppMessageBackAnimationCallback$1.b();
            case 24:
                return DefaultInAppMessageViewLifecycleListener.g();
            case 25:
                return BackgroundInAppMessagePreparer.j();
            case 26:
                return DailyReceiptConfigRequirement.c();
            case 27:
                return CompanionRest.UnknownType.c();
            case 28:
                return com.zalririx.sdk.internal.services.position.status.b_2.d();
            default:
                // Returned as a boxed Float because invoke returns Object, so callers must unbox
                // or cast it.
                return 0.0F;
        }
    }
}
