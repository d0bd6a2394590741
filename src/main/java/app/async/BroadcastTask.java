/*
 * Serializes a JSON payload in the background, then on the main thread passes the text and the
 * creation time to each registered hotspot subscription whose key is in this task's key set,
 * before letting the runner move on.
 */
package app.async;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import app.callbacks.HotspotCallbackManager;
import app.subscriptions.HotspotSubscription;

import org.json.JSONObject;

public final class BroadcastTask extends JsonPostTask
{
    public BroadcastTask(AsyncCallbackTask.Callback2 callback, HashSet keys, JSONObject payload, long createdAt)
    {
        super(callback, keys, payload, createdAt);
    }

    @Override
    public final void onPostExecute(String result)
    {
        HotspotCallbackManager hotspotCallbackManager = HotspotCallbackManager.instance;
        // With no manager instance, no subscriber is notified, but the runner is still released
        // below.
        if (hotspotCallbackManager != null)
        {
            Iterator iterator = Collections.unmodifiableCollection(hotspotCallbackManager.registrations).iterator();
            while (iterator.hasNext())
            {
                HotspotSubscription subscription = (HotspotSubscription)iterator.next();
                if (keys.contains(subscription.key))
                {
                    subscription.listener.onSent(createdAt, result);
                }
            }
        }
        // Called after the listeners so that every notification finishes before the runner starts
        // its next task.
        super.onPostExecute(result);
    }

    @Override
    public final String doInBackground(Object[] objects)
    {
        return payload.toString();
    }
}
