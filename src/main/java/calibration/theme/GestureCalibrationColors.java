package calibration.theme;

import app.dispatch.LogBuilder;
import app.graphics.Color2;
import app.graphics.ColorFactory;
import app.util4.Utils;

/**
 * Start/end gradient pairs for the features area. Every instance is built from the same fixed
 * colours, so any two instances compare equal.
 */
public final class GestureCalibrationColors {
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimaryStart;
    public final long featuresPrimaryEnd;

    public GestureCalibrationColors() {
        // The icon and background gradients use the same start and end values. The icon-background
        // and primary pairs use one colour at both ends.
        long iconStart = ColorFactory.colorOf(4294024191L);
        long iconEnd = ColorFactory.colorOf(4294957666L);
        long iconBackgroundStart = ColorFactory.colorOf(4280756007L);
        long iconBackgroundEnd = ColorFactory.colorOf(4280756007L);
        long backgroundStart = ColorFactory.colorOf(4294024191L);
        long backgroundEnd = ColorFactory.colorOf(4294957666L);
        long primaryStart = ColorFactory.colorOf(4294967295L);
        long primaryEnd = ColorFactory.colorOf(4294967295L);
        featuresIconStart = iconStart;
        featuresIconEnd = iconEnd;
        featuresIconBackgroundStart = iconBackgroundStart;
        featuresIconBackgroundEnd = iconBackgroundEnd;
        featuresBackgroundStart = backgroundStart;
        featuresBackgroundEnd = backgroundEnd;
        featuresPrimaryStart = primaryStart;
        featuresPrimaryEnd = primaryEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GestureCalibrationColors)) {
            return false;
        }
        GestureCalibrationColors colors = (GestureCalibrationColors) other;
        long otherIconStart = colors.featuresIconStart;
        // Fields are compared in declaration order and the check stops at the first mismatch. A
        // new field must be added to equals, hashCode and toString together.
        if (!Color2.same(this.featuresIconStart, otherIconStart)) {
            return false;
        }
        if (!Color2.same(featuresIconEnd, colors.featuresIconEnd)) {
            return false;
        }
        if (!Color2.same(featuresIconBackgroundStart, colors.featuresIconBackgroundStart)) {
            return false;
        }
        if (!Color2.same(featuresIconBackgroundEnd, colors.featuresIconBackgroundEnd)) {
            return false;
        }
        if (!Color2.same(featuresBackgroundStart, colors.featuresBackgroundStart)) {
            return false;
        }
        if (!Color2.same(featuresBackgroundEnd, colors.featuresBackgroundEnd)) {
            return false;
        }
        if (!Color2.same(featuresPrimaryStart, colors.featuresPrimaryStart)) {
            return false;
        }
        if (!Color2.same(featuresPrimaryEnd, colors.featuresPrimaryEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        // Each step folds in one more field with multiplier 31. The last field is added without
        // multiplying, so equal instances hash equal.
        int hash = Utils.hashStep(Utils.hashStep(Utils.hashStep(Utils.hashStep(Utils.hashStep(Utils.hashStep(
                Long.hashCode(featuresIconStart) * 31, 31, this.featuresIconEnd), 31, featuresIconBackgroundStart),
                31, featuresIconBackgroundEnd), 31, featuresBackgroundStart), 31, featuresBackgroundEnd),
                31, featuresPrimaryStart);
        return Long.hashCode(featuresPrimaryEnd) + hash;
    }

    @Override
    public final String toString() {
        String iconStart = Color2.describe(featuresIconStart);
        String iconEnd = Color2.describe(featuresIconEnd);
        String iconBackgroundStart = Color2.describe(featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.describe(featuresIconBackgroundEnd);
        String backgroundStart = Color2.describe(featuresBackgroundStart);
        String backgroundEnd = Color2.describe(featuresBackgroundEnd);
        String primaryStart = Color2.describe(featuresPrimaryStart);
        String primaryEnd = Color2.describe(featuresPrimaryEnd);
        // The output lists every field as name=colour, in declaration order.
        StringBuilder builder = Utils.builderOf("GestureCalibrationColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd,
                ", featuresIconBackgroundStart=");
        LogBuilder.append(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        LogBuilder.append(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimaryStart=");
        return ai.onnxruntime.a_2.q(builder, primaryStart, ", featuresPrimaryEnd=", primaryEnd, ")");
    }
}
