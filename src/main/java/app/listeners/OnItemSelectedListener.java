package app.listeners;

import android.content.DialogInterface;

/**
 * Hears which item of a list dialog was picked: the dialog and the item's position.
 */
public interface OnItemSelectedListener {

    void onClick(DialogInterface dialog, int position);
}
