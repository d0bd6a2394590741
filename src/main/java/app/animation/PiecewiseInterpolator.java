package app.animation;

import android.view.animation.Interpolator;

/**
 * An abstract {@link android.view.animation.Interpolator} that maps the input {@code t} (0 to 1)
 * onto an array of values with linear interpolation between adjacent entries.
 *
 * <p>The input range is divided into {@code array.length - 1} equal segments. Each segment
 * maps to a linear transition between two consecutive entries in the array.</p>
 *
 * <p>Example: An array of {@code {0, 1, 0}} produces two segments:</p>
 * <ul>
 *   <li>t in [0, 0.5]: linear from 0 to 1</li>
 *   <li>t in [0.5, 1]: linear from 1 to 0</li>
 * </ul>
 *
 * <p>Subclasses must provide the values array. The input is clamped to [0, 1].</p>
 */
public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    /**
     * Creates a new interpolator from the given array of values.
     *
     * @param values Float array describing the piecewise curve; must have length >= 2
     */
    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Width of one segment in t. Three values give a step of 0.5, and one value gives an
        // infinite step.
        step = 1f / (values.length - 1f);
    }

    @Override
    public final float getInterpolation(float t) {
        // Inputs at or past the ends return the last or first value of the array directly.
        if (t >= 1) {
            return values[values.length - 1];
        } else if (t <= 0) {
            return values[0];
        } else {
            // Capping at length minus 2 keeps index + 1 in range. For {0, 1, 0} and t = 0.75,
            // index is 1.
            int index = Math.min((int)(t * (values.length - 1)), values.length - 2);
            float start = values[index];
            float stop = values[index + 1];
            // Position inside the segment, from 0 to 1. With t = 0.75 and step 0.5, d is 0.5, so
            // the result is 1 + 0.5 * (0 - 1) = 0.5.
            float d = (t - index * step) / step;
            return start + d * (stop - start);
        }
    }
}
