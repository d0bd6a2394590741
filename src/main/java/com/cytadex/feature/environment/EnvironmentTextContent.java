/*
 * Renders captured text in one of two ways depending on mode: mode 0 through k9_2.b and any other
 * mode through AttributeLabel.
 */
package com.cytadex.feature.environment;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.Composer;

import com.cytadex.feature.tripplan.ui.content.misc.TripPlanAttributesContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnvironmentTextContent implements Function2 {
    public final int mode;
    public final String text;

    public EnvironmentTextContent(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The mode is fixed at construction, so one instance always uses the same rendering path.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Drawing is skipped, with E called instead, only when bit 1 of the flags is set
                // and bit 0 is clear. For example, intValue = 2 gives (2 & 3) == 2.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    k9_2.b(this.text, null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.E();
                }
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The fallback branch uses the same bit test but renders through
                    // AttributeLabel with flags 0.
                    TripPlanAttributesContent.AttributeLabel(this.text, composer2, 0);
                } else {
                    composer2.E();
                }
                return Unit.a;
        }
    }
}
