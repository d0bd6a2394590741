/*
 * Runnable carrying an int and a target. Kind 0 passes the int to an `IntConsumer`. Any other kind
 * reads a `View` from the side-sheet behavior's `p` field and, if present, calls `f` with that
 * view, the int and false.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.function.IntConsumer;

public final class c_2 implements Runnable {

    // Selects which action run performs.
    public final int a;

    public final Object c;

    public final int b;

    /**
     * Parameter order is value, kind, target, which differs from the field order.
     */
    public c_2(int value, int kind, Object target) {
        this.a = kind;
        this.c = target;
        this.b = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                final IntConsumer intConsumer = (IntConsumer) this.c;
                int i = this.b;
                intConsumer.accept(i);
                return;
            default:
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.c;
                // `p.get()` may yield null at run time, for example after the view is gone. In
                // that case the call below is skipped and nothing happens.
                View view = (View) sideSheetBehavior.p.get();

                if (view != null) {
                    sideSheetBehavior.f(view, this.b, false);
                }
                return;
        }
    }
}
