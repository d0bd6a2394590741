/*
 * Replays one composable with a stored ComposableLambdaImpl as a (Composer, Int) function. Kind 0
 * calls l1_2.a with the flag word t2_2.a(7), and any other kind calls h8_2.a with t2_2.a(55). The
 * incoming Int is cast to Number and discarded, and the constructor's middle int is not kept.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.material3.h8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class k1_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final ComposableLambdaImpl content;

    public k1_2(ComposableLambdaImpl content, int ignoredFlags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (kind) {
            case 0: {
                int changed = t2_2.a(7);
                l1_2.a(this.content, composer, changed);
                return Unit.a;
            }
            default: {
                int changed = t2_2.a(55);
                h8_2.a(this.content, composer, changed);
                return Unit.a;
            }
        }
    }
}
