/*
 * Index-keyed supplier: each instance holds a fixed index, and every invoke returns the value for
 * that index. The values include a screen key string, a vector path built from inline path data,
 * two analytics flow keys, shared defaults, serializers for CookieEncoding and Environment, and
 * results of static Braze library calls. Nothing is cached, so branches that build objects do so
 * again on each invoke.
 */
package com.cytadex.app.home.homepage2.transitstopdialog;

import androidx.compose.ui.graphics.vector.f_2;

import com.braze.Braze;
import com.braze.models.response.m_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.v_2;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.j_2;
import com.braze.storage.l0_2;
import com.braze.storage.y0_2;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.data.core.environment.Environment;

import serialization.EnumSerializerFactory;

import defaults.SharedDefaults;

import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;

import kotlin.jvm.functions.Function0;

public final class TransitStopDialogValues implements Function0 {
    /**
     * Chooses the switch branch; values 0 to 28 pick a listed case and every other value,
     * negatives included, falls to the default branch.
     */
    public final int index;

    public TransitStopDialogValues(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(index) {
            case 0:
                return "transit_stop_bottom_sheet";
            case 1:
                // A new f_2 is created on every call, so repeated invokes with index 1 yield
                // separately built results from the same path string.
                return f_2.b(new f_2(), "M 11.703 13.283 L 16.788 8.503 C 16.865 8.43 16.92 8.352 16.952 8.267 C 16.984 8.183 17 8.092 17 7.996 C 17 7.899 16.984 7.809 16.952 7.724 C 16.92 7.64 16.865 7.561 16.788 7.489 L 11.703 2.709 C 11.562 2.576 11.385 2.507 11.174 2.5 C 10.962 2.495 10.778 2.564 10.624 2.709 C 10.47 2.842 10.39 3.008 10.383 3.206 C 10.377 3.406 10.451 3.578 10.605 3.723 L 14.38 7.272 L 5.77 7.272 C 5.552 7.272 5.369 7.341 5.221 7.479 C 5.074 7.619 5 7.791 5 7.996 C 5 8.201 5.074 8.373 5.221 8.511 C 5.369 8.651 5.552 8.72 5.77 8.72 L 14.38 8.72 L 10.605 12.269 C 10.464 12.402 10.39 12.571 10.383 12.776 C 10.377 12.981 10.451 13.15 10.605 13.283 C 10.746 13.428 10.926 13.5 11.145 13.5 C 11.363 13.5 11.549 13.428 11.703 13.283 Z");
            case 2:
                return AnalyticsFlowKey.ZALRIRIX_FRAGMENT;
            case 3:
                return AnalyticsFlowKey.ZALRIRIX_CHOOSE_STATION;
            case 4:
                // Cases 4 to 8, 13 to 28 and the default each return the result of a static Braze
                // library call made with no arguments.
                return m_2.d();
            case 5:
                return com.braze.requests.b_2.g();
            case 6:
                return com.braze.requests.f_2.m();
            case 7:
                return v_2.l();
            case 8:
                return g_2.b();
            case 9:
                return SharedDefaults.DEFAULT;
            case 10:
                Cookie.Companion companion = Cookie.Companion;
                // Builds an enum serializer from the fully qualified name and all CookieEncoding
                // constants in declaration order.
                return EnumSerializerFactory.createEnumSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values());
            case 11:
                return Environment.Companion.serializer();
            case 12:
                return ((FeatureFlagsDataStoreProvider.Companion) null).j();
            case 13:
                return com.braze.storage.i0_2.b();
            case 14:
                return j_2.d();
            case 15:
                return l0_2.b();
            case 16:
                return y0_2.N();
            case 17:
                return BrazeImageUtils.u();
            case 18:
                return JsonUtils.b();
            case 19:
                return PermissionUtils.i();
            case 20:
                return ValidationUtils.j();
            case 21:
                return Braze.l1();
            case 22:
                return Braze.E();
            case 23:
                return Braze.A1();
            case 24:
                return Braze.d();
            case 25:
                return Braze.z0();
            case 26:
                return Braze.h1();
            case 27:
                return Braze.Companion.u();
            case 28:
                return Braze.Companion.s();
            // Catches index 29 and any out-of-range index alike, so a bad index yields this value
            // rather than failing.
            default:
                return Braze.Companion.n();
        }
    }
}
