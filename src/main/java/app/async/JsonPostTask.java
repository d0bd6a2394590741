/*
 * Holds the subscriber keys, JSON payload and creation time shared by the posting tasks that
 * notify subscriptions.
 */
package app.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonPostTask extends AsyncCallbackTask
{
    public final HashSet<String> keys;
    public final JSONObject payload;
    public final long createdAt;

    public JsonPostTask(Callback2 callback, HashSet<String> keys, JSONObject payload, long createdAt)
    {
        super(callback);
        // Copied so that later changes to the caller's set don't alter who is notified.
        this.keys = new HashSet<>(keys);
        this.payload = payload;
        this.createdAt = createdAt;
    }
}
