/*
 * Replays an n1_2.c call, using a stored color and content, for whichever Composer invoke
 * receives.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c1_2 implements Function2 {
    public final long a;
    public final Function2 b;

    /**
     * The changed argument is accepted but not kept, so invoke always passes t2_2.a(1) whatever
     * value was given here.
     */
    public c1_2(long color, Function2 content, int changed) {
        this.a = color;
        this.b = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        int changedFlags = t2_2.a(1);
        Function2 content = this.b;
        n1_2.c(this.a, content, (Composer) composerObject, changedFlags);
        return Unit.INSTANCE;
    }
}
