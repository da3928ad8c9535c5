/*
 * Holds twelve fixed colour values arranged as start and end pairs. The no-argument constructor
 * turns each raw ARGB long into a colour with ColorKt.Color and assigns it once. All fields are
 * final and this is the only constructor, so every instance carries the same twelve values.
 * equals, hashCode and toString each walk all twelve fields, handing per-colour comparison and
 * text to Color2 and the hashing steps to LogBuilder.
 */
package app.music.sharing;


import app.dispatch.LogBuilder;

import graphics.Color2;
import androidx.compose.ui.graphics.ColorKt;

import app.util4.Utils;

public final class MusicSharingColors {

    /**
     * Each field holds what ColorKt.Color returns for its ARGB input, not the raw input long
     * itself.
     */
    public final long featuresIconBackgroundEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimaryStart;
    public final long featuresPrimaryEnd;
    public final long accentStart;
    public final long accentEnd;
    public final long secondaryStart;
    public final long secondaryEnd;

    public MusicSharingColors() {
        // Each raw ARGB long is kept in a local and passed to ColorKt.Color twice, so the start
        // and end of a pair get the same colour; the accent pair is the only one built from two
        // different inputs.
        long iconArgb = 4287508220L;
        long iconStart = ColorKt.Color(iconArgb);
        long iconEnd = ColorKt.Color(iconArgb);
        long darkArgb = 4280756007L;
        long iconBackgroundStart = ColorKt.Color(darkArgb);
        long iconBackgroundEnd = ColorKt.Color(darkArgb);
        // Background, primary and secondary, both start and end, all come from this one input, so
        // six fields share a single colour.
        long whiteArgb = 4294967295L;
        long backgroundStart = ColorKt.Color(whiteArgb);
        long backgroundEnd = ColorKt.Color(whiteArgb);
        long primaryStart = ColorKt.Color(whiteArgb);
        long primaryEnd = ColorKt.Color(whiteArgb);
        // accentStart is the only field whose input no other field uses; accentEnd reuses the icon
        // input.
        long accentStartColor = ColorKt.Color(4294005473L);
        long accentEndColor = ColorKt.Color(iconArgb);
        long secondaryStartColor = ColorKt.Color(whiteArgb);
        long secondaryEndColor = ColorKt.Color(whiteArgb);
        this.featuresIconStart = iconStart;
        this.featuresIconEnd = iconEnd;
        this.featuresIconBackgroundStart = iconBackgroundStart;
        this.featuresIconBackgroundEnd = iconBackgroundEnd;
        this.featuresBackgroundStart = backgroundStart;
        this.featuresBackgroundEnd = backgroundEnd;
        this.featuresPrimaryStart = primaryStart;
        this.featuresPrimaryEnd = primaryEnd;
        this.accentStart = accentStartColor;
        this.accentEnd = accentEndColor;
        this.secondaryStart = secondaryStartColor;
        this.secondaryEnd = secondaryEndColor;
    }

    /**
     * Compares the fields in order through Color2.equalsValue and returns false at the first
     * mismatch. Since the only constructor always assigns the same values, any two instances
     * compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the casts.
        if (!(obj instanceof MusicSharingColors)) {
            return false;
        }
        MusicSharingColors musicSharingColors = (MusicSharingColors) obj;
        if (!Color2.equalsValue(this.featuresIconStart, musicSharingColors.featuresIconStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresIconEnd, musicSharingColors.featuresIconEnd)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresIconBackgroundStart, musicSharingColors.featuresIconBackgroundStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresIconBackgroundEnd, musicSharingColors.featuresIconBackgroundEnd)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresBackgroundStart, musicSharingColors.featuresBackgroundStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresBackgroundEnd, musicSharingColors.featuresBackgroundEnd)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresPrimaryStart, musicSharingColors.featuresPrimaryStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.featuresPrimaryEnd, musicSharingColors.featuresPrimaryEnd)) {
            return false;
        }
        if (!Color2.equalsValue(this.accentStart, musicSharingColors.accentStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.accentEnd, musicSharingColors.accentEnd)) {
            return false;
        }
        if (!Color2.equalsValue(this.secondaryStart, musicSharingColors.secondaryStart)) {
            return false;
        }
        if (!Color2.equalsValue(this.secondaryEnd, musicSharingColors.secondaryEnd)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the hash of featuresIconStart times 31 and nests one LogBuilder.hashLong call
     * per field through secondaryStart, each given 31. The hash of secondaryEnd is then added
     * without a further step, and the field order matches equals.
     */
    public final int hashCode() {
        int seed = Color2.hashSeed;
        int result = LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(LogBuilder.hashLong(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart),
                31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimaryStart), 31, this.featuresPrimaryEnd), 31, this.accentStart), 31, this.accentEnd), 31, this.secondaryStart);
        return Long.hashCode(this.secondaryEnd) + result;
    }

    /**
     * Every colour is turned to text through Color2.describe before assembly starts. startBuilder
     * opens the text with the first two values. Each appendPair call adds a value, a label, a
     * value and then the label of the next field, so each call ends with the name that the
     * following call's first value belongs to.
     */
    public final String toString() {
        String iconStartText = Color2.describe(this.featuresIconStart);
        String iconEndText = Color2.describe(this.featuresIconEnd);
        String iconBackgroundStartText = Color2.describe(this.featuresIconBackgroundStart);
        String iconBackgroundEndText = Color2.describe(this.featuresIconBackgroundEnd);
        String backgroundStartText = Color2.describe(this.featuresBackgroundStart);
        String backgroundEndText = Color2.describe(this.featuresBackgroundEnd);
        String primaryStartText = Color2.describe(this.featuresPrimaryStart);
        String primaryEndText = Color2.describe(this.featuresPrimaryEnd);
        String accentStartText = Color2.describe(this.accentStart);
        String accentEndText = Color2.describe(this.accentEnd);
        String secondaryStartText = Color2.describe(this.secondaryStart);
        String secondaryEndText = Color2.describe(this.secondaryEnd);
        StringBuilder builder = LogBuilder.startBuilder("MusicSharingColors(featuresIconStart=", iconStartText, ", featuresIconEnd=", iconEndText, ", featuresIconBackgroundStart=");
        Utils.appendPair(builder, iconBackgroundStartText, ", featuresIconBackgroundEnd=", iconBackgroundEndText, ", featuresBackgroundStart=");
        Utils.appendPair(builder, backgroundStartText, ", featuresBackgroundEnd=", backgroundEndText, ", featuresPrimaryStart=");
        Utils.appendPair(builder, primaryStartText, ", featuresPrimaryEnd=", primaryEndText, ", accentStart=");
        Utils.appendPair(builder, accentStartText, ", accentEnd=", accentEndText, ", secondaryStart=");
        // The last pair is appended directly and the text is closed with a parenthesis.
        return builder.append(secondaryStartText).append(", secondaryEnd=").append(secondaryEndText).append(")").toString();
    }
}
