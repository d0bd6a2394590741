/*
 * Replays one of three composable calls chosen by the kind code a: 0 for y_2.c with a tooltip
 * state, visibility state and content, 1 for SmsTicketsScreen, and any other value for
 * ProvideAnalytics. Slots c and d are untyped and e is typed hd0.f_2, and each case casts them to
 * the types its call needs. Every case forwards the stored flags b with bit 0 set and ignores the
 * int given to invoke.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.ta_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;

import analytics.LifecycleAnalyticsTracker;
import analytics.ui.AnalyticsWrapperKt;
import app.analytics.marketing.MarketingEventListener;

import com.cytadex.feature.ticketing.sms.SmsTicketsScreenKt;
import com.cytadex.feature.ticketing.sms.SmsTicketsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class s_2 implements Function2 {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;
    public final hd0.f_2 e;

    /**
     * This tooltip constructor fixes kind 0; the other kinds come only from the general
     * constructor.
     */
    public s_2(ta_2 tooltipState, k1_2 visibleState, ComposableLambdaImpl content, int changed) {
        this.a = 0;
        this.c = tooltipState;
        this.d = visibleState;
        this.e = content;
        this.b = changed;
    }

    /**
     * With this constructor the caller chooses the kind, and if the values do not match the casts
     * for that kind, invoke fails with a ClassCastException.
     */
    public s_2(Object first, Object second, hd0.f_2 third, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0:
                ((Integer) changedObject).intValue();
                y_2.c((ta_2) this.c, (k1_2) this.d, (ComposableLambdaImpl) this.e, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedObject).intValue();
                SmsTicketsScreenKt.SmsTicketsScreen((SmsTicketsUiState) this.c, (Function1) this.d, (Function0) this.e, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                // The default branch covers every kind other than 0 and 1, not only 2.
                AnalyticsWrapperKt.ProvideAnalytics((MarketingEventListener) this.c, (LifecycleAnalyticsTracker) this.d, (Function2) this.e, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
