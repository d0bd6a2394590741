/*
 * Adapts an e_2 owner to a one-argument function: mode 0 asks the owner's current ActionMode to
 * recompute its content rectangle, and any other mode calls owner.e.e() and returns a new v1_2
 * built on the owner.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.view.ActionMode;

import androidx.compose.animation.core.v1_2;
import androidx.compose.runtime.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextMenuActionModeFunction1 implements Function1 {
    public final int mode;
    public final e_2 owner;

    public ContextMenuActionModeFunction1(e_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                // The argument is unused here, and when there is no action mode nothing happens.
                ActionMode actionMode = this.owner.h;
                if (actionMode != null) {
                    actionMode.invalidateContentRect();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                m0_2 scope = (m0_2) p1;
                this.owner.e.e();
                return new v1_2(this.owner, 2);
        }
    }
}
