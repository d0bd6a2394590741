/*
 * Handles a view click according to type. Type 0 casts payload to
 * GooglePlayServicesUnavailableActivity and shows the Play services error dialog for the error
 * code held in data, with request code 1001. Any other type casts payload to a DialogFactory,
 * reports the clicked button to that dialog's listener, and dismisses the dialog if the listener
 * allows it. A payload of the wrong class fails its cast only when the view is clicked.
 */
package app.resources4;

import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;
import com.cytadex.GooglePlayServicesUnavailableActivity;

import dialog.DialogFactory;

public final class ActionClickListener implements View.OnClickListener
{

    public final int type;

    public final Object payload;

    public final int data;

    public ActionClickListener(int data, int type, Object payload)
    {
        this.type = type;
        this.payload = payload;
        this.data = data;
    }
    @Override
    public void onClick(View v)
    {
        switch (type)
        {
            case 0:
                GooglePlayServicesUnavailableActivity playServicesUnavailableActivity = (GooglePlayServicesUnavailableActivity) payload;
                GoogleApiAvailability.getInstance().showErrorDialogFragment(playServicesUnavailableActivity, data, 1001);
                break;
            default:
                DialogFactory dialogFactory = (DialogFactory) payload;
                DialogFactory.AlertDialogListener listener = dialogFactory.getAlertDialogListener();
                // With no listener the dialog is dismissed. A listener that returns false keeps it
                // open. The tag and arguments are read only when a listener exists.
                boolean dismiss = listener != null ? listener.onAlertDialogButtonClicked(dialogFactory.tag, data, dialogFactory.requireArguments()) : true;
                if (dismiss)
                {
                    dialogFactory.dismiss();
                }
                break;
        }
    }
}
