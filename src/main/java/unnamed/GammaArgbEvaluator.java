/*
 * Interpolates between two ARGB colours for animations, blending red, green and blue in linear
 * light and alpha directly. Each colour channel is scaled from 0–255 to 0–1, raised to the power
 * 2.2, mixed by the fraction, then raised to 1/2.2 and scaled back. From black to opaque white at
 * fraction 0.5, each channel becomes 0.5^(1/2.2) × 255 ≈ 186.07, which rounds to 186 and gives
 * 0xFFBABABA.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    @Override
    public Object evaluate(
        final float fraction,
        final Object startValue,
        final Object endValue) {
        final int start = (int) startValue;
        final int end = (int) endValue;
        // Masking after the shift drops the sign bits that >> copies in when the top alpha bit is
        // set.
        final float startAlpha = ((start >> 24) & 0b11111111) / 255.0f;
        final float startRed = (float) Math.pow(((start >> 16) & 0b11111111) / 255.0f, 2.2);
        final float startGreen = (float) Math.pow(((start >> 8) & 0b11111111) / 255.0f, 2.2);
        final float startBlue = (float) Math.pow((start & 0b11111111) / 255.0f, 2.2);
        final float endAlpha = ((end >> 24) & 0b11111111) / 255.0f;
        final float endRed = (float) Math.pow(((end >> 16) & 0b11111111) / 255.0f, 2.2);
        final float endGreen = (float) Math.pow(((end >> 8) & 0b11111111) / 255.0f, 2.2);
        final float endBlue = (float) Math.pow((end & 0b11111111) / 255.0f, 2.2);
        final float red = 255.0f * (float) Math.pow(startRed + (endRed - startRed) * fraction, 1 / 2.2);
        final float green = 255.0f * (float) Math.pow(startGreen + (endGreen - startGreen) * fraction, 1 / 2.2);
        final float blue = 255.0f * (float) Math.pow(startBlue + (endBlue - startBlue) * fraction, 1 / 2.2);
        final float alpha = 255.0f * (startAlpha + (endAlpha - startAlpha) * fraction);

        return Math.round(alpha) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
    }
}
