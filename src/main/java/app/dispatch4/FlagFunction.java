/*
 * Turns a fixed case index into the value invoke produces, letting one class stand in for 29
 * separate no-argument functions plus a default. Cases range from plain SDK calls to building a
 * callback-backed observer, running a guarded accessibility check against the application
 * instance, and returning analytics flow keys from two different packages. Each case is
 * independent of the others, and the only state is the final index. Every index outside 0 to 28
 * lands in the default branch, which returns a flow key.
 */
package app.dispatch4;

import androidx.compose.material3.p1_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.snapshots.t_2;
import androidx.lifecycle.b0_2;

import app.accessibility.AccessibilityHelper;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.support.ViewUtils;
import com.zalririx.sdk.api.services.tracking.domain.TravellerDraft;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.core.analytics.model.AnalyticsFlowKey;
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity;
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity;
import com.cytadex.ticketing.zalririx.journey.ZalririxAdditionalOptionsActivity;

import holder.HolderValues;
import holder.ValueHolder;

import kotlin.jvm.functions.Function0;

import payment.accountcontacts.IndexedCallback;

/**
 * A `Function0` that returns, chosen by its case index, a constant, a flag,
 * a new instance or the result of a no-argument call.
 */
public final class FlagFunction implements Function0 {
    /**
     * Chosen once by the caller; being final, it pins each instance to one branch for its whole
     * life.
     */
    public final int index;
    public FlagFunction(int index) {
        this.index = index;
    }
    @Override
    public final Object invoke() {
        // Any index other than 0 to 28, negatives included, reaches the default branch.
        switch (index) {
            case 0:
                return com.braze.models.outgoing.d_2.a();
            case 1:
                return ViewUtils.h();
            case 2:
                {
                    // A new observer wrapping an IndexedCallback with index 2 is built on every
                    // call, and e() runs on it before it is returned, so callers receive it only
                    // after that call has been made.
                    t_2 observer = new t_2(new IndexedCallback(2));
                    observer.e();
                    return observer;
                }
            case 3:
                {
                    // The field read is discarded; the case returns Boolean.TRUE regardless of its
                    // value.
                    o3_2 local = p1_2.a;
                    return Boolean.TRUE;
                }
            case 4:
                return com.braze.models.outgoing.event.a_2.b();
            case 5:
                return ((BrazeNotificationStyleFactory.Companion) null).k();
            case 6:
                return ((BrazeNotificationStyleFactory.Companion) null).g();
            case 7:
                return BrazeNotificationUtils.a0();
            case 8:
                return BrazeNotificationUtils.p();
            case 9:
                return BrazeNotificationUtils.a();
            case 10:
                return BrazePushReceiver.Companion.i();
            case 11:
                return BrazePushReceiver.Companion.q();
            case 12:
                return BrazeInAppMessageManager.J();
            case 13:
                return BrazeInAppMessageManager.j();
            case 14:
                return DefaultInAppMessageViewWrapper.p();
            case 15:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 16:
                return DefaultInAppMessageViewLifecycleListener.c();
            case 17:
                return DefaultInAppMessageWebViewClientListener.c();
            case 18:
                return BackgroundInAppMessagePreparer.q();
            case 19:
                return BackgroundInAppMessagePreparer.o();
            case 20:
                return InAppMessageViewUtils.c();
            case 21:
                return TravellerDraft.User.d();
            case 22:
                return com.zalririx.sdk.internal.stateMachine.domains.a_2.i();
            case 23:
                // A new instance per call, so two callers of this case never share one.
                return new b0_2<>();
            case 24:
                {
                    // Falls back to true when the check fails.
                    boolean skipAccessibility = true;
                    // Only Exception is caught; an Error thrown by the helper or by getInstance()
                    // still propagates out of invoke.
                    try {
                        skipAccessibility = AccessibilityHelper.shouldSkipAccessibility(CytadexAppApplication.getInstance());
                    } catch (Exception e) {}
                    // Autoboxed to Boolean because invoke returns Object.
                    return skipAccessibility;
                }
            case 25:
                // Java interns string literals, so every call on this case returns the same String
                // instance.
                return "live_navigation_benefits_popup";
            case 26:
                // Each call builds a separate holder seeded with HolderValues.INITIAL_VALUE, so
                // state held in one does not leak to another.
                return new ValueHolder<>(HolderValues.INITIAL_VALUE);
            case 27:
                {
                    // The value read here is unused. This case returns the AnalyticsFlowKey from
                    // com.cytadex.core.analytics.model, which is the imported one.
                    int defaultFlags = HistoryTripPlanActivity.DEFAULT_FLAGS;
                    return AnalyticsFlowKey.TRIP_HISTORY_ACTIVITY;
                }
            case 28:
                {
                    // The DEFAULT_INDEX read is discarded; only the flow key leaves this case.
                    int defaultIndex = ExternalPaymentAccountActivity.DEFAULT_INDEX;
                    // This is the AnalyticsFlowKey from com.cytadex.analytics, a different type
                    // from the one in case 27. The default branch returns this type too.
                    return com.cytadex.analytics.AnalyticsFlowKey.EXTERNAL_PAYMENT_ACCOUNT_ACTIVITY;
                }
            default:
                {
                    // The read of defaultValue is discarded as in cases 27 and 28, and every
                    // unmatched index receives the same ZALRIRIX_ADDITIONAL_OPTIONS key.
                    int defaultValue = ZalririxAdditionalOptionsActivity.defaultValue;
                    return com.cytadex.analytics.AnalyticsFlowKey.ZALRIRIX_ADDITIONAL_OPTIONS;
                }
        }

    }
}
