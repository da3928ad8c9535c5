/*
 * Immutable set of eight colors arranged as start and end pairs for feature icons, icon
 * backgrounds, backgrounds and primary content. The constructor fills them with fixed values, and
 * equals, hashCode and toString work field by field in the same declared order, comparing with
 * Color2.colorEquals, hashing through LogBuilder.mixLongHash and formatting with
 * Color2.colorToString.
 */
package calibration.theme;

import app.dispatch.LogBuilder;
import graphics.Color2;
import androidx.compose.ui.graphics.ColorKt;
import app.util4.Utils;

public final class GestureCalibrationColors {
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimaryStart;
    public final long featuresPrimaryEnd;

    /**
     * Takes no arguments, so every instance holds the same eight values and any two instances are
     * equal.
     */
    public GestureCalibrationColors() {
        // ColorKt.Color turns a packed ARGB value, given here as a long, into a Compose color
        // long; the icon background pair and the primary pair each repeat one value, so those
        // gradients have identical ends.
        long iconStart = ColorKt.Color(4294024191L);
        long iconEnd = ColorKt.Color(4294957666L);
        long iconBackgroundStart = ColorKt.Color(4280756007L);
        long iconBackgroundEnd = ColorKt.Color(4280756007L);
        long backgroundStart = ColorKt.Color(4294024191L);
        long backgroundEnd = ColorKt.Color(4294957666L);
        long primaryStart = ColorKt.Color(4294967295L);
        long primaryEnd = ColorKt.Color(4294967295L);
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
        // Comparison stops at the first differing field, checking the fields in declaration order.
        if (!Color2.colorEquals(this.featuresIconStart, otherIconStart)) {
            return false;
        }
        if (!Color2.colorEquals(featuresIconEnd, colors.featuresIconEnd)) {
            return false;
        }
        if (!Color2.colorEquals(featuresIconBackgroundStart, colors.featuresIconBackgroundStart)) {
            return false;
        }
        if (!Color2.colorEquals(featuresIconBackgroundEnd, colors.featuresIconBackgroundEnd)) {
            return false;
        }
        if (!Color2.colorEquals(featuresBackgroundStart, colors.featuresBackgroundStart)) {
            return false;
        }
        if (!Color2.colorEquals(featuresBackgroundEnd, colors.featuresBackgroundEnd)) {
            return false;
        }
        if (!Color2.colorEquals(featuresPrimaryStart, colors.featuresPrimaryStart)) {
            return false;
        }
        if (!Color2.colorEquals(featuresPrimaryEnd, colors.featuresPrimaryEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        // Each mixLongHash call receives the running hash, the multiplier 31 and the next field,
        // starting from the first field's Long hash times 31 and ending at featuresPrimaryStart.
        int hash = LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(
                Long.hashCode(featuresIconStart) * 31, 31, this.featuresIconEnd), 31, featuresIconBackgroundStart),
                31, featuresIconBackgroundEnd), 31, featuresBackgroundStart), 31, featuresBackgroundEnd),
                31, featuresPrimaryStart);
        // The last field is added without a further multiply, so the combined value depends on the
        // order of all eight fields.
        return Long.hashCode(featuresPrimaryEnd) + hash;
    }

    @Override
    public final String toString() {
        // All eight strings are formed first, then joined by the builder calls below.
        String iconStart = Color2.colorToString(featuresIconStart);
        String iconEnd = Color2.colorToString(featuresIconEnd);
        String iconBackgroundStart = Color2.colorToString(featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.colorToString(featuresIconBackgroundEnd);
        String backgroundStart = Color2.colorToString(featuresBackgroundStart);
        String backgroundEnd = Color2.colorToString(featuresBackgroundEnd);
        String primaryStart = Color2.colorToString(featuresPrimaryStart);
        String primaryEnd = Color2.colorToString(featuresPrimaryEnd);
        // The builder is filled in field order, giving text such as
        // GestureCalibrationColors(featuresIconStart=…, …, featuresPrimaryEnd=…) with each value
        // in colorToString form.
        StringBuilder builder = LogBuilder.startBuilder("GestureCalibrationColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd,
                ", featuresIconBackgroundStart=");
        LogBuilder.append(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        LogBuilder.append(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimaryStart=");
        return Utils.finishFourStrings(builder, primaryStart, ", featuresPrimaryEnd=", primaryEnd, ")");
    }
}
