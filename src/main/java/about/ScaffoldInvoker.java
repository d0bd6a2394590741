/*
 * Holds two composable bodies chosen by mode. The default mode resolves a text style and passes it
 * to k9_2.a with a remembered mode-0 copy of this invoker. Mode 0 emits a padded layout node and
 * then runs content. Both copies share the same state and content.
 */
package about;

import androidx.compose.material3.k9_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import composable.ComposableLambdas;

import composition.ServiceLocator2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.ButtonRowScope;
import layout.PaddingModifiers;

import text.DragScope;

import theme.AppTypography;
import theme.ThemeLocals;

public final class ScaffoldInvoker implements Function2 {


    public final AboutScreenStyle state;
    public final ComposableLambdaImpl content;

    public final int mode;

    public ScaffoldInvoker(AboutScreenStyle state, ComposableLambdaImpl content, int mode) {
        this.mode = mode;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        switch (mode) {
            case 0:

                // composer.p gets bit 0 of changed and whether its low two bits differ from 2, so
                // changed 2 gives (0, false) and changed 3 gives (1, true); otherwise composer.E
                // runs.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = PaddingModifiers.padding(Modifier.Companion.a, state.getPadding());

                    androidx.compose.foundation.layout.k_2 measurePolicy = androidx.compose.foundation.layout.j_2.a(
                            androidx.compose.foundation.layout.a_2.e, androidx.compose.ui.d_2.a_2.k, composer, 54);
                    int hashCode = Long.hashCode(composer.l());
                    x1_2 localMap = composer.n();
                    Modifier composed = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.d0.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;


                    // When composer.j() is null, ServiceLocator2.invalidApplier() runs, and if it
                    // returns, throw null raises a NullPointerException.
                    if(composer.j() == null) {
                        ServiceLocator2.invalidApplier();
                        throw null;
                    }
                    composer.C();

                    if(composer.f())
                        composer.D(constructor);
                    else
                        composer.o();

                    // These m2_2 calls follow the node branch above and come before content, so
                    // content runs only after measurePolicy, localMap, hashCode and the composed
                    // modifier have reached the composer.
                    m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                    m2_2.d(composer, localMap, ComposeUiNode.Companion.e);
                    m2_2.b(composer, hashCode, ComposeUiNode.Companion.g);
                    m2_2.c(composer, ComposeUiNode.Companion.h);
                    m2_2.d(composer, composed, ComposeUiNode.Companion.d);
             // content gets ButtonRowScope.instance, the shared state and the composer, and
             // composer.r() runs only after it returns.
             content.invoke(ButtonRowScope.instance, state, composer, Integer.valueOf(6));
                    composer.r();
                }
                else
                    composer.E();
                return Unit.a;
            default:
    if (composer.p(changed & 1, (changed & 3) != 2)) {
        AboutScreenStyle state = this.state;
        DragScope fontFamily = state.getFontFamily();
        // A null font family falls back to buttonTextStyle of the AppTypography read via
        // ThemeLocals.typography; each branch gives composer.M its own fixed key before
        // composer.G().
        if (fontFamily == null) {
            composer.M(1680212611);
            fontFamily = ((AppTypography) composer.N(ThemeLocals.typography)).buttonTextStyle;
        }
        else
            composer.M(1680211309);
        composer.G();
        k9_2.a(fontFamily, ComposableLambdas.rememberLambda(586788300, new ScaffoldInvoker(state, content, 0), composer), composer, 48);
    }
    else
        composer.E();

                return Unit.a;
        }


    }
}
