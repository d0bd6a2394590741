package app.attr;

import androidx.annotation.NonNull;

/**
 * <p>CAM16 viewing conditions with their precalculated factors.</p>
 *
 * <p>{@link #DEFAULT} holds the conditions computed from the default background luminance and
 * white point.</p>
 */
public final class ViewingConditions {
    /**
     * Built once in the static block below from the shared white point and background luminance.
     */
    public static final ViewingConditions DEFAULT;

    /* ****************************************************************************************
     * The (precalculated) apparent background relative luminance: the background {@code Y}
     * divided by the white point {@code Y}.
     */
    public final float backgroundRatio;

    /* ****************************************************************************************
     * The (precalculated) achromatic response for this viewing condition.
     */
    public final float achromaticResponse;

    /* ****************************************************************************************
     * The (precalculated) {@code N_bb} of this viewing condition.
     */
    public final float luminanceFactorNbb;

    /* The (precalculated) {@code N_cb} of this viewing condition.
     */
    public final float chromaticFactorNcb;

    /* ****************************************************************************************
     * The (precalculated) {@code C} of the surrounding.
     */
    public final float surroundC;

    /* ****************************************************************************************
     * The (precalculated) {@code N_c} of the surrounding.
     */
    public final float surroundNc;

    /* ****************************************************************************************
     * The degree-of-adaptation factors applied to the RGB components.
     */
    public final float[] rgbDFactors;

    /* ****************************************************************************************
     * The (precalculated) luminance-level adaptation factor {@code F_L}.
     */
    public final float adaptingLuminanceFl;

    /* ****************************************************************************************
     * The (precalculated) fourth root of {@code F_L}.
     */
    public final float flRoot;

    /* ****************************************************************************************
     * The (precalculated) {@code z} of this viewing condition.
     */
    public final float zFactor;

    /* ****************************************************************************************
     * Creates the response factors for color transformations.
     *
     * @param backgroundRatio               The (precalculated) apparent background relative
     *                                      luminance factor.
     * @param achromaticResponse            The (precalculated) achromatic
     *                                      response factor.
     * @param luminanceFactorNbb            The (precalculated) {@code N_bb}
     *                                      factor.
     * @param chromaticFactorNcb            The (precalculated) {@code N_cb}
     *                                      factor.
     * @param surroundC                     The (precalculated) {@code C} factor.
     * @param surroundNc                    The (precalculated) {@code N_c} factor.
     * @param rgbDfactors                   The {@code D} factor applied to the
     *                                      transformed RGB components.
     * @param adaptingLuminanceFl           The (precalculated) {@code F_L} factor.
     * @param adaptingLuminanceFlRoot       The fourth root of {@code F_L}.
     * @param zFactor                       The (precalculated) {@code z} factor.
     */
    public ViewingConditions(float backgroundRatio, float achromaticResponse, float luminanceFactorNbb,
                      float chromaticFactorNcb, float surroundC, float surroundNc, @NonNull float[] rgbDfactors,
                      float adaptingLuminanceFl, float adaptingLuminanceFlRoot, float zFactor) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.luminanceFactorNbb = luminanceFactorNbb;
        this.chromaticFactorNcb = chromaticFactorNcb;
        this.surroundC = surroundC;
        this.surroundNc = surroundNc;
        // The array is stored as given, so writes to it after construction change these
        // conditions.
        this.rgbDFactors = rgbDfactors;
        this.adaptingLuminanceFl = adaptingLuminanceFl;
        this.flRoot = adaptingLuminanceFlRoot;
        this.zFactor = zFactor;
    }

    static {
        // relativeLuminance feeds both the degree of adaptation and F_L below.
        float relativeLuminance = (float) (CamColorMath.backgroundY() * 63.66197723675813 / 100.0);

        final float[] whitePoint = CamColorMath.WHITE_POINT;
        final float x = whitePoint[0];
        final float y = whitePoint[1];
        final float z = whitePoint[2];
        final float[][] matrix = CamColorMath.XYZ_TO_CAM16_RGB;

        // White point in CAM16 RGB.
        final float r_w = x * matrix[0][0] + y * matrix[0][1] + z * matrix[0][2];
        final float g_w = x * matrix[1][0] + y * matrix[1][1] + z * matrix[1][2];
        final float b_w = x * matrix[2][0] + y * matrix[2][1] + z * matrix[2][2];

        // The surround factor is fixed at 1.0, so this always picks 0.69, and N_c below is 1.0.
        final float surroundC = 1.0f >= 0.9 ? 0.69f : 0.655f;

        // The trailing 1.0f is the same surround factor. D is then clamped to the range 0 to 1.
        final float degreeD = (1.0f - (float) Math.exp((-relativeLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        float degreeDClamped = degreeD;
        if (degreeD > 1.0) {
            degreeDClamped = 1.0f;
        } else if (degreeD < 0.0) {
            degreeDClamped = 0.0f;
        }

        // Each factor is D * 100 / white + 1 - D. For D = 0.5 and r_w = 95 that gives about 0.526
        // + 0.5 = 1.026; with D = 0 every factor is 1.
        float[] rgbD = new float[]{
                ((100.0f / r_w) * degreeDClamped + 1.0f) - degreeDClamped,
                ((100.0f / g_w) * degreeDClamped + 1.0f) - degreeDClamped,
                ((100.0f / b_w) * degreeDClamped + 1.0f) - degreeDClamped
        };

        // k = 1 / (5 * L + 1). k^4 shrinks quickly as L grows, so F_L is then dominated by the
        // cube-root term.
        float k = 1.0f / (5.0f * relativeLuminance + 1.0f);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0f - k4;
        float fl = 0.1f * oneMinusK4 * oneMinusK4 * (float) Math.cbrt(relativeLuminance * 5.0) + k4 * relativeLuminance;

        // This ratio n is stored as backgroundRatio and drives z and N_bb. For n = 0.2, z = 1.48 +
        // 0.447 ≈ 1.93 and N_bb = 0.725 / 0.2^0.2 ≈ 1.00.
        float relativeLuminanceRatio = CamColorMath.backgroundY() / whitePoint[1];
        float zFactor = (float) Math.sqrt(relativeLuminanceRatio) + 1.48f;
        float chromaticFactorNbb = 0.725f / (float) Math.pow(relativeLuminanceRatio, 0.2);
        // N_cb always equals N_bb here.
        float chromaticFactorNcb = chromaticFactorNbb;

        // The white point is adapted with rgbD and F_L, then compressed with the 0.42 power.
        float[] rgb = new float[]{
                (float) Math.pow(rgbD[0] * fl * r_w / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * g_w / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * b_w / 100.0, 0.42)
        };

        // The response rises toward 400 as the input grows. The blue line computes the same value
        // with the factors reordered.
        float[] rgbAF = new float[]{
                rgb[0] * 400.0f / (rgb[0] + 27.13f),
                rgb[1] * 400.0f / (rgb[1] + 27.13f),
                400.0f * rgb[2] / (rgb[2] + 27.13f)
        };

        // A is the weighted sum 2R + G + 0.05B of the compressed white, scaled by N_bb.
        float achromaticResponseA = (2.0f * rgbAF[0] + rgbAF[1] + (0.05f * rgbAF[2])) * chromaticFactorNbb;

        // Argument order follows the constructor: N_bb and N_cb get the same value, and surroundNc
        // is 1.0.
        DEFAULT = new ViewingConditions(
                relativeLuminanceRatio,
                achromaticResponseA,
                chromaticFactorNbb,
                chromaticFactorNcb,
                surroundC,
                1.0f,
                rgbD,
                fl,
                (float) Math.pow(fl, 0.25),
                zFactor
        );
    }
}
