/*
 * Builds an initial value chosen by $type. Type 0 creates an l0_2 from the captured first visible
 * index with 0 as its second argument, and any other type returns ValidationUtils.b applied to
 * that same index.
 */
package androidx.compose.foundation.lazy;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class m0_2 implements Function0 {
    public final int $type;
    public final int $initialFirstVisibleItemIndex;

    public m0_2(int initialFirstVisibleItemIndex, int type) {
        this.$type = type;
        this.$initialFirstVisibleItemIndex = initialFirstVisibleItemIndex;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.$type) {
            case 0:
                result = new l0_2(this.$initialFirstVisibleItemIndex, 0);
                break;
            default:
                result = ValidationUtils.b(this.$initialFirstVisibleItemIndex);
                break;
        }
        return result;
    }
}
