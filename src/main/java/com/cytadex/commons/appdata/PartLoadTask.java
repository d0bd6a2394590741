/*
 * Delivers a finished part load to its listener. It holds the owner's monitor while it removes the
 * listener's registration and makes the callback, so the callback also runs under that lock.
 */
package com.cytadex.commons.appdata;

public final class PartLoadTask
    implements Runnable
{

    public final PartLoadListener listener;
    public final AppDataManager owner;
    public final String partId;
    public final AppDataManager.LoadResult result;

    public PartLoadTask(AppDataManager owner, String partId, PartLoadListener listener, AppDataManager.LoadResult result)
    {
        this.owner = owner;
        this.partId = partId;
        this.listener = listener;
        this.result = result;
    }

    public final void run()
    {
        synchronized (owner)
        {
            // Only deliver the result if the listener was still registered for this part.
            if (owner.partListeners.remove(partId, listener))
            {
                Object value = result.value;
                // A null value counts as failure, and the stored error is passed on as is, even if
                // it is null.
                if (value != null)
                {
                    listener.onSuccess(value, partId);
                } else
                {
                    listener.onFailure(result.error, partId);
                }
            }
        }
    }
}
