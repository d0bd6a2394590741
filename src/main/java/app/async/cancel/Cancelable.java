package app.async.cancel;

/**
 * Represents an asynchronous task that can be canceled.
 *
 */
public interface Cancelable {
    /**
     * Requests that the task be canceled.
     *
     * @param mayInterruptIfRunning whether a running task may be interrupted.
     * @return true if the task was canceled, or false if it could not be canceled
     */
    public boolean cancel(boolean mayInterruptIfRunning);
}
