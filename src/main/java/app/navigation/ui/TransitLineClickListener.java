/*
 * Click handler for a line in the live navigation dialog. It passes the activity, the transit line
 * and the schedule line id to NavigationPermissionHelper.start, then dismisses the dialog.
 */
package app.navigation.ui;

import android.view.View;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitLine;

public final class TransitLineClickListener implements View.OnClickListener {
    public final CytadexBaseComponentActivity activity;
    public final LiveNavigationDialogFragment dialog;
    public final TransitLine line;
    public final ServerId scheduleLineId;

    public TransitLineClickListener(LiveNavigationDialogFragment liveNavigationDialogFragment, CytadexBaseComponentActivity cytadexBaseComponentActivity, TransitLine transitLine, ServerId serverId) {
        this.dialog = liveNavigationDialogFragment;
        this.activity = cytadexBaseComponentActivity;
        this.line = transitLine;
        this.scheduleLineId = serverId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveNavigationDialogFragment.NavigationPermissionHelper.start(this.activity, this.line, this.scheduleLineId);
        // Dismissing while allowing state loss avoids the exception a plain dismiss throws if the
        // activity state has already been saved.
        this.dialog.dismissAllowingStateLoss();
    }
}
