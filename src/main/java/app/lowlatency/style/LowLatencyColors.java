/*
 * An immutable bundle of twelve Compose colors held as packed longs: start/end pairs for icon,
 * icon background, background and accent, plus primary, secondary and two typo colors. The primary
 * constructor stores every argument as given. The mask constructor substitutes fixed colors for
 * selected arguments and then delegates to it. equals, hashCode and toString all walk the twelve
 * fields in the same order. Adding or reordering a field therefore means updating those three
 * methods and both constructors together.
 */
package app.lowlatency.style;

import app.dispatch.SheetViewModel;
import graphics.Color2;
import androidx.compose.ui.graphics.ColorKt;

import app.util4.Utils;

public final class LowLatencyColors {
    public final long featuresAccentEnd;
    public final long featuresAccentStart;
    public final long featuresBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconEnd;
    public final long featuresIconStart;
    public final long featuresPrimary;
    public final long featuresSecondary;
    public final long featuresTypoPrimary;
    public final long featuresTypoSecondary;

    /**
     * The argument order differs from the field declaration order. It runs icon, icon background,
     * background, primary/secondary, accent, typo, which is the order that equals, hashCode and
     * toString follow.
     */
    public LowLatencyColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, long featuresAccentStart, long featuresAccentEnd, long featuresTypoPrimary, long featuresTypoSecondary) {
        this.featuresIconStart = featuresIconStart;
        this.featuresIconEnd = featuresIconEnd;
        this.featuresIconBackgroundStart = featuresIconBackgroundStart;
        this.featuresIconBackgroundEnd = featuresIconBackgroundEnd;
        this.featuresBackgroundStart = featuresBackgroundStart;
        this.featuresBackgroundEnd = featuresBackgroundEnd;
        this.featuresPrimary = featuresPrimary;
        this.featuresSecondary = featuresSecondary;
        this.featuresAccentStart = featuresAccentStart;
        this.featuresAccentEnd = featuresAccentEnd;
        this.featuresTypoPrimary = featuresTypoPrimary;
        this.featuresTypoSecondary = featuresTypoSecondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowLatencyColors)) {
            return false;
        }
        LowLatencyColors lowLatencyColors = (LowLatencyColors) obj;
        // Colors are compared with Color2.valueEquals rather than ==, one field at a time in
        // constructor order. The first mismatch returns false without checking the remaining
        // fields.
        if (!Color2.valueEquals(this.featuresIconStart, lowLatencyColors.featuresIconStart)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresIconEnd, lowLatencyColors.featuresIconEnd)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresIconBackgroundStart, lowLatencyColors.featuresIconBackgroundStart)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresIconBackgroundEnd, lowLatencyColors.featuresIconBackgroundEnd)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresBackgroundStart, lowLatencyColors.featuresBackgroundStart)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresBackgroundEnd, lowLatencyColors.featuresBackgroundEnd)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresPrimary, lowLatencyColors.featuresPrimary)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresSecondary, lowLatencyColors.featuresSecondary)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresAccentStart, lowLatencyColors.featuresAccentStart)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresAccentEnd, lowLatencyColors.featuresAccentEnd)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresTypoPrimary, lowLatencyColors.featuresTypoPrimary)) {
            return false;
        }
        if (!Color2.valueEquals(this.featuresTypoSecondary, lowLatencyColors.featuresTypoSecondary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        // The hash is a nested fold. Long.hashCode(featuresIconStart) * 31 is the innermost seed.
        // Each later field from featuresIconEnd through featuresTypoPrimary is folded in by
        // SheetViewModel.combineLongHash, with the running value first, 31 second and the field
        // third. Long.hashCode(featuresTypoSecondary) is added at the end. The nesting depth fixes
        // the field order, so moving one call changes every hash produced.
        return Long.hashCode(this.featuresTypoSecondary) + SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(SheetViewModel.combineLongHash(Long.hashCode(this.featuresIconStart) * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.featuresBackgroundStart), 31, this.featuresBackgroundEnd), 31, this.featuresPrimary), 31, this.featuresSecondary), 31, this.featuresAccentStart), 31, this.featuresAccentEnd), 31, this.featuresTypoPrimary);
    }

    @Override
    public final String toString() {
        String iconStart = Color2.valueToString(this.featuresIconStart);
        String iconEnd = Color2.valueToString(this.featuresIconEnd);
        String iconBackgroundStart = Color2.valueToString(this.featuresIconBackgroundStart);
        String iconBackgroundEnd = Color2.valueToString(this.featuresIconBackgroundEnd);
        String backgroundStart = Color2.valueToString(this.featuresBackgroundStart);
        String backgroundEnd = Color2.valueToString(this.featuresBackgroundEnd);
        String primary = Color2.valueToString(this.featuresPrimary);
        String secondary = Color2.valueToString(this.featuresSecondary);
        String accentStart = Color2.valueToString(this.featuresAccentStart);
        String accentEnd = Color2.valueToString(this.featuresAccentEnd);
        String typoPrimary = Color2.valueToString(this.featuresTypoPrimary);
        String typoSecondary = Color2.valueToString(this.featuresTypoSecondary);
        // The builder starts with the class label and the first two values. Each
        // Utils.appendFourStrings call then adds a value, the next label, a value and the next
        // label. Labels and values therefore alternate in field order, and the final appends close
        // with featuresTypoSecondary and ")".
        StringBuilder builder = SheetViewModel.startBuilder("LowLatencyColors(featuresIconStart=", iconStart, ", featuresIconEnd=", iconEnd, ", featuresIconBackgroundStart=");
        Utils.appendFourStrings(builder, iconBackgroundStart, ", featuresIconBackgroundEnd=", iconBackgroundEnd, ", featuresBackgroundStart=");
        Utils.appendFourStrings(builder, backgroundStart, ", featuresBackgroundEnd=", backgroundEnd, ", featuresPrimary=");
        Utils.appendFourStrings(builder, primary, ", featuresSecondary=", secondary, ", featuresAccentStart=");
        Utils.appendFourStrings(builder, accentStart, ", featuresAccentEnd=", accentEnd, ", featuresTypoPrimary=");
        return builder.append(typoPrimary).append(", featuresTypoSecondary=").append(typoSecondary).append(")").toString();
    }

    // Each set bit of mask replaces the matching argument with its default color
    public LowLatencyColors(long featuresIconStart, long featuresIconEnd, long featuresIconBackgroundStart, long featuresIconBackgroundEnd, long featuresBackgroundStart, long featuresBackgroundEnd, long featuresPrimary, long featuresSecondary, long featuresAccentStart, long featuresAccentEnd, long featuresTypoPrimary, int mask) {
        // Bit value 1 << n governs the n-th argument counting from zero. For example, mask 5 sets
        // values 1 and 4, so featuresIconStart and featuresIconBackgroundStart take fixed colors
        // and the other nine arguments are kept. LowLatencyTheme passes 4095, which replaces all
        // eleven. featuresTypoSecondary has no argument here and is always given a fixed color,
        // whatever the mask holds. Several fields share a fixed color: the icon pair and both typo
        // colors get one value, and the icon-background, background and accent pairs repeat the
        // same start/end pair. Each fixed value goes through ColorKt.Color before it is stored.
        this((mask & 1) != 0 ? ColorKt.Color(4280756007L) : featuresIconStart, (mask & 2) != 0 ? ColorKt.Color(4280756007L) : featuresIconEnd, (mask & 4) != 0 ? ColorKt.Color(4294957410L) : featuresIconBackgroundStart, (mask & 8) != 0 ? ColorKt.Color(4287490754L) : featuresIconBackgroundEnd, (mask & 16) != 0 ? ColorKt.Color(4294957410L) : featuresBackgroundStart, (mask & 32) != 0 ? ColorKt.Color(4287490754L) : featuresBackgroundEnd, (mask & 64) != 0 ? ColorKt.Color(4294967295L) : featuresPrimary, (mask & 128) != 0 ? ColorKt.Color(4281414968L) : featuresSecondary, (mask & 256) != 0 ? ColorKt.Color(4294957410L) : featuresAccentStart, (mask & 512) != 0 ? ColorKt.Color(4287490754L) : featuresAccentEnd, (mask & 1024) != 0 ? ColorKt.Color(4280756007L) : featuresTypoPrimary, ColorKt.Color(4280756007L));
    }
}
