/*
 * Lifecycle-effect callback that pushes the captured enabled flag into the predictive back handler
 * and then returns an r_2 that holds the effect scope and that same handler.
 */
package androidx.activity.compose;

import kotlin.jvm.functions.Function1;

/**
 * Applies the enabled state to the predictive back handler and returns the effect result.
 */
public final class o_2 implements Function1 {
    public final ComposePredictiveBackHandler a;
    public final boolean b;

    public o_2(ComposePredictiveBackHandler composePredictiveBackHandler, boolean enabled) {
        this.a = composePredictiveBackHandler;
        this.b = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.lifecycle.compose.f_2 lifecycleEffectScope = (androidx.lifecycle.compose.f_2) obj;
        ComposePredictiveBackHandler composePredictiveBackHandler = this.a;
        // The handler's state is updated before the result object is built, so the returned r_2
        // already sees the new enabled value.
        composePredictiveBackHandler.f(this.b);
        return new r_2(lifecycleEffectScope, composePredictiveBackHandler);
    }
}
