/*
 * Contract for a layer of map items that can be shown or hidden, filled one item or many at a
 * time, and emptied or trimmed by item, collection or tag class with exclusions.
 */
package app.map.layer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface MarkerLayer<T extends MapItem<?, ?>> {

    boolean isVisible();

    void setVisible(boolean isVisible);

    void clear();

    void removeByClass(@NonNull Class tagClass, @NonNull Set exclusions);

    Object add(@NonNull T item);

    ArrayList addAll(@NonNull List items);

    void addItem(@NonNull Object item);

    void remove(@NonNull Object item);

    void removeAll(Collection<?> toRemove);
}
