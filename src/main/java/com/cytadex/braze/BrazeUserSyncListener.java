/*
 * Base for listeners that update the Braze profile. The constructor requires a non-null
 * application. scheduleSync adds the listener, or a g0_2 wrapper of it when useTaskLock is true,
 * to the BrazeManager repository, so onSuccess later receives a BrazeProfileTask.
 */
package com.cytadex.braze;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.g0_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.CytadexApplication;

import app.util3.Preconditions2;

public abstract class BrazeUserSyncListener implements OnSuccessListener<BrazeProfileManager.BrazeProfileTask> {
    @NonNull public final CytadexApplication<?, ?, ?> application;

    public BrazeUserSyncListener(@NonNull CytadexApplication<?, ?, ?> application) {
        Preconditions2.checkNotNullWithMessage(application, "application");
        this.application = application;
    }

    public final void scheduleSync(boolean useTaskLock) {
        BrazeManager manager = BrazeManager.getInstance();
        // When Braze is disabled, nothing is registered and the call does nothing.
        if (manager.brazeEnabled) {
            OnSuccessListener<? super BrazeProfileManager.BrazeProfileTask> listener = useTaskLock ? new g0_2(this, 15) : this;
            manager.brazeRepository.addOnSuccessListener(listener);
        }
    }
}
