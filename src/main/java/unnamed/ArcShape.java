/*
 * Computes the padding a rounded shape needs from its corner radius and shadow size, optionally
 * adding the part of the shadow that reaches past a corner at 45 degrees.
 */
package unnamed;

public class ArcShape extends ShapeBase {
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    public float shadowSize;
    public float cornerRadius;
    public float maxCornerRadius;

    public static float calculatePadding(float cornerRadius, float shadowSize, boolean addPaddingForCornerShadow) {
        if (addPaddingForCornerShadow) {
            // Example: radius 10 and shadow 8 give 10 + (1 - 0.7071) × 8 ≈ 12.34.
            return (float) (cornerRadius + (1 - COS_45) * shadowSize);
        } else {
            return cornerRadius;
        }
    }

    public static float calculateMaxPadding(float cornerRadius, float shadowSize, boolean addPaddingForCornerShadow) {
        if (addPaddingForCornerShadow) {
            // Works like calculatePadding but starts from 1.5 × radius: radius 10 and shadow 8
            // give 15 + 2.34 ≈ 17.34.
            return (float) (cornerRadius * 1.5f + (1 - COS_45) * shadowSize);
        } else {
            return cornerRadius * 1.5f;
        }
    }

    public void setShadowSize(float cornerRadius, float shadowSize) {
        throw null;
    }

    protected ArcShape() {
        super(null);
    }
}
