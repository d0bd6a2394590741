/*
 * Replays one of two composables as a (Composer, Int) function: kind 0 calls w0_2.a and kind 1
 * renders a StyledButton. Each constructor fixes its kind and types the stored objects for it. The
 * content field holds a ComposableLambdaImpl in kind 0 and a Function0 in kind 1.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import buttons.StyledButtonKt;
import design.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class u0_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    /**
     * The two ints swap roles between kinds. Kind 0 passes secondNumber | 1 as the flag word and
     * firstNumber as a plain value. Kind 1 passes firstNumber | 1 as the flag word and
     * secondNumber unchanged as the last argument.
     */
    public final int firstNumber;
    public final Object second;
    public final hd0.f_2 content;
    public final int secondNumber;

    /**
     * This constructor takes firstNumber before second, while the other takes both ints after
     * content. Mixing up the two call forms silently swaps the ints' roles.
     */
    public u0_2(Object first, int firstNumber, x0_2 second, ComposableLambdaImpl content, int secondNumber) {
        this.kind = 0;
        this.first = first;
        this.firstNumber = firstNumber;
        this.second = second;
        this.content = content;
        this.secondNumber = secondNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                x0_2 itemScope = (x0_2) this.second;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changed = t2_2.a(this.secondNumber | 1);
                w0_2.a(this.first, this.firstNumber, itemScope, lambda, composer, changed);
                return Unit.a;
            }
            default: {
                ButtonStyle buttonStyle = (ButtonStyle) this.first;
                Modifier modifier = (Modifier) this.second;
                Function0 onClick = (Function0) this.content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                StyledButtonKt.StyledButton(buttonStyle, modifier, onClick, composer, t2_2.a(this.firstNumber | 1), this.secondNumber);
                return Unit.a;
            }
        }
    }

    public u0_2(ButtonStyle first, Modifier second, Function0 content, int firstNumber, int secondNumber) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.content = content;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }
}
