/*
 * Recomposes the back handler by calling f_2.a again with the enabled flag, callback and two int
 * masks captured when it was built. The Integer argument is only cast and null-checked, and its
 * value is never read.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that composes the back handler again with the captured arguments.
 */
public final class e_2 implements Function2 {
    public final boolean a;
    public final Function0 b;
    public final int c;
    public final int d;

    public e_2(boolean enabled, Function0 content, int updateFlags, int defaultFlags) {
        this.a = enabled;
        this.b = content;
        this.c = updateFlags;
        this.d = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing 1 sets the lowest bit of the captured mask before updateChangedFlags adjusts it
        // for the restarted call, while the second mask d is passed on as stored.
        f_2.a(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1), this.d);
        return Unit.INSTANCE;
    }
}
