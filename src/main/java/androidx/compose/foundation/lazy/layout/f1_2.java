/*
 * Replays one of five composables with values captured earlier, as a (Composer, Int) function
 * whose kind picks the call. Three Object slots hold the composable's arguments and changed holds
 * its flag word. Every kind passes changed | 1 through t2_2.a, so bit 0 is always set: 0 becomes 1
 * and 6 becomes 7. The incoming Int is cast to Number and dropped. Kinds 4 and above, and negative
 * kinds, render the pay button.
 */
package androidx.compose.foundation.lazy.layout;

import android.view.View;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.ga_2;
import androidx.compose.material3.h3_2;
import androidx.compose.material3.n9;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.accessibility.AccessibilityScreenKt;
import com.cytadex.feature.payment.ui.PayFabWidgetKt;
import com.cytadex.feature.payment.viewmodel.PaymentUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f1_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Nothing is type-checked here. The three objects must match the casts of the chosen kind, or
     * invoke throws ClassCastException.
     */
    public f1_2(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                h1_2 holder = (h1_2) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int changedFlags = t2_2.a(this.changed | 1);
                // second is passed on without a cast, unlike the other two slots.
                holder.e(this.second, content, composer, changedFlags);
                return Unit.a;
            }
            case 1: {
                View view = (View) this.first;
                n3.d_2 density = (n3.d_2) this.second;
                Function0 callback = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                h3_2.b(view, density, callback, composer, t2_2.a(this.changed | 1));
                return Unit.a;
            }
            case 2: {
                Modifier modifier = (Modifier) this.first;
                n9 state = (n9) this.second;
                ga_2 colors = (ga_2) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The argument order differs from the other kinds: the flag word comes first and
                // modifier last.
                TimePickerKt.d(t2_2.a(this.changed | 1), state, colors, composer, modifier);
                return Unit.a;
            }
            case 3: {
                // Both values are boxed Booleans that pass through unchanged, so a stored null
                // reaches AccessibilitySwitches as null.
                Boolean firstValue = (Boolean) this.first;
                Boolean secondValue = (Boolean) this.second;
                Function1 onEvent = (Function1) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AccessibilityScreenKt.AccessibilitySwitches(firstValue, secondValue, onEvent, composer, t2_2.a(this.changed | 1));
                return Unit.a;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                PaymentUiState paymentState = (PaymentUiState) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                PayFabWidgetKt.PayFabWidget(modifier, paymentState, onClick, composer, t2_2.a(this.changed | 1));
                return Unit.a;
            }
        }
    }
}
