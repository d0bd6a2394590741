/*
 * Replays one of three composable calls chosen by $r8$classId. Id 0 calls
 * TripPlanHistoryKt.showTripTitle, 1 calls TripSummaryComposables.showDuration, and any other
 * value calls WebViewScreen.show. $visible and $trailingContent are untyped Objects cast to match
 * the branch, so the constructor used must agree with the id.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.cytadex.domain.icu.measure.DurationUnits;
import com.cytadex.feature.tripplan.ui.content.misc.TripSummaryComposables;
import app.web.WebViewScreen;
import androidx.compose.ui.Modifier;

public final class TripPlanTextLambda implements Function2 {
    public final int $r8$classId;
    public final Object $visible;
    public final String $value;
    public final Object $trailingContent;

    /**
     * Serves the duration and web view branches, with i2 as the id. obj must then be a
     * DurationUnits or a k1_2, and the second string goes into $trailingContent.
     */
    public TripPlanTextLambda(Object obj, String str, String str2, int i, int i2) {
        this.$r8$classId = i2;
        this.$visible = obj;
        this.$value = str;
        this.$trailingContent = str2;
    }

    /**
     * Fixes id 0 for showTripTitle. Here $visible holds the click Function0 and $trailingContent
     * the Modifier.
     */
    public TripPlanTextLambda(String str, Function0 function0, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.$value = str;
        this.$visible = function0;
        this.$trailingContent = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        k1_2 mutableState;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                function0 = (Function0) this.$visible;
                Modifier modifier = (Modifier) this.$trailingContent;
                int a = t2_2.a(1);
                String str = this.$value;
                TripPlanHistoryKt.showTripTitle(str, function0, modifier, composer, a);
                return Unit.INSTANCE;
            case 1:
                DurationUnits durationUnits = (DurationUnits) this.$visible;
                String str2 = (String) this.$trailingContent;
                // The duration branch passes the fixed 7 through t2_2.a, while the other two
                // branches pass 1.
                int a2 = t2_2.a(7);
                String str3 = this.$value;
                TripSummaryComposables.showDuration(durationUnits, str3, str2, composer, a2);
                return Unit.INSTANCE;
            default:
                mutableState = (k1_2) this.$visible;
                String str4 = (String) this.$trailingContent;
                WebViewScreen.show(mutableState, this.$value, str4, composer, t2_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
