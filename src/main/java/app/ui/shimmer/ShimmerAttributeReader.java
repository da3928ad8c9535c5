/*
 * Applies styled attributes to the ShimmerConfig held as the PlayerBase parent's value, with the
 * variant picking the behaviour. Variant 1 reads a tint and a base color after the parent's pass.
 * Every other variant turns on fillCanvas at construction and leaves attribute reading to the
 * parent.
 */
package app.ui.shimmer;

import app.constants.PlayerBase;

import android.content.res.TypedArray;

public final class ShimmerAttributeReader extends PlayerBase {
    public final int variant;

    public ShimmerAttributeReader(int variant) {
        super(11);
        this.variant = variant;
        switch (variant) {
            case 1:
                break;
            // fillCanvas is one of the two flags ShimmerDrawable.getOpacity reads to report
            // translucency.
            default:
                ((ShimmerConfig) this.value).fillCanvas = true;
                break;
        }
    }

    @Override
    public PlayerBase applyAttributes(TypedArray typedArray) {
        switch (this.variant) {
            case 1:
                super.applyAttributes(typedArray);
                boolean hasValue = typedArray.hasValue(2);
                ShimmerConfig shimmerConfig = (ShimmerConfig) this.value;
                // For example, a tint of 0x80FFFFFF with an attribute of 0xFF112233 gives
                // 0x80112233.
                if (hasValue) {
                    // Take the RGB part from the attribute, keep the current alpha.
                    shimmerConfig.tintColor = typedArray.getColor(2, shimmerConfig.tintColor) & 0xffffff | shimmerConfig.tintColor & ~0xffffff;
                }
                if (typedArray.hasValue(12)) {
                    // The base color is taken whole, alpha included.
                    shimmerConfig.baseColor = typedArray.getColor(12, shimmerConfig.baseColor);
                }
                return this;
            default:
                return super.applyAttributes(typedArray);
        }
    }

    @Override
    public final PlayerBase withUpdatedConfig() {
        return this;
    }
}
