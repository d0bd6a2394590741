package app.map.layer;

import android.view.View;

import androidx.annotation.NonNull;

import collections.LruCache;

public abstract class MarkerViewCache {

    /**
     * Bounded at 20 entries and shared by every getView call on this instance.
     */
    public final LruCache<Object, View> cache = new LruCache<>(20);

    public abstract View getView(@NonNull Object key);
}
