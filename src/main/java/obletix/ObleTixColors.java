/*
 * Holds a fixed palette of twelve colors, arranged as start and end pairs for feature icons, icon
 * backgrounds, feature backgrounds, primary, accent and secondary. Each color is stored as a long
 * returned by ColorFactory.fromArgb. The constructor takes no arguments, so every instance carries
 * the same values. Value-based equals and hashCode therefore make any two instances
 * interchangeable, and toString renders each field through Color2.colorToString in declaration
 * order.
 */
package obletix;

import app.dispatch.LogBuilder;

import graphics.Color2;
import graphics.ColorFactory;

import app.util4.Utils;

public final class ObleTixColors {

    /**
     * Only the accent pair has different start and end values. Each of the other five pairs
     * repeats one value for both ends.
     */
    public final long featuresIconStart, featuresIconEnd, featuresIconBackgroundStart, featuresIconBackgroundEnd, featuresBackgroundStart, featuresBackgroundEnd, featuresPrimaryStart, featuresPrimaryEnd, accentStart, accentEnd, secondaryStart,
            secondaryEnd;

    /**
     * Every field is final and set only here, so an instance never changes after construction.
     */
    public ObleTixColors() {
        featuresIconStart = ColorFactory.fromArgb(0xFF1F2021L);
        featuresIconEnd = ColorFactory.fromArgb(0xFF1F2021L);
        featuresIconBackgroundStart = ColorFactory.fromArgb(0xFFFFFFFFL);
        featuresIconBackgroundEnd = ColorFactory.fromArgb(0xFFFFFFFFL);
        featuresBackgroundStart = ColorFactory.fromArgb(0xFFFFFFFFL);
        featuresBackgroundEnd = ColorFactory.fromArgb(0xFFFFFFFFL);
        featuresPrimaryStart = ColorFactory.fromArgb(0xFFB5B5B5L);
        featuresPrimaryEnd = ColorFactory.fromArgb(0xFFB5B5B5L);
        accentStart = ColorFactory.fromArgb(0xFF31E471L);
        accentEnd = ColorFactory.fromArgb(0xFF20A8F6L);
        secondaryStart = ColorFactory.fromArgb(0xFFB5B5B5L);
        secondaryEnd = ColorFactory.fromArgb(0xFFB5B5B5L);
    }

    @Override
    public String toString() {
        // Labels and values alternate across these calls. Each call ends with the label for the
        // value that the next call starts with, and finishFourStrings appends the closing
        // parenthesis and returns the finished string.
        StringBuilder builder = LogBuilder.newBuilder("ObleTixColors(featuresIconStart=", Color2.colorToString(featuresIconStart), ", featuresIconEnd=", Color2.colorToString(featuresIconEnd), ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(builder, Color2.colorToString(featuresIconBackgroundStart), ", featuresIconBackgroundEnd=", Color2.colorToString(featuresIconBackgroundEnd), ", featuresBackgroundStart=");
        Utils.appendFourStrings(builder, Color2.colorToString(featuresBackgroundStart), ", featuresBackgroundEnd=", Color2.colorToString(featuresBackgroundEnd), ", featuresPrimaryStart=");
        Utils.appendFourStrings(builder, Color2.colorToString(featuresPrimaryStart), ", featuresPrimaryEnd=", Color2.colorToString(featuresPrimaryEnd), ", accentStart=");
        Utils.appendFourStrings(builder, Color2.colorToString(accentStart), ", accentEnd=", Color2.colorToString(accentEnd), ", secondaryStart=");
        return Utils.finishFourStrings(builder, Color2.colorToString(secondaryStart), ", secondaryEnd=", Color2.colorToString(secondaryEnd), ")");
    }

    @Override
    public int hashCode() {
        // Starts from featuresIconStart's hash times 31, folds the next ten fields in declaration
        // order through combineLongHash with factor 31, and adds secondaryEnd's hash unmultiplied.
        // All twelve fields therefore take part, matching equals.
        int result = Long.hashCode(featuresIconStart) * 31;
        result = LogBuilder.combineLongHash(result, 31, featuresIconEnd);
        result = LogBuilder.combineLongHash(result, 31, featuresIconBackgroundStart);
        result = LogBuilder.combineLongHash(result, 31, featuresIconBackgroundEnd);
        result = LogBuilder.combineLongHash(result, 31, featuresBackgroundStart);
        result = LogBuilder.combineLongHash(result, 31, featuresBackgroundEnd);
        result = LogBuilder.combineLongHash(result, 31, featuresPrimaryStart);
        result = LogBuilder.combineLongHash(result, 31, featuresPrimaryEnd);
        result = LogBuilder.combineLongHash(result, 31, accentStart);
        result = LogBuilder.combineLongHash(result, 31, accentEnd);
        result = LogBuilder.combineLongHash(result, 31, secondaryStart);
        return Long.hashCode(secondaryEnd) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test accepts exactly ObleTixColors instances.
        if (!(other instanceof ObleTixColors)) return false;
        ObleTixColors that = (ObleTixColors) other;
        // Compares the fields with Color2.colorEquals in declaration order and stops at the first
        // mismatch.
        return (Color2.colorEquals(featuresIconStart, that.featuresIconStart) && Color2.colorEquals(featuresIconEnd, that.featuresIconEnd) && Color2.colorEquals(featuresIconBackgroundStart, that.featuresIconBackgroundStart) && Color2.colorEquals(featuresIconBackgroundEnd, that.featuresIconBackgroundEnd) && Color2.colorEquals(featuresBackgroundStart, that.featuresBackgroundStart) && Color2.colorEquals(featuresBackgroundEnd, that.featuresBackgroundEnd) && Color2.colorEquals(featuresPrimaryStart, that.featuresPrimaryStart) && Color2.colorEquals(featuresPrimaryEnd, that.featuresPrimaryEnd) && Color2.colorEquals(accentStart, that.accentStart) && Color2.colorEquals(accentEnd, that.accentEnd) && Color2.colorEquals(secondaryStart, that.secondaryStart) && Color2.colorEquals(secondaryEnd, that.secondaryEnd));
    }
}
