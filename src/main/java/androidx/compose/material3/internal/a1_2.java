/*
 * Holds every argument of one n1_2.a call so the call can be replayed later as a Function2 taking
 * a Composer and an int. Invoking it unboxes and discards the int, adjusts the two stored flag
 * words, and forwards the fifteen stored values, the given Composer and both flag words to n1_2.a
 * in constructor order.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.b9_2;
import androidx.compose.material3.w8_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a1_2 implements Function2 {
    public final TextFieldType a;
    public final CharSequence b;
    public final Function2 c;
    public final b9_2.b_2 d;
    public final Function3 e;
    public final Function2 f;
    public final Function2 g;
    public final Function2 h;
    public final Function2 i;
    public final boolean j;
    public final boolean k;
    public final androidx.compose.foundation.interaction.j_2 l;
    public final s1.d1_2 m;
    public final w8_2 n;
    public final ComposableLambdaImpl o;
    /**
     * These flag words are stored as given, and the int passed to invoke never replaces them.
     */
    public final int p;
    public final int q;

    public a1_2(TextFieldType type, CharSequence text, Function2 content, b9_2.b_2 colors, Function3 container, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, boolean readOnly, androidx.compose.foundation.interaction.j_2 interactionSource, s1.d1_2 textStyle, w8_2 shape, ComposableLambdaImpl decorationBox, int changedFlags, int defaultFlags) {
        this.a = type;
        this.b = text;
        this.c = content;
        this.d = colors;
        this.e = container;
        this.f = label;
        this.g = placeholder;
        this.h = leadingIcon;
        this.i = trailingIcon;
        this.j = enabled;
        this.k = readOnly;
        this.l = interactionSource;
        this.m = textStyle;
        this.n = shape;
        this.o = decorationBox;
        this.p = changedFlags;
        this.q = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Only p gets its low bit set before t2_2.a, while q goes through unchanged. For example,
        // with p = 6 the call receives 7, but q = 6 stays 6.
        int changedFlags = t2_2.a(this.p | 1);
        int defaultFlags = t2_2.a(this.q);
        TextFieldType textFieldType = this.a;
        CharSequence text = this.b;
        Function2 content = this.c;
        b9_2.b_2 colors = this.d;
        // The argument order must match the parameter list of n1_2.a exactly. Content, label,
        // placeholder and both icons all share the type Function2, so swapping any two of them
        // would still compile.
        n1_2.a(textFieldType, text, content, colors, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, (Composer) composerObject, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
