package helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * List look-ups that answer null instead of throwing.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /** The element at the index, or null when the index is outside the list. */
    @Nullable
    public static <T> T elementAt(int index, @NonNull List<T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
