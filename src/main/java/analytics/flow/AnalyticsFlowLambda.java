/*
 * Packs the arguments of AnalyticsFlowComposables.ActivityFlowContent into a two-argument function
 * so the call can run later with a Composer. invoke casts its first argument to Composer, unboxes
 * and discards the second, and forwards every stored field plus a flags value built by t2_2.a.
 */
package analytics.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.lifecycle.Lifecycle;

import com.cytadex.core.analytics.model.AnalyticsFlowKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnalyticsFlowLambda implements Function2 {
    public final AnalyticsFlowKey flowKey;
    public final Function1 callback;
    public final Lifecycle.State startState;
    public final Lifecycle.State endState;
    public final ComposableLambdaImpl content;
    public final int defaults;

    public AnalyticsFlowLambda(
            final AnalyticsFlowKey analyticsFlowKey, final Function1 function1, final Lifecycle.State state,
            final Lifecycle.State state2, final ComposableLambdaImpl composableLambdaImpl, final int n, final int defaults) {
        this.flowKey = analyticsFlowKey;
        this.callback = function1;
        this.startState = state;
        this.endState = state2;
        this.content = composableLambdaImpl;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The flags come from a fixed constant, not from the incoming Integer, so each invocation
        // passes the same value. The second argument must still be a non-null Integer, or the cast
        // and unboxing above throw.
        final int a = t2_2.a(1572871);
        AnalyticsFlowComposables.ActivityFlowContent(this.flowKey, this.callback, this.startState, this.endState, this.content, composer, a, this.defaults);
        return Unit.a;
    }
}
