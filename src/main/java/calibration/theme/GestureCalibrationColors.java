package calibration.theme;

import app.dispatch.LogBuilder;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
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
        long iconStart = ColorKt.colorOf(4294024191L);
        long iconEnd = ColorKt.colorOf(4294957666L);
        long iconBackgroundStart = ColorKt.colorOf(4280756007L);
        long iconBackgroundEnd = ColorKt.colorOf(4280756007L);
        long backgroundStart = ColorKt.colorOf(4294024191L);
        long backgroundEnd = ColorKt.colorOf(4294957666L);
        long primaryStart = ColorKt.colorOf(4294967295L);
        long primaryEnd = ColorKt.colorOf(4294967295L);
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
        if (!Color.same(this.featuresIconStart, otherIconStart)) {
            return false;
        }
        if (!Color.same(featuresIconEnd, colors.featuresIconEnd)) {
            return false;
        }
        if (!Color.same(featuresIconBackgroundStart, colors.featuresIconBackgroundStart)) {
            return false;
        }
        if (!Color.same(featuresIconBackgroundEnd, colors.featuresIconBackgroundEnd)) {
            return false;
        }
        if (!Color.same(featuresBackgroundStart, colors.featuresBackgroundStart)) {
            return false;
        }
        if (!Color.same(featuresBackgroundEnd, colors.featuresBackgroundEnd)) {
            return false;
        }
        if (!Color.same(featuresPrimaryStart, colors.featuresPrimaryStart)) {
            return false;
        }
        if (!Color.same(featuresPrimaryEnd, colors.featuresPrimaryEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color.stable;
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
        String iconStart = Color.describe(featuresIconStart);
        String iconEnd = Color.describe(featuresIconEnd);
        String iconBackgroundStart = Color.describe(featuresIconBackgroundStart);
        String iconBackgroundEnd = Color.describe(featuresIconBackgroundEnd);
        String backgroundStart = Color.describe(featuresBackgroundStart);
        String backgroundEnd = Color.describe(featuresBackgroundEnd);
        String primaryStart = Color.describe(featuresPrimaryStart);
        String primaryEnd = Color.describe(featuresPrimaryEnd);
        // The output lists every field as name=colour, in declaration order.
        StringBuilder builder = Utils.builderOf("GestureCalibrationColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd,
                ", featuresIconBackgroundStart=");
        LogBuilder.append(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        LogBuilder.append(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimaryStart=");
        return ai.onnxruntime.a_2.q(builder, primaryStart, ", featuresPrimaryEnd=", primaryEnd, ")");
    }
}
