/*
 * Resolves a fixed case index to the value invoke produces, so one class can back 29 no-argument
 * functions plus a default. Most cases delegate to static or companion calls in push, in-app
 * message, content card and SDK code. Others return a style constant, new instances from the maps
 * Compose library or androidx.lifecycle, a fresh value holder, analytics flow keys from two
 * packages, null or a string key. Apart from the final index the object keeps no state, so each
 * call on a given instance runs the same branch.
 */
package app.dispatch4;

import androidx.compose.material3.p1_2;
import androidx.compose.runtime.n0_2;
import androidx.lifecycle.b0_2;

import app.ui.compose2.TextStyleUtils;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.zalririx.sdk.api.services.tracking.domain.TravellerDraft;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity;

import holder.HolderValues;
import holder.ValueHolder;

import kotlin.jvm.functions.Function0;

/**
 * A `Function0` that returns, chosen by its case index, a constant, a new
 * instance or the result of a no-argument call.
 */
public final class ValueFunction implements Function0 {
    /**
     * Final, so the branch chosen at construction never changes for the life of the instance.
     */
    public final int index;
    public ValueFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Negative indexes and those above 28 all reach the default branch instead of failing.
        switch (index) {
            case 0:
                return BrazeProperties.c();
            case 1:
                {
                    // Only touches the field; the result is null.
                    n0_2 provider = androidx.compose.foundation.text.contextmenu.provider.h_2.a;
                    return null;
                }
            case 2:
                return p1_2.e();
            case 3:
                // Reads the static field at call time and returns that same reference to every
                // caller.
                return TextStyleUtils.defaultForegroundStyle;
            case 4:
                return BrazeNotificationActionUtils.d();
            case 5:
                return ((BrazeNotificationStyleFactory.Companion) null).h();
            case 6:
                return ((BrazeNotificationStyleFactory.Companion) null).c();
            case 7:
                return BrazeNotificationUtils.O();
            case 8:
                return BrazeNotificationUtils.o();
            case 9:
                return BrazePushReceiver.Companion.t();
            case 10:
                return NotificationTrampolineActivity.c();
            case 11:
                return BrazeWebViewActivity$createWebViewClient$1.b();
            case 12:
                return ContentCardsFragment.C1();
            case 13:
                return BrazeInAppMessageManager.k();
            case 14:
                return BrazeInAppMessageManager.r();
            case 15:
                return DefaultInAppMessageViewWrapper.d();
            case 16:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 17:
                return DefaultInAppMessageViewLifecycleListener.k();
            case 18:
                return BackgroundInAppMessagePreparer.k();
            case 19:
                return BackgroundInAppMessagePreparer.b();
            case 20:
                return InAppMessageViewUtils.b();
            case 21:
                return TravellerDraft.c();
            case 22:
                return com.zalririx.sdk.internal.stateMachine.domains.a_2.w();
            case 23:
                // Returns the result of a no-argument call into the maps Compose library; nothing
                // from this class is passed in.
                return com.google.maps.android.compose.b_2.a_2.a();
            case 24:
                // A new instance is built on every call, so callers never share one.
                return new com.google.maps.android.compose.internal.b_2();
            case 25:
                // Also new per call, so two callers of this case each get their own instance.
                return new b0_2<>();
            case 26:
                // This is the AnalyticsFlowKey from com.cytadex.analytics. Case 28 returns one from
                // com.cytadex.core.analytics.model, so the two cases return different types.
                return AnalyticsFlowKey.ITINERARY_ACTIVITY;
            case 27:
                // Each call builds a separate holder seeded with HolderValues.INITIAL_VALUE.
                return new ValueHolder<>(HolderValues.INITIAL_VALUE);
            case 28:
                {
                    // The DEFAULT_VALUE read is discarded; only the flow key is returned.
                    int defaultValue = AccessibilityPreferencesActivity.DEFAULT_VALUE;
                    return com.cytadex.core.analytics.model.AnalyticsFlowKey.USER_ACCESSIBILITY_PREF_ACTIVITY;
                }
            default:
                // Any index that is not 0 to 28 gets this constant string, the same interned
                // instance on every call.
                return "metro_area_country_divider";
        }
    }
}
