/*
 * Wraps a ComposableLambdaImpl as a two-argument function that takes a Composer and an Integer
 * flags value, then either runs the content with 0 or calls composer.E. composer.p decides which,
 * given bit 0 of the flags and whether the low two bits differ from 2.
 */
package analytics.flow;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    public ComposableWrapper(final ComposableLambdaImpl content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        // Case 0 and the default branch run identical steps, so kind does not change the result.
        switch (kind) {
            case 0: {
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    this.content.invoke(composer, (Integer)0);
                    return Unit.a;
                }
                composer.E();
                return Unit.a;
            }
            default: {
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    this.content.invoke(composer, (Integer)0);
                    return Unit.a;
                }
                composer.E();
                return Unit.a;
            }
        }
    }
}
