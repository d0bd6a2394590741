/*
 * Scales each incoming packed size by the current value of b and stores the result in c. Width and
 * height are unpacked from the long, each is multiplied by the same factor, and they are repacked
 * in the same layout.
 */
package androidx.compose.material3.internal;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.b9_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z0_2 implements Function1 {
    public final b9_2.b_2 a;
    public final n3_2 b;
    public final k1_2 c;

    public z0_2(b9_2.b_2 target, Transition.d_2 progress, k1_2 sizeState) {
        this.a = target;
        this.b = progress;
        this.c = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        geometry.PackedSize size = (geometry.PackedSize) obj;
        float floatValue = ((Number) b.getValue()).floatValue();
        // Both components are floats packed into one long: high 32 bits and low 32 bits.
        float scaledWidth = Float.intBitsToFloat((int) (size.packedValue >> 32)) * floatValue;
        float scaledHeight = Float.intBitsToFloat((int) (size.packedValue & 0xffffffffL)) * floatValue;
        k1_2 sizeState = this.c;
        // Comparing first skips setValue when nothing changed. For example, 100x50 at factor 0.5
        // gives 50x25, and a stored 50x25 is left as it is.
        if (Float.intBitsToFloat((int) (((geometry.PackedSize) sizeState.getValue()).packedValue >> 32)) != scaledWidth
                || Float.intBitsToFloat((int) (((geometry.PackedSize) sizeState.getValue()).packedValue & 0xffffffffL)) != scaledHeight) {
            // Masking the low half keeps the sign bits of a negative height from spilling into the
            // width in the high 32 bits.
            long packed = (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 0xffffffffL;
            sizeState.setValue(new geometry.PackedSize(packed));
        }
        return Unit.INSTANCE;
    }
}
