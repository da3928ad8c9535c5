/*
 * Immutable colour set for the Crusher feature screens, with value semantics over twelve packed
 * colour values. The no-argument constructor sets eight of them, and field initializers set the
 * other four. So every instance holds identical colours and any two instances are equal. Equality,
 * hashing and printing each walk all twelve fields in declaration order.
 */
package app.theme.crusher;

import app.dispatch.LogBuilder;

import graphics.Color2;
import graphics.ColorFactory;

import app.util4.Utils;

public final class CrusherColors {
    /**
     * Assigned in the constructor. The four accent and secondary values below come from their
     * initializers, which run before the constructor body.
     */
    public final long featuresBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresPrimaryEnd;
    public final long featuresPrimaryStart;
    /**
     * Same literal as featuresPrimaryStart and featuresPrimaryEnd, so the accent and primary
     * colours match.
     */
    public final long accentStart = ColorFactory.fromLong(4291971643L);
    public final long accentEnd = ColorFactory.fromLong(4291971643L);
    public final long secondaryStart = ColorFactory.fromLong(4290098613L);
    public final long secondaryEnd = ColorFactory.fromLong(4290098613L);

    /**
     * Takes no arguments, so a CrusherColors cannot be customised, and each Start/End pair gets
     * the same value.
     */
    public CrusherColors() {
        this.featuresIconStart = ColorFactory.fromLong(4294967295L);
        this.featuresIconEnd = ColorFactory.fromLong(4294967295L);
        this.featuresIconBackgroundStart = ColorFactory.fromLong(4293147952L);
        this.featuresIconBackgroundEnd = ColorFactory.fromLong(4293147952L);
        this.featuresBackgroundStart = ColorFactory.fromLong(4294967295L);
        this.featuresBackgroundEnd = ColorFactory.fromLong(4294967295L);
        this.featuresPrimaryStart = ColorFactory.fromLong(4291971643L);
        this.featuresPrimaryEnd = ColorFactory.fromLong(4291971643L);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrusherColors)) {
            return false;
        }
        CrusherColors crusherColors = (CrusherColors) other;
        // Stops at the first differing field, checking from featuresIconStart through secondaryEnd
        // with Color2.colorsEqual.
        return Color2.colorsEqual(this.featuresIconStart, crusherColors.featuresIconStart) && Color2.colorsEqual(this.featuresIconEnd, crusherColors.featuresIconEnd) && Color2.colorsEqual(this.featuresIconBackgroundStart, crusherColors.featuresIconBackgroundStart) && Color2.colorsEqual(this.featuresIconBackgroundEnd, crusherColors.featuresIconBackgroundEnd) && Color2.colorsEqual(this.featuresBackgroundStart, crusherColors.featuresBackgroundStart) && Color2.colorsEqual(this.featuresBackgroundEnd, crusherColors.featuresBackgroundEnd) && Color2.colorsEqual(this.featuresPrimaryStart, crusherColors.featuresPrimaryStart) && Color2.colorsEqual(this.featuresPrimaryEnd, crusherColors.featuresPrimaryEnd) && Color2.colorsEqual(this.accentStart, crusherColors.accentStart) && Color2.colorsEqual(this.accentEnd, crusherColors.accentEnd) && Color2.colorsEqual(this.secondaryStart, crusherColors.secondaryStart) && Color2.colorsEqual(this.secondaryEnd, crusherColors.secondaryEnd);
    }

    public final int hashCode() {
        int seed = Color2.hashSeed;
        // Folds the fields innermost-first. The starting value is featuresIconStart's hash times
        // 31. Each combineLongHash call takes the running value, 31 and the next field.
        // secondaryEnd's hash is added after the chain. Keep this field set and order in step with
        // equals so that equal objects hash alike.
        return LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimaryStart), 31, this.featuresPrimaryEnd), 31, this.accentStart), 31, this.accentEnd), 31, this.secondaryStart) + Long.hashCode(this.secondaryEnd);
    }

    public final String toString() {
        String iconStart = Color2.colorToString(this.featuresIconStart);
        String iconEnd = Color2.colorToString(this.featuresIconEnd);
        String iconBackgroundStart = Color2.colorToString(this.featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.colorToString(this.featuresIconBackgroundEnd);
        String backgroundStart = Color2.colorToString(this.featuresBackgroundStart);
        String backgroundEnd = Color2.colorToString(this.featuresBackgroundEnd);
        String primaryStart = Color2.colorToString(this.featuresPrimaryStart);
        String primaryEnd = Color2.colorToString(this.featuresPrimaryEnd);
        String accentStartText = Color2.colorToString(this.accentStart);
        String accentEndText = Color2.colorToString(this.accentEnd);
        String secondaryStartText = Color2.colorToString(this.secondaryStart);
        String secondaryEndText = Color2.colorToString(this.secondaryEnd);
        // The builder arguments alternate a field value with the label of the next field. Each
        // appendFourStrings call therefore ends with the label whose value the next call starts
        // with. Adding a field means splicing its label into this chain.
        StringBuilder sb = LogBuilder.beginBuilder("CrusherColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd, ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(sb, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        Utils.appendFourStrings(sb, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimaryStart=");
        Utils.appendFourStrings(sb, primaryStart, ", featuresPrimaryEnd=", primaryEnd, ", accentStart=");
        Utils.appendFourStrings(sb, accentStartText, ", accentEnd=", accentEndText, ", secondaryStart=");
        // Closes with the last value and the bracket, then returns the finished string.
        return Utils.finishFourStrings(sb, secondaryStartText, ", secondaryEnd=", secondaryEndText, ")");
    }
}
