package app.mapcluster;

import androidx.annotation.NonNull;

import app.request.CancellableTask;

import app.context.ComponentContextWrapper;

/**
 * This class defines a source for map items from a certain provider.
 * If the map items need to be updated, this class can create a request.
 *
 */
public abstract class ItemsSource<T extends MapItem2, RS extends MapItemsRequest<RS, T>> {
    @NonNull
    public abstract String getKey();

    @NonNull
    public abstract CancellableTask createRequest(@NonNull final ComponentContextWrapper context);

    // region Object

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ItemsSource)) return false;
        ItemsSource ds = (ItemsSource) obj;
        // Equality depends only on the key, whatever the subclass. hashCode uses the same key, so
        // sources with equal keys collide as map or set keys.
        return this.getKey().equals(ds.getKey());
    }

    @Override
    public final int hashCode() {
        return this.getKey().hashCode();
    }

    // endregion
}
