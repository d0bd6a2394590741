package app.update;

import androidx.annotation.NonNull;

public final class UpdateStateListener implements nf.a_2 {

    public final AppUpdatePrompt prompt;

    public UpdateStateListener(AppUpdatePrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public final void a(@NonNull lf.a_2 state) {
        int status = state.c();
        AppUpdatePrompt appUpdatePrompt = prompt;
        // Ignores repeated reports of the same status, so visibility is recomputed only when the
        // install status changes.
        if (appUpdatePrompt.installStatus == status) {
            return;
        }
        appUpdatePrompt.installStatus = status;
        appUpdatePrompt.setVisible(appUpdatePrompt.isUpdateAvailable());
    }
}
