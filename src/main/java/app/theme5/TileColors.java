/*
 * Defines a fixed palette of twelve packed color values in start/end pairs, with value-based
 * equals, hashCode and toString. The no-argument constructor always produces the same colors, so
 * any two instances compare equal and hash alike. The values come from ColorFactory.fromLong;
 * comparison and formatting go through Color2, and hashing and string building through LogBuilder
 * and Utils helpers.
 */
package app.theme5;

import app.dispatch.LogBuilder;
import app.util4.Utils;
import graphics.Color2;
import graphics.ColorFactory;

public final class TileColors {
    /**
     * Each field holds the long returned by ColorFactory.fromLong; all fields are final, so a
     * palette never changes after construction.
     */
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimaryStart;
    public final long featuresPrimaryEnd;
    public final long accentStart;
    public final long accentEnd;
    public final long secondaryStart;
    public final long secondaryEnd;

    /**
     * Only three distinct literals are used: the icon pair shares one, the background pair
     * another, and the remaining eight fields a third. Start and End of every pair get the same
     * literal.
     */
    public TileColors() {
        long colorLong = ColorFactory.fromLong(0xFF363636L);
        long colorLong2 = ColorFactory.fromLong(0xFF363636L);
        long colorLong3 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong4 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong5 = ColorFactory.fromLong(0xFFFFFFFFL);
        long colorLong6 = ColorFactory.fromLong(0xFFFFFFFFL);
        long colorLong7 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong8 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong9 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong10 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong11 = ColorFactory.fromLong(0xFFB5B5B5L);
        long colorLong12 = ColorFactory.fromLong(0xFFB5B5B5L);
        this.featuresIconStart = colorLong;
        this.featuresIconEnd = colorLong2;
        this.featuresIconBackgroundStart = colorLong3;
        this.featuresIconBackgroundEnd = colorLong4;
        this.featuresBackgroundStart = colorLong5;
        this.featuresBackgroundEnd = colorLong6;
        this.featuresPrimaryStart = colorLong7;
        this.featuresPrimaryEnd = colorLong8;
        this.accentStart = colorLong9;
        this.accentEnd = colorLong10;
        this.secondaryStart = colorLong11;
        this.secondaryEnd = colorLong12;
    }

    /**
     * Compares all twelve fields through Color2.areEqual rather than ==. Any field left out here but kept in
     * hashCode would let two equal objects hash differently.
     */
    @Override
    public final boolean equals(Object other) {
        // The identity check returns early, and the instanceof test also rejects null. After that,
        // fields are compared in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof TileColors)) {
            return false;
        } else if (!Color2.areEqual(this.featuresIconStart, ((TileColors) other)
                .featuresIconStart)) {
            return false;
        } else if (!Color2.areEqual(this.featuresIconEnd, ((TileColors) other).featuresIconEnd)) {
            return false;
        } else if (!Color2.areEqual(this.featuresIconBackgroundStart, ((TileColors) other).featuresIconBackgroundStart)) {
            return false;
        } else if (!Color2.areEqual(this.featuresIconBackgroundEnd, ((TileColors) other).featuresIconBackgroundEnd)) {
            return false;
        } else if (!Color2.areEqual(this.featuresBackgroundStart, ((TileColors) other).featuresBackgroundStart)) {
            return false;
        } else if (!Color2.areEqual(this.featuresBackgroundEnd, ((TileColors) other).featuresBackgroundEnd)) {
            return false;
        } else if (!Color2.areEqual(this.featuresPrimaryStart, ((TileColors) other).featuresPrimaryStart)) {
            return false;
        } else if (!Color2.areEqual(this.featuresPrimaryEnd, ((TileColors) other).featuresPrimaryEnd)) {
            return false;
        } else if (!Color2.areEqual(this.accentStart, ((TileColors) other).accentStart)) {
            return false;
        } else if (!Color2.areEqual(this.accentEnd, ((TileColors) other).accentEnd)) {
            return false;
        } else if (!Color2.areEqual(this.secondaryStart, ((TileColors) other).secondaryStart)) {
            return false;
        } else if (!Color2.areEqual(this.secondaryEnd, ((TileColors) other).secondaryEnd)) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public final int hashCode() {
        int currentHashCode = Color2.stable;
        // Fields are folded in declaration order. Long.hashCode of featuresIconStart times 31 is
        // the seed; each combineLongHash call takes the running value, 31 and the next field, from
        // featuresIconEnd through secondaryStart. Long.hashCode of secondaryEnd is added last.
        return Long.hashCode(this.secondaryEnd) + LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimaryStart), 31, this.featuresPrimaryEnd), 31, this.accentStart), 31, this.accentEnd), 31, this.secondaryStart);
    }

    /**
     * Each color is formatted through Color2.format. Labels follow field order, and the builder is passed
     * along the helper calls until the closing ")" is appended.
     */
    @Override
    public final String toString() {
        // Each field is copied to a local and formatted first, so all twelve strings exist before
        // the builder starts.
        long j = this.featuresIconStart;
        String colorOfStart = Color2.format(j);
        long j2 = this.featuresIconEnd;
        String colorOfEnd = Color2.format(j2);
        long j3 = this.featuresIconBackgroundStart;
        String colorBgStart = Color2.format(j3);
        long j4 = this.featuresIconBackgroundEnd;
        String colorBgEnd = Color2.format(j4);
        long j5 = this.featuresBackgroundStart;
        String colorInnerBgStart = Color2.format(j5);
        long j6 = this.featuresBackgroundEnd;
        String colorInnerBgEnd = Color2.format(j6);
        long j7 = this.featuresPrimaryStart;
        String colorPrimaryStart = Color2.format(j7);
        long j8 = this.featuresPrimaryEnd;
        String colorPrimaryEnd = Color2.format(j8);
        long j9 = this.accentStart;
        String colorAccentStart = Color2.format(j9);
        long j10 = this.accentEnd;
        String colorAccentEnd = Color2.format(j10);
        long j11 = this.secondaryStart;
        String colorSecondaryStart = Color2.format(j11);
        long j12 = this.secondaryEnd;
        String colorSecondaryEnd = Color2.format(j12);
        // startBuilder takes the first label, a value, the second label, a value and the next
        // label. Each appendFourStrings call then adds a value, a label, a value and the next
        // label, so every call ends with the label for the value the following call starts with.
        StringBuilder builder = LogBuilder.startBuilder("TileColors(featuresIconStart=", colorOfStart, ", featuresIconEnd=", colorOfEnd, ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(builder, colorBgStart, ", featuresIconBackgroundEnd=", colorBgEnd, ", featuresBackgroundStart=");
        Utils.appendFourStrings(builder, colorInnerBgStart, ", featuresBackgroundEnd=", colorInnerBgEnd, ", featuresPrimaryStart=");
        Utils.appendFourStrings(builder, colorPrimaryStart, ", featuresPrimaryEnd=", colorPrimaryEnd, ", accentStart=");
        Utils.appendFourStrings(builder, colorAccentStart, ", accentEnd=", colorAccentEnd, ", secondaryStart=");
        // finishFourStrings appends the last two values and the closing parenthesis and returns
        // the text, for example TileColors(featuresIconStart=..., ..., secondaryEnd=...).
        return Utils.finishFourStrings(builder, colorSecondaryStart, ", secondaryEnd=", colorSecondaryEnd, ")");
    }
}
