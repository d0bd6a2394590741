/*
 * Runs a stored function when executed as a Runnable. Both switch branches call block.invoke(), so
 * mode does not change what happens, and the function's result is discarded.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import kotlin.jvm.functions.Function0;

public final class ContextMenuRunnable implements Runnable {

    public final int mode;
    public final Function0 block;

    public ContextMenuRunnable(int mode, Function0 block) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.block.invoke();
                return;
            default:
                this.block.invoke();
                return;
        }
    }
}
