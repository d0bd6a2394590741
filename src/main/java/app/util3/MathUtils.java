/*
 * Integer rounding to multiples and clamping, with negative inputs handled by negating, rounding
 * the other way, and negating back.
 */
package app.util3;

public final class MathUtils {
    public static final int ZERO = 0;

    public static final double SQRT2 = Math.sqrt(2.0);
    public static final double LOG2 = Math.log(2.0);
    private static final double SQRT5 = Math.sqrt(5.0);
    public static final double HALF_SQRT2 = SQRT2 / 2.0;

    public static long floorToMultipleOf10000(long value) {
        if (value >= ZERO) {
            return value - (value % 10000L);
        }

        // For -12345 the magnitude 12345 is raised by 7655 to 20000, giving -20000, the next
        // multiple toward negative infinity.
        value = -value;
        if (value < 0) { // overflow
            value = -floorToMultipleOf10000(-value);
        } else {
            value += (10000L - (value % 10000L)) % 10000L;
        }

        return -value;
    }

    public static int ceilToMultiple(int value, int multiple) {
        if (value >= ZERO) {
            // multiple must be nonzero, since % by zero throws ArithmeticException; 7 with 5 gives
            // mod 2 and result 10.
            final int mod = (value % multiple);
            return mod == 0 ? value : value + (multiple - mod);
        }

        value = -value;
        value = floorToMultiple(value, multiple);

        return -value;
    }

    public static int floorToMultiple(int value, int multiple) {
        if (value >= ZERO) {
            final int mod = (value % multiple);
            return value - mod;
        }

        value = -value;
        value = ceilToMultiple(value, multiple);

        return -value;
    }

    /**
     * If min exceeds max the result is min.
     */
    public static int clamp(int min, int value, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
