/*
 * Colour set for the remote selfie feature screens, with value semantics over nine packed colour
 * fields. The mask constructor lets callers override any of the first eight colours, while the
 * ninth is always built-in. The full constructor stores exactly what it is given. equals, hashCode
 * and toString all walk the nine fields in declaration order.
 */
package app.theme.remoteselfie;

import app.dispatch.LogBuilder;

import graphics.Color2;
import graphics.ColorFactory;

import app.util4.Utils;


public final class RemoteSelfieColors {
    public final long featuresBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresPrimary;
    public final long featuresTypoPrimary;
    public final long featuresTypoSecondary;

    /**
     * Mask bits 1, 2, 4, 8, 16, 32, 64 and 128 each replace the matching argument, in parameter
     * order, with a built-in colour. typoSecondary has no argument and is always built-in. Higher
     * bits are ignored: RemoteSelfieTheme passes 511, which sets all eight used bits, so its zero
     * arguments never appear. With mask 12, only iconBackgroundStart and iconBackgroundEnd take
     * defaults. Several defaults share a literal: the icon pair and both typo colours share one,
     * the two start backgrounds another, and the two end backgrounds a third.
     */
    public RemoteSelfieColors(long iconStart, long iconEnd, long iconBackgroundStart, long iconBackgroundEnd, long backgroundStart, long backgroundEnd, long primary, long typoPrimary, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? ColorFactory.fromLong(4280756007L) : iconStart, (defaultsMask & 2) != 0 ? ColorFactory.fromLong(4280756007L) : iconEnd, (defaultsMask & 4) != 0 ? ColorFactory.fromLong(4294943364L) : iconBackgroundStart, (defaultsMask & 8) != 0 ? ColorFactory.fromLong(4294758963L) : iconBackgroundEnd, (defaultsMask & 16) != 0 ? ColorFactory.fromLong(4294943364L) : backgroundStart, (defaultsMask & 32) != 0 ? ColorFactory.fromLong(4294758963L) : backgroundEnd, (defaultsMask & 64) != 0 ? ColorFactory.fromLong(4294967295L) : primary, (defaultsMask & 128) != 0 ? ColorFactory.fromLong(4280756007L) : typoPrimary, ColorFactory.fromLong(4280756007L));
    }

    /**
     * Stores every colour as given, with no defaults or checks.
     */
    public RemoteSelfieColors(long iconStart, long iconEnd, long iconBackgroundStart, long iconBackgroundEnd, long backgroundStart, long backgroundEnd, long primary, long typoPrimary, long typoSecondary) {
        this.featuresIconStart = iconStart;
        this.featuresIconEnd = iconEnd;
        this.featuresIconBackgroundStart = iconBackgroundStart;
        this.featuresIconBackgroundEnd = iconBackgroundEnd;
        this.featuresBackgroundStart = backgroundStart;
        this.featuresBackgroundEnd = backgroundEnd;
        this.featuresPrimary = primary;
        this.featuresTypoPrimary = typoPrimary;
        this.featuresTypoSecondary = typoSecondary;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteSelfieColors)) {
            return false;
        }
        RemoteSelfieColors remoteSelfieColors = (RemoteSelfieColors) other;
        // Stops at the first field whose colours differ under Color2.colorsEqual.
        return Color2.colorsEqual(this.featuresIconStart, remoteSelfieColors.featuresIconStart) && Color2.colorsEqual(this.featuresIconEnd, remoteSelfieColors.featuresIconEnd) && Color2.colorsEqual(this.featuresIconBackgroundStart, remoteSelfieColors.featuresIconBackgroundStart) && Color2.colorsEqual(this.featuresIconBackgroundEnd, remoteSelfieColors.featuresIconBackgroundEnd) && Color2.colorsEqual(this.featuresBackgroundStart, remoteSelfieColors.featuresBackgroundStart) && Color2.colorsEqual(this.featuresBackgroundEnd, remoteSelfieColors.featuresBackgroundEnd) && Color2.colorsEqual(this.featuresPrimary, remoteSelfieColors.featuresPrimary) && Color2.colorsEqual(this.featuresTypoPrimary, remoteSelfieColors.featuresTypoPrimary) && Color2.colorsEqual(this.featuresTypoSecondary, remoteSelfieColors.featuresTypoSecondary);
    }

    public final int hashCode() {
        int seed = Color2.hashSeed;
        // Starts from featuresIconStart's hash times 31. Each combineLongHash call takes the
        // running value, 31 and the next field. featuresTypoSecondary's hash is added outside the
        // chain, so the field order mirrors equals.
        return LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(LogBuilder.combineLongHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimary), 31, this.featuresTypoPrimary) + Long.hashCode(this.featuresTypoSecondary);
    }

    public final String toString() {
        String iconStart = Color2.colorToString(this.featuresIconStart);
        String iconEnd = Color2.colorToString(this.featuresIconEnd);
        String iconBackgroundStart = Color2.colorToString(this.featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.colorToString(this.featuresIconBackgroundEnd);
        String backgroundStart = Color2.colorToString(this.featuresBackgroundStart);
        String backgroundEnd = Color2.colorToString(this.featuresBackgroundEnd);
        String primary = Color2.colorToString(this.featuresPrimary);
        String typoPrimary = Color2.colorToString(this.featuresTypoPrimary);
        String typoSecondary = Color2.colorToString(this.featuresTypoSecondary);
        // Arguments alternate a field value with the label of the next field. The final value is
        // appended directly before the closing bracket.
        StringBuilder sb = LogBuilder.beginBuilder("RemoteSelfieColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd, ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(sb, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        Utils.appendFourStrings(sb, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimary=");
        Utils.appendFourStrings(sb, primary, ", featuresTypoPrimary=", typoPrimary, ", featuresTypoSecondary=");
        return sb.append(typoSecondary).append(")").toString();
    }
}
