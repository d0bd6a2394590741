/*
 * Passes any dialog cancel to the stored CytadexActivity's onDialogCanceled, whichever dialog was
 * canceled, and keeps that activity for as long as the listener lives.
 */
package app.resources4;

import android.content.DialogInterface;

import com.cytadex.CytadexActivity;

public final class CancelListener implements DialogInterface.OnCancelListener
{


    public final CytadexActivity activity;

    public CancelListener(CytadexActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        activity.onDialogCanceled();
    }
}
