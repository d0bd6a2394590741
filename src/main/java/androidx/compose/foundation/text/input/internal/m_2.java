/*
 * Cancellation listener that sends `RESET` to the selection manager's holder, first through `e`
 * and then through `f`. It does nothing when the manager is null.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.h1_2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import textui.TextToolbarEvent;

public final class m_2 implements CancellationSignal.OnCancelListener {

    public final TextFieldSelectionManager a;

    public m_2(TextFieldSelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final void onCancel() {
        final TextFieldSelectionManager textFieldSelectionManager = this.a;

        if (textFieldSelectionManager != null) {
            final h1_2 holder = textFieldSelectionManager.d;
            if (holder != null) {

                final TextToolbarEvent event = TextToolbarEvent.RESET;

                holder.e(event);
            }

            // The holder is read again before the second call. If `e` changed `d`, `f` goes to the
            // current holder, and it is skipped when that holder is null.
            final h1_2 holder2 = textFieldSelectionManager.d;
            if (holder2 != null) {

                final TextToolbarEvent event2 = TextToolbarEvent.RESET;

                holder2.f(event2);
            }
        }
    }
}
