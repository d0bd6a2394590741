/*
 * Reports a JSON state to hotspot subscribers only when it differs from the state last stored on
 * the owning HotspotStore. The background step compares and records the new state; the main-thread
 * step notifies each subscription whose key is in the task's set, then releases the runner.
 */
package app.async;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import app.callbacks.HotspotCallbackManager;
import app.hotspots.HotspotStore;
import app.json.JsonUtils;
import app.subscriptions.HotspotSubscription;

import org.json.JSONObject;

public final class DiffSyncTask extends JsonPostTask
{
    public DiffSyncTask(AsyncCallbackTask.Callback2 callback, HashSet keys, JSONObject payload, long createdAt)
    {
        super(callback, keys, payload, createdAt);
    }

    @Override
    public final void onPostExecute(String str)
    {
        // Null, which is returned for an unchanged state, and empty text both skip notification,
        // but the runner is still released below.
        if (!TextUtils.isEmpty(str))
        {
            HotspotCallbackManager hotspotCallbackManager = HotspotCallbackManager.instance;
            if (hotspotCallbackManager != null)
            {
                Iterator iterator = Collections.unmodifiableCollection(hotspotCallbackManager.registrations).iterator();
                while (iterator.hasNext())
                {
                    HotspotSubscription subscription = (HotspotSubscription)iterator.next();
                    if (keys.contains(subscription.key))
                    {
                        subscription.listener.onChanged(createdAt, str);
                    }
                }
            }
        }
        super.onPostExecute(str);
    }

    @Override
    public final String doInBackground(Object[] objects)
    {
        HotspotStore hotspots = (HotspotStore) owner;
        JSONObject previous = hotspots.lastState;
        JSONObject current = payload;
        // Nothing to report when the state has not changed.
        if (JsonUtils.isEqual(current, previous)) {
            return null;
        }
        // Recorded only on a change, so a repeat of the same payload returns null and notifies no
        // one.
        hotspots.lastState = current;
        return current.toString();
    }
}
