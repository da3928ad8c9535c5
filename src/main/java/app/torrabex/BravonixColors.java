/*
 * Holds one fixed palette of twenty long color values, each made by ColorFactory.fromLong from a
 * constant in the no-argument constructor, and gives it value semantics. equals compares the
 * fields pairwise with Color2.colorsEqual, hashCode folds them into one int through
 * LogBuilder.combineLongHash, and toString prints them by name through Color2.colorToString. All
 * three methods walk the fields in the same order, featuresIconStart through iconOnAccent, which
 * is not the declaration order. Keeping the three methods in step is what makes equal instances
 * hash and print alike.
 */
package app.torrabex;

import app.dispatch.LogBuilder;

import graphics.Color2;
import graphics.ColorFactory;

import app.util4.Utils;

/**
 * Every field is final and set once in the constructor, so an instance cannot change after
 * construction and can be shared, as BravonixThemes.colors is.
 */
public final class BravonixColors {
    public final long backgroundEnd;
    public final long backgroundStart;
    public final long accentStart;
    public final long accentEnd;
    public final long accentSecondary;
    public final long primary;
    public final long iconAccent;
    public final long iconOnAccent;
    public final long iconOnPrimary;
    public final long iconOnSecondary;
    public final long iconPrimary;
    public final long secondary;
    public final long typoAccent;
    public final long typoOnAccent;
    public final long typoOnPrimary;
    public final long typoPrimary;
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconBackgroundEnd;

    /**
     * This constructor takes no input, so every instance gets the same twenty constants. Several
     * fields share one constant: backgroundStart and backgroundEnd share one, and so do
     * featuresIconEnd, accentStart, accentEnd, typoAccent and iconPrimary. Changing one of these
     * lines leaves the fields that share its constant unchanged.
     */
    public BravonixColors() {
        this.featuresIconStart = ColorFactory.fromLong(0xFF3081E4L);
        this.featuresIconEnd = ColorFactory.fromLong(0xFF2275F4L);
        this.featuresIconBackgroundStart = ColorFactory.fromLong(0xFF3081E4L);
        this.featuresIconBackgroundEnd = ColorFactory.fromLong(0xFF305DE4L);
        this.backgroundStart = ColorFactory.fromLong(0xFFF4F7FAL);
        this.backgroundEnd = ColorFactory.fromLong(0xFFF4F7FAL);
        this.primary = ColorFactory.fromLong(0xFFFFFFFFL);
        this.secondary = ColorFactory.fromLong(0x80E2E6EEL);
        this.accentStart = ColorFactory.fromLong(0xFF2275F4L);
        this.accentEnd = ColorFactory.fromLong(0xFF2275F4L);
        this.typoPrimary = ColorFactory.fromLong(0xFFFFFFFFL);
        this.typoOnPrimary = ColorFactory.fromLong(0xFF030213L);
        this.typoAccent = ColorFactory.fromLong(0xFF2275F4L);
        this.iconPrimary = ColorFactory.fromLong(0xFF2275F4L);
        this.iconOnSecondary = ColorFactory.fromLong(0xFF030213L);
        this.iconOnPrimary = ColorFactory.fromLong(0xFF90A1B9L);
        this.iconAccent = ColorFactory.fromLong(0xFFFF3F1DL);
        this.typoOnAccent = ColorFactory.fromLong(0xFFFFFFFFL);
        this.accentSecondary = ColorFactory.fromLong(0xFF030213L);
        this.iconOnAccent = ColorFactory.fromLong(0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object obj) {
        // An identity shortcut that makes x.equals(x) true without reading any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        if (!(obj instanceof BravonixColors)) {
            return false;
        }
        BravonixColors bravonixColors = (BravonixColors) obj;
        // Compares all twenty fields through Color2.colorsEqual. A new field must also be added to hashCode and
        // toString, or equal objects could hash or print differently.
        if (!Color2.colorsEqual(this.featuresIconStart, bravonixColors.featuresIconStart) || !Color2.colorsEqual(this.featuresIconEnd, bravonixColors.featuresIconEnd) || !Color2.colorsEqual(this.featuresIconBackgroundStart, bravonixColors.featuresIconBackgroundStart) || !Color2.colorsEqual(this.featuresIconBackgroundEnd, bravonixColors.featuresIconBackgroundEnd) || !Color2.colorsEqual(this.backgroundStart, bravonixColors.backgroundStart) || !Color2.colorsEqual(this.backgroundEnd, bravonixColors.backgroundEnd) || !Color2.colorsEqual(this.primary, bravonixColors.primary) || !Color2.colorsEqual(this.secondary, bravonixColors.secondary) || !Color2.colorsEqual(this.accentStart, bravonixColors.accentStart) || !Color2.colorsEqual(this.accentEnd, bravonixColors.accentEnd) || !Color2.colorsEqual(this.typoPrimary, bravonixColors.typoPrimary) || !Color2.colorsEqual(this.typoOnPrimary, bravonixColors.typoOnPrimary) || !Color2.colorsEqual(this.typoAccent, bravonixColors.typoAccent) || !Color2.colorsEqual(this.iconPrimary, bravonixColors.iconPrimary) || !Color2.colorsEqual(this.iconOnSecondary, bravonixColors.iconOnSecondary) || !Color2.colorsEqual(this.iconOnPrimary, bravonixColors.iconOnPrimary) || !Color2.colorsEqual(this.iconAccent, bravonixColors.iconAccent) || !Color2.colorsEqual(this.typoOnAccent, bravonixColors.typoOnAccent) || !Color2.colorsEqual(this.accentSecondary, bravonixColors.accentSecondary) || !Color2.colorsEqual(this.iconOnAccent, bravonixColors.iconOnAccent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int ignored = Color2.hashSeed;
        // featuresIconStart seeds the hash. The next eighteen fields go through nested LogBuilder.combineLongHash calls
        // with 31, and iconOnAccent is added last outside the chain.
        int hashCode = Long.hashCode(this.featuresIconStart);
        // The innermost call starts from featuresIconStart's hash times 31, and each outer call
        // folds in one more field as combineLongHash(accumulator, 31, value). The nesting depth
        // therefore fixes the field order, and reordering the arguments changes every hash value.
        // Two instances that are equal under equals must give the same int, so any field that
        // equals compares has to appear here too.
        return Long.hashCode(this.iconOnAccent) + LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(hashCode * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.backgroundStart), 31, this.backgroundEnd), 31, this.primary), 31, this.secondary), 31, this.accentStart), 31, this.accentEnd), 31, this.typoPrimary), 31, this.typoOnPrimary), 31, this.typoAccent), 31, this.iconPrimary), 31, this.iconOnSecondary), 31, this.iconOnPrimary), 31, this.iconAccent), 31, this.typoOnAccent), 31, this.accentSecondary);
    }

    @Override
    public String toString() {
        // Each color is turned into text first, in the same field order as equals and hashCode, so
        // the builder calls below only join strings that are already made.
        String j = Color2.colorToString(this.featuresIconStart);
        String j2 = Color2.colorToString(this.featuresIconEnd);
        String j3 = Color2.colorToString(this.featuresIconBackgroundStart);
        String j4 = Color2.colorToString(this.featuresIconBackgroundEnd);
        String j5 = Color2.colorToString(this.backgroundStart);
        String j6 = Color2.colorToString(this.backgroundEnd);
        String j7 = Color2.colorToString(this.primary);
        String j8 = Color2.colorToString(this.secondary);
        String j9 = Color2.colorToString(this.accentStart);
        String j10 = Color2.colorToString(this.accentEnd);
        String j11 = Color2.colorToString(this.typoPrimary);
        String j12 = Color2.colorToString(this.typoOnPrimary);
        String j13 = Color2.colorToString(this.typoAccent);
        String j14 = Color2.colorToString(this.iconPrimary);
        String j15 = Color2.colorToString(this.iconOnSecondary);
        String j16 = Color2.colorToString(this.iconOnPrimary);
        String j17 = Color2.colorToString(this.iconAccent);
        String j18 = Color2.colorToString(this.typoOnAccent);
        String j19 = Color2.colorToString(this.accentSecondary);
        String j20 = Color2.colorToString(this.iconOnAccent);
        // beginBuilder starts the text and ends with the label of the third field. Each
        // appendFourStrings call then adds a value, the next label, the next value and the label
        // after that, so every label is written one call before its value. For example, the call
        // with j3 and j4 prints featuresIconBackgroundStart's value, then
        // featuresIconBackgroundEnd= and its value, then backgroundStart= for the next call.
        StringBuilder sb = LogBuilder.beginBuilder("BravonixColors(featuresIconStart=", j, ", featuresIconEnd=", j2,
                ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(sb, j3, ", featuresIconBackgroundEnd=", j4, ", backgroundStart=");
        Utils.appendFourStrings(sb, j5, ", backgroundEnd=", j6, ", primary=");
        Utils.appendFourStrings(sb, j7, ", secondary=", j8, ", accentStart=");
        Utils.appendFourStrings(sb, j9, ", accentEnd=", j10, ", typoPrimary=");
        Utils.appendFourStrings(sb, j11, ", typoOnPrimary=", j12, ", typoAccent=");
        Utils.appendFourStrings(sb, j13, ", iconPrimary=", j14, ", iconOnSecondary=");
        Utils.appendFourStrings(sb, j15, ", iconOnPrimary=", j16, ", iconAccent=");
        Utils.appendFourStrings(sb, j17, ", typoOnAccent=", j18, ", accentSecondary=");
        // Closes the text with the last two values and the right parenthesis. Inserting a field
        // means splitting one of these four-string groups, so that labels and values stay paired.
        return Utils.finishFourStrings(sb, j19, ", iconOnAccent=", j20, ")");
    }
}
