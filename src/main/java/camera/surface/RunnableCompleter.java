/*
 * Runs the wrapped runnable once the watched void future succeeds. A failed future never runs it,
 * because onFailure does nothing.
 */
package camera.surface;

import androidx.annotation.NonNull;

import app.dispatch.MultiTaskRunnable;
import futures.FutureCallback;

public final class RunnableCompleter implements FutureCallback<Void> {

    public final MultiTaskRunnable runnable;

    public RunnableCompleter(MultiTaskRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(Void result) {
        runnable.run();
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
        // Failures are ignored.
    }
}
