/*
 * Replays one of three composable calls chosen by the kind code a: 0 for y_2.a, 1 for
 * androidx.lifecycle.compose.e_2.b, and any other value for MaxWalkingTimeDialog. The four untyped
 * slots c through f carry the arguments for that kind and are cast back in invoke, so each caller
 * must fill them in the order its case reads them. In every case the stored flags b get bit 0 set
 * before going through t2_2.a.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.ta_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;
import androidx.lifecycle.LifecycleOwner;

import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class p_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int b;

    /**
     * This constructor takes the flags first and the kind second. Swapping them would select a
     * different case and pass the kind as flags.
     */
    public p_2(int changed, int kind, Object first, Object second, Object third, Object fourth) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0:
                ((Integer) changedObject).intValue();
                // The slots are read here as c, d, f, e, which matches the dedicated constructor
                // that puts the tooltip state in f and the content in e.
                y_2.a((androidx.compose.ui.window.m_2) this.c, (ComposableLambdaImpl) this.d, (ta_2) this.f, (ComposableLambdaImpl) this.e, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
            case 1:
                Boolean value = (Boolean) this.c;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.e;
                Function1 callback = (Function1) this.f;
                ((Integer) changedObject).intValue();
                // Slot d is passed on as a plain Object, while c must be a Boolean, e a
                // LifecycleOwner and f a one-argument function, or the casts throw.
                androidx.lifecycle.compose.e_2.b(value, this.d, lifecycleOwner, callback, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                WalkingPreferencesScreenKt.MaxWalkingTimeDialog((Function0) this.c, (Function1) this.d, (mg0.b_2) this.e, (Integer) this.f, (Composer) composerObject, t2_2.a(this.b | 1));
                return Unit.INSTANCE;
        }
    }

    public p_2(androidx.compose.ui.window.m_2 popupProperties, ComposableLambdaImpl tooltip, ta_2 tooltipState, ComposableLambdaImpl content, int changed) {
        this.a = 0;
        this.c = popupProperties;
        this.d = tooltip;
        this.f = tooltipState;
        this.e = content;
        this.b = changed;
    }
}
