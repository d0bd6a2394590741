/*
 * Stores the arguments of a y_2.b call (popup properties, tooltip state, coroutine scope,
 * focusable flag, visibility state and content) so invoke can repeat that call with the Composer
 * it is given.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.ta_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.g0_2;

public final class r_2 implements Function2 {
    public final androidx.compose.ui.window.m_2 a;
    public final ta_2 b;
    public final g0_2 c;
    public final boolean d;
    public final k1_2 e;
    public final ComposableLambdaImpl f;
    public final int g;

    public r_2(androidx.compose.ui.window.m_2 popupProperties, ta_2 tooltipState, g0_2 coroutineScope, boolean focusable, k1_2 visibleState, ComposableLambdaImpl content, int changed) {
        this.a = popupProperties;
        this.b = tooltipState;
        this.c = coroutineScope;
        this.d = focusable;
        this.e = visibleState;
        this.f = content;
        this.g = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The stored flags g get bit 0 set before t2_2.a, so g = 4 goes in as 5. The int passed to
        // invoke is discarded.
        int changedFlags = t2_2.a(this.g | 1);
        ComposableLambdaImpl content = this.f;
        // The scope and visibility state passed here are the same references given to the
        // constructor, not new instances.
        y_2.b(this.a, this.b, this.c, this.d, this.e, content, (Composer) composerObject, changedFlags);
        return Unit.INSTANCE;
    }
}
