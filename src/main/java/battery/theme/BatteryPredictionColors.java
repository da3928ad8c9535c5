/*
 * Immutable set of six Compose colour values, as start and end pairs for the battery prediction
 * background, icon and primary elements. The constructor fixes every value, so any two instances
 * compare equal. equals, hashCode and toString all cover the six fields in the same order.
 */
package battery.theme;

import app.dispatch.LogBuilder;
import app.util4.Utils;
import androidx.compose.ui.graphics.ColorKt;
import graphics.Color2;

public final class BatteryPredictionColors {
    public final long featuresBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresPrimaryEnd;
    public final long featuresPrimaryStart;

    public BatteryPredictionColors() {
        // ColorKt.Color turns each ARGB long into a packed Compose colour. Background and icon
        // share the same pair of inputs, and both primary colours use one equal input.
        long d = ColorKt.Color(4285510140L);
        long d2 = ColorKt.Color(4290440941L);
        long d3 = ColorKt.Color(4285510140L);
        long d4 = ColorKt.Color(4290440941L);
        long d5 = ColorKt.Color(4294967295L);
        long d6 = ColorKt.Color(4294967295L);
        this.featuresBackgroundStart = d;
        this.featuresBackgroundEnd = d2;
        this.featuresIconStart = d3;
        this.featuresIconEnd = d4;
        this.featuresPrimaryStart = d5;
        this.featuresPrimaryEnd = d6;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryPredictionColors)) {
            return false;
        }
        BatteryPredictionColors batteryPredictionColors = (BatteryPredictionColors) obj;
        // Short-circuits on the first pair that differs, testing in field order from background
        // start to primary end.
        return Color2.colorEquals(this.featuresBackgroundStart, batteryPredictionColors.featuresBackgroundStart) && Color2.colorEquals(this.featuresBackgroundEnd, batteryPredictionColors.featuresBackgroundEnd) && Color2.colorEquals(this.featuresIconStart, batteryPredictionColors.featuresIconStart) && Color2.colorEquals(this.featuresIconEnd, batteryPredictionColors.featuresIconEnd) && Color2.colorEquals(this.featuresPrimaryStart, batteryPredictionColors.featuresPrimaryStart) && Color2.colorEquals(this.featuresPrimaryEnd, batteryPredictionColors.featuresPrimaryEnd);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int unused = Color2.stable;
        // Starts from Long.hashCode(featuresBackgroundStart) * 31. It then passes the running
        // value, 31 and each next field through LogBuilder.mixLongHash, from background end to
        // primary start. Finally it adds Long.hashCode(featuresPrimaryEnd).
        return Long.hashCode(this.featuresPrimaryEnd) + LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(LogBuilder.mixLongHash(Long.hashCode(this.featuresBackgroundStart) * 31, 31, this.featuresBackgroundEnd), 31, this.featuresIconStart), 31, this.featuresIconEnd), 31, this.featuresPrimaryStart);
    }

    @Override // java.lang.Object
    public final String toString() {
        String j = Color2.colorToString(this.featuresBackgroundStart);
        String j2 = Color2.colorToString(this.featuresBackgroundEnd);
        String j3 = Color2.colorToString(this.featuresIconStart);
        String j4 = Color2.colorToString(this.featuresIconEnd);
        String j5 = Color2.colorToString(this.featuresPrimaryStart);
        String j6 = Color2.colorToString(this.featuresPrimaryEnd);
        // The string is built in three steps, each adding labelled values in field order.
        StringBuilder p = LogBuilder.startBuilder("BatteryPredictionColors(featuresBackgroundStart=", j, ", featuresBackgroundEnd=", j2, ", featuresIconStart=");
        Utils.appendFourStrings(p, j3, ", featuresIconEnd=", j4, ", featuresPrimaryStart=");
        return Utils.finishFourStrings(p, j5, ", featuresPrimaryEnd=", j6, ")");
    }
}
