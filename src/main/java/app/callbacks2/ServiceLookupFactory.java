/*
 * Resolves one value per invoke from an int selector set in the constructor, covering 29 numbered
 * cases plus a storage lookup for any other number. The cases mix three sorts of result. Some call
 * static accessors on in-app message, request and SDK classes. Some return fixed values, such as
 * analytics flow keys and a literal key string. Others build a new object on each call, like the
 * map serializer and the client config. Instances share nothing but the static values they read.
 */
package app.callbacks2;

import androidx.compose.foundation.g1_2;
import androidx.compose.material3.t5_2;

import client.ClientConfig;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.models.response.m_2;
import com.braze.requests.w_2;
import com.braze.storage.b1_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.support.WebViewUtilsKt;
import com.zalririx.sdk.api.domains.FareTypeConfigRequirement;
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseInternal;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.offers.OffersActivity;

import format.FormatConfig;

import logging.Loggers;

import serialization.MapSerializer;
import serialization.TextSerializer;

import kotlin.jvm.functions.Function0;

/**
 * Produces a value chosen by {@code kind} when invoked.
 */
public final class ServiceLookupFactory implements Function0 {

    /**
     * Values 0 to 28 select a case, and anything else reaches b1_2.k() after the switch.
     */
    public final int kind;

    public ServiceLookupFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return WebViewUtilsKt.a();
            case 1: return new g1_2();
            case 2: return t5_2.a_2.a;
            case 3: return BrazeNotificationPayload.Companion.h();
            case 4: return BrazeInAppMessageManager.b0();
            case 5: return BrazeInAppMessageManager.U();
            case 6: return BrazeInAppMessageManager.O();
            case 7: return BrazeInAppMessageManager.d();
            case 8: return BrazeInAppMessageManager.Q();
            case 9: return BrazeInAppMessageManager.u();
            case 10: return DefaultInAppMessageViewWrapper.g();
            case 11: return InAppMessageManagerBase.c();
            case 12: return DefaultInAppMessageViewLifecycleListener.f();
            case 13: return DefaultInAppMessageWebViewClientListener.f();
            case 14: return BackgroundInAppMessagePreparer.g();
            case 15: return FareTypeConfigRequirement.c();
            case 16: return ErrorResponseInternal.c();
            case 17: {
                // Read only to make sure the activity class is initialized.
                int value = OffersActivity.INIT_MARKER;
                return AnalyticsFlowKey.OFFERS;
            }
            case 18: return AnalyticsFlowKey.SHORTCUT;
            // Kind 19 returns a fixed string literal. It is the same reference on every call,
            // since Java interns string literals.
            case 19: return "metro_area_country";
            case 20: return m_2.h();
            case 21: return com.braze.requests.b_2.i();
            case 22: return w_2.d();
            case 23: return com.braze.requests.framework.g_2.h();
            case 24: return FormatConfig.DEFAULT;
            // Kind 25 passes the one TextSerializer instance as both the key and the value
            // serializer, so keys and values go through the same serializer.
            case 25: {
                TextSerializer serializer = TextSerializer.INSTANCE;
                return new MapSerializer<>(serializer, serializer);
            }
            // Kind 26 looks up a logger under the fixed name shown, on every call.
            case 26: return Loggers.forName("io.ktor.client.plugins.SaveBody");
            case 27: return new io.ktor.client.plugins.auth.a_2();
            // Kinds 27 and 28 each create a new object per invoke, so two calls never return the
            // same instance.
            case 28: return new ClientConfig();
        }
        return b1_2.k();
    }
}
