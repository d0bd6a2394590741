/*
 * A Function0 that, when invoked, passes its stored target to one of five static methods chosen by
 * the index fixed at construction and returns that method's result. Each branch casts target to
 * the type its method takes, so a mismatched target fails with a ClassCastException only when
 * invoke runs.
 */
package app.braze.dispatch;

import com.braze.dispatch.h_2;
import com.braze.managers.c_2;
import com.braze.managers.e_2;
import com.braze.managers.m0_2;
import com.braze.models.FeatureFlag;
import com.braze.models.k_2;
import com.braze.ui.actions.UriAction;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BrazeArgInvoker implements Function0 {
    // Selects which supplier invoke() runs on the target.
    public final int index;
    public final Object target;

    public BrazeArgInvoker(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any index other than 0 to 3, negatives included, reaches the FeatureFlag branch.
        switch (this.index) {
            case 0:
                return h_2.a((k_2) this.target);
            case 1:
                return UriAction.k((UriAction) this.target);
            case 2:
                return e_2.b((c_2) this.target);
            case 3:
                return m0_2.a((List) this.target);
            default:
                return FeatureFlag.a((FeatureFlag) this.target);
        }
    }
}
