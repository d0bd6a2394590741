/*
 * Background job named "remote_log" that runs the shared log upload and turns its boolean outcome
 * into a work result, letting exceptions from the upload propagate.
 */
package app.logging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.e_2;
import androidx.work.p_2;
import androidx.work.y_2;

import jobs.WorkTask;

public final class RemoteLogTask implements WorkTask
{
    @NonNull
    @Override
    public String getName() {
        return "remote_log";
    }
    
    @Override
    public y_2 getRetryPolicy() {
        return null;
    }
    
    /**
     * A true result, which includes the case where no payload is configured, yields the first
     * result type; false yields the other.
     */
    @NonNull
    @Override
    public p_2.a_2 runTask(@NonNull final Context context, @NonNull final e_2 workOutput) throws Exception {
        if (RemoteLogManager.INSTANCE.upload(context)) {
            return new p_2.a_2.c_2();
        }
        return new p_2.a_2.b_2();
    }
}
