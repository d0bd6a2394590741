package app.map.layer;

import android.view.View;

import androidx.annotation.NonNull;

import cache.BoundedCache;

public abstract class MarkerViewCache {

    /**
     * Bounded at 20 entries and shared by every getView call on this instance.
     */
    public final BoundedCache<Object, View> cache = new BoundedCache<>(20);

    public abstract View getView(@NonNull Object key);
}
