/*
 * Forwards Play Core install state changes to an AppUpdatePrompt, storing the new status and
 * recomputing the prompt's visibility.
 */
package app.update;

import androidx.annotation.NonNull;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateStateListener implements InstallStateUpdatedListener {

    public final AppUpdatePrompt prompt;

    public UpdateStateListener(AppUpdatePrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void onStateUpdate(@NonNull InstallState state) {
        int status = state.installStatus();
        AppUpdatePrompt appUpdatePrompt = prompt;
        // A repeated status is ignored, so visibility is recomputed only on an actual change;
        // DOWNLOADING reported twice triggers one recompute.
        if (appUpdatePrompt.installStatus == status) {
            return;
        }
        appUpdatePrompt.installStatus = status;
        appUpdatePrompt.setVisible(appUpdatePrompt.isUpdateAvailable());
    }
}
