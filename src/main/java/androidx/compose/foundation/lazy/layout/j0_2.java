/*
 * Calls n0_2.a again with the item provider, modifier, prefetch state and measure policy captured
 * at construction, as a (Composer, Int) function. The incoming Int is ignored and the flag word is
 * always t2_2.a(1). The constructor's last int is not kept.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j0_2 implements Function2 {
    /**
     * This is kept as a Function0 and handed to n0_2.a as it is, without being invoked here.
     */
    public final Function0 itemProvider;
    public final Modifier modifier;
    public final y0_2 prefetchState;
    public final o0_2 measurePolicy;

    public j0_2(Function0 itemProvider, Modifier modifier, y0_2 prefetchState, o0_2 measurePolicy, int ignoredFlags) {
        this.itemProvider = itemProvider;
        this.modifier = modifier;
        this.prefetchState = prefetchState;
        this.measurePolicy = measurePolicy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changed = t2_2.a(1);
        n0_2.a(this.itemProvider, this.modifier, this.prefetchState, this.measurePolicy, composer, changed);
        return Unit.a;
    }
}
