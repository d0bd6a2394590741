/*
 * Adapts Braze's value callback to a Play services Task, so callers can work with a Task instead
 * of the callback.
 */
package com.cytadex.braze;

import androidx.annotation.NonNull;

import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BrazeUserTaskCallback implements IValueCallback<BrazeUser> {
    public final TaskCompletionSource<BrazeUser> taskSource;

    public BrazeUserTaskCallback(TaskCompletionSource<BrazeUser> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onError() {
        // The error callback carries no cause, so a generic exception is built to fail the task.
        taskSource.setException(new RuntimeException("Failed retrieving BrazeUser"));
    }

    @Override
    public void onSuccess(@NonNull BrazeUser response) {
        taskSource.setResult(response);
    }
}
