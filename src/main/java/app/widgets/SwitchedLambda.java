/*
 * Runs a ComposableLambdaImpl in one of three ways chosen by kind. Each way is guarded by
 * composer.p, given bit 0 of the incoming flags and whether the low two bits differ from 2. When
 * composer.p answers false, composer.E is called instead.
 */
package app.widgets;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.s_2;

import lambdas.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTypography;
import app.theme.ThemeLocals;
import style.StatusBarStyle;

public final class SwitchedLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    public SwitchedLambda(final ComposableLambdaImpl content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        final int intValue = (Integer) o2;
        switch (kind) {
            case 1: {
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 1 passes StatusBarStyle.INSTANCE as the content's first argument,
                    // together with the constant 6.
                    this.content.invoke(StatusBarStyle.INSTANCE, composer, (Integer)6);
                    return Unit.a;
                }
                composer.E();
                return Unit.a;
            }
            case 0: {
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Kind 0 reads ThemeLocals.typography through composer.N, casts it to
                    // AppTypography and hands its bodySmallStyle to k9_2.a. It also passes the
                    // lambda that ComposableLambdas.remember returns for key 537077076 and an s_2
                    // built from the content.
                    k9_2.a(((AppTypography) composer.N(ThemeLocals.typography)).bodySmallStyle, ComposableLambdas.remember(537077076, new s_2(this.content, 6), composer), composer, 48);
                    return Unit.a;
                }
                composer.E();
                return Unit.a;
            }
            default: {
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Every other kind, negative values included, runs the content directly with
                    // 0.
                    this.content.invoke(composer, (Integer)0);
                    return Unit.a;
                }
                composer.E();
                return Unit.a;
            }
        }
    }
}
