/*
 * A dialog click listener that dismisses whichever dialog reports the click and ignores the button
 * id. One instance is shared as MessageDialog.DISMISS_LISTENER.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
