/*
 * Wraps two composable calls as (Composer, Int) functions, chosen by kind. Kind 0 repeats an item
 * call through d0_2.b from an e0_2 receiver, and kind 1 renders AccessibilityScreenContent. Each
 * constructor fixes its own kind and types its receiver to match the cast in invoke.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.accessibility.AccessibilityPreferencesUiState;
import com.cytadex.feature.accessibility.AccessibilityScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c0_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final int number;
    public final Object secondArgument;

    /**
     * ignoredFlags is accepted but never stored.
     */
    public c0_2(e0_2 receiver, Object firstArgument, int number, Object secondArgument, int ignoredFlags) {
        this.kind = 0;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.number = number;
        this.secondArgument = secondArgument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                e0_2 itemProvider = (e0_2) this.receiver;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flag word passed on is fixed at t2_2.a(1), whatever Int arrives. Here number
                // goes to d0_2.b as an ordinary argument, not as flags.
                int changed = t2_2.a(1);
                d0_2.b(itemProvider, this.firstArgument, this.number, this.secondArgument, composer, changed);
                return Unit.a;
            }
            default: {
                AccessibilityPreferencesUiState state = (AccessibilityPreferencesUiState) this.receiver;
                Function1 onEvent = (Function1) this.firstArgument;
                s1.d1_2 padding = (s1.d1_2) this.secondArgument;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // In this kind, number is the flag word with bit 0 forced on, so 4 becomes 5.
                AccessibilityScreenKt.AccessibilityScreenContent(state, onEvent, padding, composer, t2_2.a(this.number | 1));
                return Unit.a;
            }
        }
    }

    public c0_2(AccessibilityPreferencesUiState receiver, Function1 firstArgument, s1.d1_2 secondArgument, int number) {
        this.kind = 1;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.number = number;
    }
}
