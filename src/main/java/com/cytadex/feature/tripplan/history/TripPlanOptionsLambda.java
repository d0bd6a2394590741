/*
 * Emits a text label from a stored string. It uses TripPlanOptionsKt2.showText when $r8$classId is
 * 0 and TextLabel.show otherwise. In both branches only E runs when composer2.p returns false.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.cytadex.feature.tripplan.ui.options.TripPlanOptionsKt2;
import widgets.TextLabel;

public final class TripPlanOptionsLambda implements Function2 {
    public final int $r8$classId;
    public final String $text;

    public TripPlanOptionsLambda(String str, int i) {
        this.$r8$classId = i;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
                    TripPlanOptionsKt2.showText(this.$text, 0L, null, composer2, 0, 6);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
                    String text = this.$text;
                    // A null text shows nothing. M is still called, with a different number, so
                    // both paths reach the shared G call below.
                    if (text != null) {
                        composer2.M(845697005);
                        TextLabel.show(0, composer2, null, text);
                    } else {
                        composer2.M(445755953);
                    }
                    composer2.G();
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
