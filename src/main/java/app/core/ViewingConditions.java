/*
 * Computes, once at class load, one DEFAULT set of viewing-condition factors from the white point,
 * background luminance and RGB matrix that ViewUtils supplies. The static block converts the white
 * point with the matrix, derives a clamped degree of adaptation, per-channel factors, a luminance
 * factor fl, background-based z and nbb, and an achromatic white response, then hands them to the
 * constructor, which only stores them.
 */
package app.core;

import app.background.ViewUtils;

/**
 * Precomputed viewing-condition factors for a color appearance model.
 */
public final class ViewingConditions {
    /**
     * The only instance built here; every field is set in the static block below.
     */
    public static final ViewingConditions DEFAULT;

    public final float adaptingLuminance;
    public final float backgroundLuminance;
    public final float brightness;
    public final float discountFactor;
    public final float fourthRootFl;
    public final float impactC;
    public final float lightnessZ;
    public final float nFactor;
    public final float[] rgbFactors;
    public final float surroundFactor;

    static {
        float[] whitePoint = ViewUtils.whitePoint;
        // adaptingLuminance is the background luminance scaled by the constant and divided by 100.
        float adaptingLuminance = (float) (ViewUtils.backgroundY() * 63.66197723675813 / 100.0);
        float[][] matrix = ViewUtils.rgbMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // white point converted with the matrix rows
        float[] row0 = matrix[0];
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        float surroundDelta;
        float surroundBase;
        if (1.0F >= 0.9) {
            surroundDelta = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundDelta = 0.12999998F;
            surroundBase = 0.525F;
        }
        // With the first pair, surround = 0.59 + 0.1 ≈ 0.69; it is passed as the constructor's
        // impactFactor.
        float surround = surroundDelta + surroundBase;
        // degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends 100 / white response with 1 by the degree: degree 1 gives 100 / rW,
        // degree 0 gives 1.
        float[] rgbFactors = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree, 100.0F / bW * degree + 1.0F - degree};
        // luminance-level adaptation factor
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0F - k4;
        // For adaptingLuminance 50: k = 1/251 ≈ 0.004, k4 is near 0, so fl ≈ 0.1 × cbrt(250) ≈
        // 0.63.
        float fl = 0.1F * oneMinusK4 * oneMinusK4 * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float backgroundRatio = ViewUtils.backgroundY() / whitePoint[1];
        double ratio = backgroundRatio;
        // For a background ratio of 0.2: z ≈ 0.447 + 1.48 ≈ 1.93, and nbb = 0.725 / 0.2^0.2 ≈
        // 0.725 / 0.725 ≈ 1.0.
        float z = (float) Math.sqrt(ratio) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(ratio, 0.2);
        float[] adapted = new float[3];
        adapted[0] = (float) Math.pow(rgbFactors[0] * fl * rW / 100.0, 0.42);
        adapted[1] = (float) Math.pow(rgbFactors[1] * fl * gW / 100.0, 0.42);
        float adaptedB = (float) Math.pow(rgbFactors[2] * fl * bW / 100.0, 0.42);
        adapted[2] = adaptedB;
        float adaptedR = adapted[0];
        float adaptedG = adapted[1];
        // The brightness argument is (2 × R + G + 0.05 × B) × nbb, where each channel's response
        // is 400 × a / (a + 27.13); nbb is passed for both surroundFactor and nFactor, and the
        // discount factor is 1.
        DEFAULT = new ViewingConditions(backgroundRatio,
                (400.0F * adaptedB / (adaptedB + 27.13F) * 0.05F
                + (adaptedR * 400.0F / (adaptedR + 27.13F) * 2.0F + adaptedG * 400.0F / (adaptedG + 27.13F))) * nbb, nbb, nbb, surround, 1.0F,
                rgbFactors, fl, (float) Math.pow(fl, 0.25), z);
    }

    /**
     * Stores arguments without copying rgbFactors or validating them; note that impactFactor is
     * stored in impactC and fl in backgroundLuminance, while DEFAULT passes the background ratio
     * as adaptingLuminance.
     */
    public ViewingConditions(float adaptingLuminance, float brightness, float surroundFactor, float nFactor, float impactFactor, float discountFactor, float[] rgbFactors, float fl, float fourthRootFl, float lightnessZ) {
        this.adaptingLuminance = adaptingLuminance;
        this.brightness = brightness;
        this.surroundFactor = surroundFactor;
        this.nFactor = nFactor;
        this.impactC = impactFactor;
        this.discountFactor = discountFactor;
        this.rgbFactors = rgbFactors;
        this.backgroundLuminance = fl;
        this.fourthRootFl = fourthRootFl;
        this.lightnessZ = lightnessZ;
    }
}
