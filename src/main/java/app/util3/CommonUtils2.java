/*
 * Static helpers: null-tolerant equality, where several public names all forward to
 * equalsNullSafe, primitive and null-first comparisons, and a check whether a package is installed
 * through the PackageManager.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/** Null-safe equality and comparison helpers, and installed-app checks. */
public final class CommonUtils2 {

    private CommonUtils2() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean equalsNullSafe(Object a, Object b) {
        // With a non-null a the answer is a's own equals, so an equals that is not symmetric can
        // answer differently with the arguments swapped.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean safeEquals(Object a, Object b) {
        return equalsNullSafe(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equalsNullSafe(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return equalsNullSafe(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return equalsNullSafe(a, b);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    /**
     * Same result as compareLongs; int arguments widen to long.
     */
    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    /** Orders null before any value. */
    public static <T extends Comparable<? super T>> int compareNullable(T a, T b) {
        // Example: (null, 3) gives -1, (3, null) gives 1, (null, null) gives 0; with both set, a's
        // compareTo decides.
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    public static boolean isPackageInstalled(@NonNull Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package data; a package that is not found throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(@NonNull Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }
}
