/*
 * Chains after a Task to give SSL failures one more try. A successful task's result passes
 * through, and a non-SSL failure is rethrown. An SSLException triggers a security-provider update
 * followed by one direct run of the stored callable, whose result or exception becomes the
 * continuation's outcome.
 */
package app.security;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import javax.net.ssl.SSLException;

import app.util3.Preconditions2;

public final class SslRetryContinuation<R> implements Continuation<R, R> {
    @NonNull
    public final Context appContext;
    @NonNull
    public final Callable<R> callable;

    public SslRetryContinuation(@NonNull Context context, @NonNull Callable<R> callable) {
        Preconditions2.checkNotNullWithMessage(context, "context");
        // Keeping only the application context avoids holding an activity past its lifetime.
        this.appContext = context.getApplicationContext();
        this.callable = callable;
    }


    @Override
    public final R then(@NonNull Task<R> task) throws Exception {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception exception = task.getException();
        if (!(exception instanceof SSLException)) {
            if (exception != null) {
                throw exception;
            }
            // Covers a failed task that carries no exception.
            throw new RuntimeException("Failed to perform SSLExceptionRetryContinuation");
        }
        // installIfNeeded blocks, so this continuation must be attached with a background executor
        // and not run on the main thread.
        Preconditions2.assertNotOnMainThread();
        // Update the security provider, then retry the call once
        ProviderInstaller.installIfNeeded(this.appContext.getApplicationContext());
        return this.callable.call();
    }
}
