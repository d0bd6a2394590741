/*
 * Returns one fixed value per caseIndex from a single no-argument supplier: empty or initial
 * values, analytics keys, static Braze getters and helpers. The index is fixed at construction, so
 * one instance always takes the same branch.
 */
package com.cytadex.feature.environment;

import androidx.compose.runtime.i3_2;

import com.braze.Braze;
import com.braze.storage.a1_2;
import com.braze.storage.b1_2;
import com.braze.storage.h0_2;
import com.braze.storage.o0_2;
import com.braze.storage.y0_2;
import com.braze.support.DateTimeUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.cytadex.core.analytics.model.AnalyticsFlowKey;
import com.cytadex.feature.tripplan.TripPlanActivity;
import com.cytadex.ticketing.ticket.cancel.TicketCancellationActivity;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnvironmentDefaultsSupplier implements Function0 {
    public final int caseIndex;

    public EnvironmentDefaultsSupplier(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // i3_2.e is called with an empty String, and its result is returned as is.
                return i3_2.e("");
            case 1: {
                // Case 1 returns a key from core.analytics.model. Cases 3 and 4 use the
                // com.cytadex.analytics key type, so the two are not interchangeable.
                int stabilityFlags = TripPlanActivity.stabilityFlags;
                return AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY;
            }
            case 2:
                // Each call makes a new ReentrantLock paired with a new AtomicReference that
                // starts at null, so separate calls never share the lock or reference.
                return TuplesKt.to(new ReentrantLock(), new AtomicReference(null));
            case 3: {
                // Reads TicketCancellationActivity.stabilityFlags into a local before returning
                // the cancel key; the value is not used further here.
                int stabilityFlags = TicketCancellationActivity.stabilityFlags;
                return com.cytadex.analytics.AnalyticsFlowKey.CANCEL_TICKET_ACTIVITY;
            }
            case 4:
                return com.cytadex.analytics.AnalyticsFlowKey.VOUCHER_DETAILS_ACTIVITY;
            case 5:
                return com.braze.models.response.m_2.b();
            case 6:
                return com.braze.requests.a_2.m();
            case 7:
                return com.braze.requests.i_2.m();
            case 8:
                return com.braze.requests.framework.d_2.b();
            case 9:
                // Case 9 yields the Unit singleton rather than building anything.
                return Unit.a;
            case 10:
                // Each call returns a new, empty, insertion-ordered map.
                return new LinkedHashMap();
            case 11:
                return a1_2.b();
            case 12:
                return b1_2.d();
            case 13:
                return h0_2.f();
            case 14:
                return o0_2.a();
            case 15:
                return y0_2.c();
            case 16:
                return DateTimeUtils.c();
            case 17:
                return PermissionUtils.a();
            case 18:
                return PermissionUtils.l();
            case 19:
                return ValidationUtils.h();
            case 20:
                return WebContentUtils.f();
            case 21:
                return com.braze.support.r_2.a();
            case 22:
                return Braze.S();
            case 23:
                return Braze.R0();
            case 24:
                return Braze.U();
            case 25:
                return Braze.E0();
            case 26:
                return Braze.A();
            case 27:
                return Braze.p0();
            case 28:
                return Braze.j1();
            default:
                // Any index above 28 or below 0 falls through to Braze.Companion.z(), so a
                // mistyped index returns this value without any error.
                return Braze.Companion.z();
        }
    }
}
