package app.compat;

import androidx.annotation.Nullable;
import androidx.core.os.OperationCanceledException;

/**
 * Holds the cancellation state of an operation and notifies a listener when it gets canceled.
 */
@Deprecated
public final class CancellationSignal2 {
    public boolean isCancelled;
    public OnCancelListener cancelListener;
    public boolean callbackRunning;

    /**
     * Cancels the operation and signals the cancellation listener.
     */
    public final void cancel() {
        final OnCancelListener listener;
        // The flag and listener are read under the lock, but the listener runs outside it so it
        // can call back into this object. callbackRunning marks that window.
        synchronized (this) {
            // Repeated calls return here, so cancel() runs the listener at most once.
            if (isCancelled) return;
            isCancelled = true;
            callbackRunning = true;
            listener = cancelListener;
        }

        try {
            if (listener != null) {
                listener.onCancel();
            }
        } finally {
            // Cleared in finally so threads waiting in setOnCancelListener wake even if the
            // listener throws.
            synchronized (this) {
                callbackRunning = false;
                notifyAll();
            }
        }
    }

    /**
     * Sets the cancellation listener to be called when canceled.
     * If {@link CancellationSignal2#cancel} has already been called, then the provided
     * listener is invoked immediately.
     * This method is guaranteed that the listener will not be called after it
     * has been removed.
     *
     * @param listener The cancellation listener, or null to remove the current listener.
     */
    public final void setOnCancelListener(@Nullable OnCancelListener listener) {
        synchronized (this) {
            // Waits out a running cancel callback, so a listener removed here is never called
            // after this returns. Interrupts are swallowed and waiting continues.
            while (callbackRunning) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (cancelListener == listener) {
                return;
            }
            cancelListener = listener;
            if (!isCancelled || listener == null) {
                return;
            }
        }
        // Already canceled: the new listener runs at once, outside the lock.
        listener.onCancel();
    }

    /**
     * Throws {@link OperationCanceledException} if canceled.
     */
    public final void throwIfCanceled() {
        boolean cancelled;
        synchronized (this) {
            cancelled = isCancelled;
        }
        if (cancelled) {
            throw new OperationCanceledException();
        }
    }

    /**
     * Listens for cancellation.
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationSignal2#cancel} is invoked.
         * If the cancellation has already occurred at this time, then
         * the listener is invoked immediately.
         */
        void onCancel();
    }
}
