/*
 * Static array helpers: an emptiness check that accepts null, a linear search over an int array,
 * and copying boxed integers into a primitive array.
 */
package app.util3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

/** Null-safe array helpers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean contains(@NonNull int[] array, int value) {
        for (int item : array) {
            if (item == value) return true;
        }
        return false;
    }

    @NonNull
    public static int[] toIntArray(@NonNull Collection<Integer> values) {
        // Values are copied in the collection's iteration order; a null element cannot be unboxed,
        // so values must hold none.
        int[] array = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            array[i++] = value;
        }
        return array;
    }
}
