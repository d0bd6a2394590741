/*
 * Base for background tasks that yield a String; when a TaskRunner is attached, finishing a task
 * frees the runner and starts its next queued task.
 */
package app.async;

import android.os.AsyncTask;

import app.tasks.TaskRunner;

public abstract class AsyncCallbackTask extends AsyncTask<Object, Void, String>
{
    public final Callback2 owner;

    /**
     * Optional; when left null, finishing the task starts nothing further.
     */
    public TaskRunner listener;

    public AsyncCallbackTask(Callback2 callback)
    {
        this.owner = callback;
    }

    @Override
    public void onPostExecute(String result)
    {
        TaskRunner listener = this.listener;
        if (listener != null)
        {
            // Release the runner so it can start the next queued task.
            listener.currentTask = null;
            listener.runNext();
        }
    }

    public interface Callback2 {}
}
