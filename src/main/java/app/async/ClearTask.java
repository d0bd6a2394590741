/*
 * Clears the owning store's last recorded state in the background, so the next diff compares
 * against null; the owner must be a HotspotStore.
 */
package app.async;

import app.hotspots.HotspotStore;

public final class ClearTask extends AsyncCallbackTask
{
    public ClearTask(AsyncCallbackTask.Callback2 callback)
    {
        super(callback);
    }

    @Override
    public final String doInBackground(Object[] objects)
    {
        ((HotspotStore) this.owner).lastState = null;
        return null;
    }
}
