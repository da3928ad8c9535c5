/*
 * Holds the ten voice-control colors, stored as longs, and gives them value semantics. equals
 * compares each pair through Color2.areEqual, hashCode folds the same ten fields in the same
 * order, and toString prints each one through Color2.format. The full constructor takes all ten
 * colors. The masked constructor lets callers fill chosen arguments with fixed defaults, and it
 * always fixes the two typography colors.
 */
package app.theme2;

import app.dispatch.LogBuilder;

import app.util4.Utils;
import graphics.ColorFactory;
import graphics.Color2;

public final class VoiceControlColors {
    public final long featuresBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresPrimary;
    public final long featuresSecondary;
    public final long featuresTypoOnPrimary;
    public final long featuresTypoPrimary;

    /**
     * Stores the values as given. Arguments come in start/end pairs, which is not the order the
     * fields are declared in, so callers must pass them in this parameter order.
     */
    public VoiceControlColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, long featuresTypoPrimary, long featuresTypoOnPrimary) {
        this.featuresIconStart = featuresIconStart;
        this.featuresIconEnd = featuresIconEnd;
        this.featuresIconBackgroundStart = featuresIconBackgroundStart;
        this.featuresIconBackgroundEnd = featuresIconBackgroundEnd;
        this.featuresBackgroundStart = featuresBackgroundStart;
        this.featuresBackgroundEnd = featuresBackgroundEnd;
        this.featuresPrimary = featuresPrimary;
        this.featuresSecondary = featuresSecondary;
        this.featuresTypoPrimary = featuresTypoPrimary;
        this.featuresTypoOnPrimary = featuresTypoOnPrimary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceControlColors)) {
            return false;
        }
        VoiceControlColors voiceControlColors = (VoiceControlColors) obj;
        // Stops at the first color that differs and checks the colors in constructor order; all
        // ten must match for the result to be true.
        return Color2.areEqual(this.featuresIconStart, voiceControlColors.featuresIconStart) && Color2.areEqual(this.featuresIconEnd, voiceControlColors.featuresIconEnd) && Color2.areEqual(this.featuresIconBackgroundStart, voiceControlColors.featuresIconBackgroundStart) && Color2.areEqual(this.featuresIconBackgroundEnd, voiceControlColors.featuresIconBackgroundEnd) && Color2.areEqual(this.featuresBackgroundStart, voiceControlColors.featuresBackgroundStart) && Color2.areEqual(this.featuresBackgroundEnd, voiceControlColors.featuresBackgroundEnd) && Color2.areEqual(this.featuresPrimary, voiceControlColors.featuresPrimary) && Color2.areEqual(this.featuresSecondary, voiceControlColors.featuresSecondary) && Color2.areEqual(this.featuresTypoPrimary, voiceControlColors.featuresTypoPrimary) && Color2.areEqual(this.featuresTypoOnPrimary, voiceControlColors.featuresTypoOnPrimary);
    }

    public final int hashCode() {
        int marker = Color2.stableMarker;
        // Starts from Long.hashCode(featuresIconStart) * 31, folds each following color through
        // combineLongHash with 31 as the middle argument, and adds
        // Long.hashCode(featuresTypoOnPrimary) last. Keep this field list in step with equals so
        // that equal objects hash alike.
        return Long.hashCode(this.featuresTypoOnPrimary) + LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimary), 31, this.featuresSecondary), 31, this.featuresTypoPrimary);
    }

    public final String toString() {
        String iconStart = Color2.format(this.featuresIconStart);
        String iconEnd = Color2.format(this.featuresIconEnd);
        String iconBackgroundStart = Color2.format(this.featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.format(this.featuresIconBackgroundEnd);
        String backgroundStart = Color2.format(this.featuresBackgroundStart);
        String backgroundEnd = Color2.format(this.featuresBackgroundEnd);
        String primary = Color2.format(this.featuresPrimary);
        String secondary = Color2.format(this.featuresSecondary);
        String typoPrimary = Color2.format(this.featuresTypoPrimary);
        String typoOnPrimary = Color2.format(this.featuresTypoOnPrimary);
        // Each helper call takes one formatted value and then the label of the next field, so
        // every label is written one call before its value. The output reads
        // VoiceControlColors(featuresIconStart=..., ..., featuresTypoOnPrimary=...).
        StringBuilder builder = LogBuilder.newBuilder("VoiceControlColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd, ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        Utils.appendFourStrings(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimary=");
        Utils.appendFourStrings(builder, primary, ", featuresSecondary=", secondary, ", featuresTypoPrimary=");
        // This last call takes the final value and the closing parenthesis, and its result is the
        // string returned.
        return Utils.finishFourStrings(builder, typoPrimary, ", featuresTypoOnPrimary=", typoOnPrimary, ")");
    }

    // Each set bit in mask replaces the matching argument with its default color
    public VoiceControlColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, int mask) {
        // Bits 1 through 128 map to the eight arguments in order. For example, mask 65 (1 + 64)
        // replaces featuresIconStart and featuresPrimary and keeps the rest. Defaults are shared
        // in pairs: icon start and background start share one value, icon end and background end
        // another, and primary and secondary a third. Both icon backgrounds share a value with the
        // two typography colors, which are set to that value whatever the mask.
        this((mask & 1) != 0 ? ColorFactory.fromArgb(4288735464L) : featuresIconStart, (mask & 2) != 0 ? ColorFactory.fromArgb(4288514813L) : featuresIconEnd, (mask & 4) != 0 ? ColorFactory.fromArgb(4280756007L) : featuresIconBackgroundStart, (mask & 8) != 0 ? ColorFactory.fromArgb(4280756007L) : featuresIconBackgroundEnd, (mask & 16) != 0 ? ColorFactory.fromArgb(4288735464L) : featuresBackgroundStart, (mask & 32) != 0 ? ColorFactory.fromArgb(4288514813L) : featuresBackgroundEnd, (mask & 64) != 0 ? ColorFactory.fromArgb(4294967295L) : featuresPrimary, (mask & 128) != 0 ? ColorFactory.fromArgb(4294967295L) : featuresSecondary, ColorFactory.fromArgb(4280756007L), ColorFactory.fromArgb(4280756007L));
    }
}
