package hashing;

/** Hash codes of single values (null hashes as 0) and of several hashes combined in order. */
public final class HashUtils {

    private HashUtils() {
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hash(Object value) {
        return hashOf(value);
    }

    public static int hashCodeOf(Object value) {
        return hashOf(value);
    }

    public static int hashObject(Object value) {
        return hashOf(value);
    }

    public static int hashCode(Object value) {
        return hashOf(value);
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /** Folds the hashes in order: the same hashes in another order give another result. */
    public static int combine(int... hashes) {
        int result = 17;
        for (int h : hashes) {
            result = result * 31 + h;
        }
        return result;
    }

    public static int combineHashes(int first, int... rest) {
        int result = combine(first);
        for (int h : rest) {
            result = result * 31 + h;
        }
        return result;
    }

    public static int combineHashCodes(int... hashes) {
        return combine(hashes);
    }

    public static int hashAll(int... hashes) {
        return combine(hashes);
    }
}
