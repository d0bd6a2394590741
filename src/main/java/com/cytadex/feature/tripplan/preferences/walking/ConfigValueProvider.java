/*
 * Returns one value per variant, chosen when the provider is built. Variants 0 and 1 give
 * analytics flow keys for the walking preferences and ticket details screens. Variant 2 gives a
 * fixed string. Variants 3 to 28 each return the result of one library call. Any other variant
 * falls through to the configuration provider call.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.h0_2;
import com.braze.storage.o0_2;
import com.braze.storage.y0_2;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.ReflectionUtils;
import com.cytadex.ticketing.zalririx.journey.ZalririxTicketDetailsActivity;

import kotlin.jvm.functions.Function0;

// Supplies the value selected by variant.
public final class ConfigValueProvider implements Function0 {
    /**
     * Cases 0 to 28 each have their own value. Any value outside that range, including negatives,
     * reaches the default branch.
     */
    public final int variant;

    public ConfigValueProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The static defaultArg is read into a local before the key is returned. The key
                // does not depend on it.
                int walkingDefaultArg = TripPlanWalkingPreferencesActivity.defaultArg;
                // This key comes from the core analytics model package, while case 1 uses a key
                // from a different analytics package.
                return com.cytadex.core.analytics.model.AnalyticsFlowKey.TRIP_PLAN_WALKING_PREF_ACTIVITY;
            case 1:
                int zalririxDefaultArg = ZalririxTicketDetailsActivity.defaultArg;
                // As in case 0, the static read into a local does not affect the key returned.
                return com.cytadex.analytics.AnalyticsFlowKey.ZALRIRIX_TICKET_DETAILS;
            case 2:
                // A string literal, so every call returns the same text.
                return "inter_city_map_popup";
            case 3:
                return com.braze.requests.b_2.d();
            case 4:
                // A new instance is built on each invoke, so two calls with variant 4 return
                // distinct objects.
                return new io.ktor.util.g_2();
            case 5:
                return io.ktor.util.date.a_2.b(null);
            case 6:
                return ((ContentCardsDataStoreProvider.Companion) null).g();
            case 7:
                return ((FeatureFlagsDataStoreProvider.Companion) null).a();
            case 8:
                return h0_2.h();
            case 9:
                return o0_2.b();
            case 10:
                return y0_2.h();
            case 11:
                return BrazeFileUtils.i();
            case 12:
                return BrazeFileUtils.k();
            case 13:
                return BrazeImageUtils.o();
            case 14:
                return BrazeImageUtils.a();
            case 15:
                return ReflectionUtils.g();
            case 16:
                return Braze.x1();
            case 17:
                return Braze.G1();
            case 18:
                return Braze.J0();
            case 19:
                return Braze.Y();
            case 20:
                return Braze.f1();
            case 21:
                return Braze.c1();
            case 22:
                return Braze.Companion.c();
            case 23:
                return Braze.Companion.d();
            case 24:
                return BrazeUser.t();
            case 25:
                return BrazeUser.x();
            case 26:
                return com.braze.communication.g_2.b();
            case 27:
                return com.braze.triggers.actions.c_2.c();
            case 28:
                return com.braze.communication.dust.g_2.e();
            // Serves variant 29 and above, and negative values.
            default:
                return BrazeConfigurationProvider.s();
        }
    }
}
