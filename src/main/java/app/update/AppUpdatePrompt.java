/*
 * Drives a snackbar that offers a flexible in-app update through the Play Core AppUpdateManager.
 * registerListeners clears state, requests the update info asynchronously and subscribes an
 * UpdateStateListener, which writes each new install status into installStatus. Both paths then
 * recompute visibility through isUpdateAvailable. configureSnackbar picks the upgrade or install
 * text from installStatus, and startUpdate either completes a downloaded update or launches the
 * flexible flow. unregisterListeners unsubscribes and resets the same two fields.
 */
package app.update;

import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.cytadex.CytadexActivity;
import com.cytadex.app.home.HomeActivity;

import app.prompts.SnackbarPrompt;
import app.resources4.AttrIds;
import app.resources4.StringResources;

import app.util3.AttributeUtils;

/**
 * Snackbar prompt for an in-app update. With status DOWNLOADED it offers to install the downloaded
 * update; otherwise it offers to start one.
 */
public final class AppUpdatePrompt extends SnackbarPrompt {

    /**
     * Holds a reference to this prompt so state updates can change installStatus and visibility;
     * the same instance is passed to registerListener and unregisterListener.
     */
    @NonNull
    public final UpdateStateListener stateListener = new UpdateStateListener(this);

    @NonNull
    public final AppUpdateManager appUpdateManager;
    /**
     * Null until the getAppUpdateInfo request succeeds and again after unregistering; while null,
     * the prompt reports no update and startUpdate does nothing.
     */
    public AppUpdateInfo updateInfo = null;
    /**
     * UNKNOWN is the only status from which a new update flow is offered; DOWNLOADED switches the
     * prompt to installing.
     */
    public int installStatus = InstallStatus.UNKNOWN;

    public AppUpdatePrompt(@NonNull HomeActivity activity) {
        super(activity);
        // Created once per prompt, so the listener registered on this manager is later removed
        // from the same instance.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    @Override
    public final void configureSnackbar(@NonNull Snackbar snackbar, @NonNull View.OnClickListener clickDispatchListener) {
        // The snackbar stays up for 10000 ms, that is ten seconds.
        snackbar.setDuration(10000);

        final CytadexActivity activity = this.activity;

        // Background is tinted with the theme's colorPrimary, and the message and action texts get
        // colorOnPrimary; the casts require the snackbar view's first child to be a
        // SnackbarContentLayout, else ClassCastException.
        int colorPrimary = AttributeUtils.resolveAttribute2(activity, AttrIds.colorPrimary).data;
        ViewGroup view = (ViewGroup) snackbar.getView();
        view.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
        int colorOnPrimary = AttributeUtils.resolveAttribute2(activity, AttrIds.colorOnPrimary).data;
        ((SnackbarContentLayout) view.getChildAt(0)).getMessageView().setTextColor(colorOnPrimary);
        colorOnPrimary = AttributeUtils.resolveAttribute2(activity, AttrIds.colorOnPrimary).data;
        ((SnackbarContentLayout) view.getChildAt(0)).getActionView().setTextColor(colorOnPrimary);

        // DOWNLOADED: the update is downloaded and waits to be installed
        if (installStatus != InstallStatus.DOWNLOADED) {
            snackbar.setText(StringResources.upgrade_available_message);
            snackbar.setAction(StringResources.action_upgrade, clickDispatchListener);
        } else {
            snackbar.setText(StringResources.upgrade_install_message);
            snackbar.setAction(StringResources.action_install, clickDispatchListener);
        }
    }

    @NonNull
    @Override
    public final String getChannelId() {
        // The same string serves as channel id and channel name.
        return "new_app_version_available";
    }

    @NonNull
    @Override
    public final String getChannelName() {
        return "new_app_version_available";
    }

    @Override
    public final boolean isUpdateAvailable() {
        // With info present and status DOWNLOADED the result is true; with status UNKNOWN it is
        // true only when the update is UPDATE_AVAILABLE and FLEXIBLE is allowed; any other status,
        // such as one reported mid-download, gives false and hides the prompt.
        AppUpdateInfo info = updateInfo;
        if (info != null) {
            int status = installStatus;
            if (status != InstallStatus.DOWNLOADED) {
                if (info == null || status != InstallStatus.UNKNOWN || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                    return false;
                }
                int appUpdateType = AppUpdateType.FLEXIBLE;
                // Builds the update options, failing if a required property is missing
                byte setFlags = (byte) (1 | (1 << 1));
                if (setFlags != 3) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        stringBuilder.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        stringBuilder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
                }
                // An update type that is not allowed hides the prompt; startUpdate makes the same check before
                // launching the flow.
                if (!info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType))) {
                    return false;
                }
            }
            // Reached with status DOWNLOADED: a downloaded update always keeps the prompt visible so
            // it can be installed.
            return true;
        }
        // No update info yet means no prompt, even if a DOWNLOADED status has already arrived
        // through the state listener.
        return false;
    }

    @Override
    public final void startUpdate() {
        super.startUpdate();
        AppUpdateInfo appUpdateInfo = updateInfo;
        if (appUpdateInfo != null) {
            int status = installStatus;
            if (status == InstallStatus.DOWNLOADED) {
                // completeUpdate installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate();
            } else if (appUpdateInfo != null && status == InstallStatus.UNKNOWN && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                int appUpdateType = AppUpdateType.FLEXIBLE;
                // Builds the update options, failing if a required property is missing
                byte setFlags = (byte) (1 | (1 << 1));
                if (setFlags != 3) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        stringBuilder.append(" appUpdateType");
                    }
                    if ((setFlags & 2) == 0) {
                        stringBuilder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
                }
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType))) {
                    boolean userApproved;
                    try {
                        // Nothing reads the flow's result: the state listener follows the download.
                        userApproved = appUpdateManager.startUpdateFlowForResult(updateInfo, activity, AppUpdateOptions.defaultOptions(appUpdateType), 0);
                    } catch (IntentSender.SendIntentException e) {
                        // A failure to send the flow's intent counts as not started, and the
                        // prompt stays visible.
                        userApproved = false;
                    }
                    if (userApproved) {
                        // A true result means the flow started; the prompt then stays hidden until
                        // a status change, such as DOWNLOADED, makes isUpdateAvailable true again.
                        setVisible(false);
                    }
                }
            }
        }
    }

    @Override
    public final void registerListeners() {
        // Clearing both fields first keeps info from an earlier registration from showing the
        // prompt before the new request answers.
        updateInfo = null;
        installStatus = InstallStatus.UNKNOWN;
        // Runs asynchronously; visibility is set only once info arrives, and a failed request
        // leaves updateInfo null, so isUpdateAvailable stays false.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            updateInfo = info;
            setVisible(isUpdateAvailable());
        });
        appUpdateManager.registerListener(stateListener);
    }

    @Override
    public final void unregisterListeners() {
        // Unsubscribing first stops further state updates from rewriting installStatus after the
        // reset.
        appUpdateManager.unregisterListener(stateListener);
        updateInfo = null;
        installStatus = InstallStatus.UNKNOWN;
    }
}
