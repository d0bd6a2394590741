/*
 * Maps a fixed ordinal to a value that is produced fresh on each invoke call. Ordinal 0 gives Unit
 * and 1 gives a vector path. Ordinals 2 and 3 give analytics flow keys, 6 a shared provider
 * instance, 7 a serializer, 8 an HTTP client and 9 a mutex. Most ordinals from 11 to 28 return the
 * result of a static call on a Braze library class. Any ordinal outside 0 to 28 yields null.
 */
package com.cytadex.feature.settings.metro.progress;

import androidx.compose.runtime.o3_2;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.requests.r_2;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.h0_2;
import com.braze.storage.l0_2;
import com.braze.storage.y0_2;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.WebContentUtils;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.ticketing.quickpurchase.QuickPurchaseSelectionActivity;
import com.cytadex.ticketing.trips.TicketingTripSummaryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locals.DefaultLocals;

import okhttp3.OkHttpClient;

import providers.DefaultProvider;

import sync.MutexProvider;

public final class ProgressConstantProvider implements Function0 {

    public ProgressConstantProvider(int ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * Set once in the constructor; it alone selects the branch of invoke.
     */
    public final int ordinal;

    @Override
    public final Object invoke() {
        Object obj = null;
        int i = this.ordinal;
        switch (i){
            case 0:
                obj = Unit.INSTANCE;
                break;

            case 1:
                // The path data starts at (11, 0) and runs eight cubic segments through (3.222,
                // 3.222), (0, 11), (3.222, 18.778), (11, 22), (18.778, 18.778), (22, 11) and
                // (18.778, 3.222) back to the start. Together they outline a circle of radius 11
                // centred at (11, 11).
                obj = androidx.compose.ui.graphics.vector.f_2.b(
                        new androidx.compose.ui.graphics.vector.f_2(),
                        "M 11 0 C 8.084 0 5.284 1.16 3.222 3.222 C 1.16 5.284 0 8.084 0 11 C 0 13.916 1.16 16.716 3.222 18.778 C 5.284 20.84 8.084 22 11 22 C 13.916 22 16.716 20.84 18.778 18.778 C 20.84 16.716 22 13.916 22 11 C 22 8.084 20.84 5.284 18.778 3.222 C 16.716 1.16 13.916 0 11 0 Z"
                );
                break;

            case 2:
                // Static read only; the value is unused.
                int defaultValue = QuickPurchaseSelectionActivity.defaultValue;
                // Ordinals 2 and 3 return fixed AnalyticsFlowKey constants, one per ticketing
                // screen.
                obj = AnalyticsFlowKey.QUICK_PURCHASE_SELECTION_ACTIVITY;
                break;

            case 3:
                // Static read only; the value is unused.
                int defaultFlag = TicketingTripSummaryActivity.DEFAULT_FLAG;
                obj = AnalyticsFlowKey.TICKETING_TRIP_SUMMARY_ACTIVITY;
                break;

            case 4:
                obj = com.braze.requests.f_2.l();
                break;

            case 5:
                obj = r_2.m();
                break;

            case 6:
                // This returns the existing static instance rather than building a new one.
                obj = DefaultProvider.instance;
                break;

            case 7:
                obj = Environment.createSerializer();
                break;

            case 8:
                // A builder with no settings gives a client with OkHttp's default configuration.
                // Each invoke with ordinal 8 builds a separate client.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                obj = new OkHttpClient(builder);
                break;

            case 9:
                // Each call builds a new mutex, so callers that need a shared lock must keep the
                // returned one.
                obj = MutexProvider.createMutex();
                break;

            case 10:
                ContentCardsDataStoreProvider.Companion companion = null;
                obj = companion.e();
                break;

            case 11:
                // Ordinals 11 to 28 each return whatever their static call returns, unchanged.
                obj = com.braze.storage.b_2.b();
                break;

            case 12:
                obj = h0_2.j();
                break;

            case 13:
                obj = com.braze.storage.j_2.b();
                break;

            case 14:
                obj = l0_2.a();
                break;

            case 15:
                obj = y0_2.Q();
                break;

            case 16:
                obj = JsonUtils.f();
                break;

            case 17:
                obj = PermissionUtils.j();
                break;

            case 18:
                obj = WebContentUtils.k();
                break;

            case 19:
                obj = com.braze.support.d_2.d();
                break;

            case 20:
                obj = Braze.r0();
                break;

            case 21:
                obj = Braze.y0();
                break;

            case 22:
                obj = Braze.E1();
                break;

            case 23:
                obj = Braze.s();
                break;

            case 24:
                obj = Braze.Companion.i();
                break;

            case 25:
                obj = Braze.Companion.f();
                break;

            case 26:
                obj = Braze.Companion.A();
                break;

            case 27:
                obj = BrazeUser.a();
                break;

            case 28:
                obj = BrazeUser.M();
                break;

            default:
                // Static read only; the value is unused.
                o3_2 defaultLocal = DefaultLocals.defaultLocal;
                obj = null;
        }

        return obj;
    }
}
