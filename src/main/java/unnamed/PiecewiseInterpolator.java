/*
 * Maps 0..1 onto evenly spaced sample values, interpolating linearly between neighbours and
 * clamping input outside that range; values needs at least two entries.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0F / (float) (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0F) {
            return 1.0F;
        } else if (input <= 0.0F) {
            return 0.0F;
        } else {
            // linear interpolation between the two neighbouring samples
            int index = Math.min((int) ((float) (this.values.length - 1) * input), this.values.length - 2);
            float start = this.values[index];
            // With values {0, 0.5, 1} the step is 0.5. Input 0.75 gives index 1, so the result is
            // 0.5 + 0.5 × (0.25 / 0.5) = 0.75.
            return (this.values[index + 1] - this.values[index]) * ((input - index * this.step) / this.step) + start;
        }
    }
}
