package unnamed;

/**
 * The padding a view leaves around its content so its shadow isn't clipped. The shadow reaches
 * further below than to the sides, so vertical padding is SHADOW_MULTIPLIER times the shadow
 * size; rounded corners add the part of the radius outside the 45-degree point.
 */
final class ShadowSizeCalculator {
    static final float SHADOW_MULTIPLIER = 1.5f;
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowSizeCalculator() {
    }

    static float calculateHorizontalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (shadowSize + (1 - COS_45) * cornerRadius) : shadowSize;
    }

    static float calculateVerticalPadding(float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (shadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
                : shadowSize * SHADOW_MULTIPLIER;
    }
}
