/*
 * Holds ten packed colour longs: start/end pairs for icons, icon backgrounds and backgrounds, plus
 * primary/secondary colours and two typography colours. The no-argument constructor fills the set
 * with fixed defaults by delegating to the full constructor. equals compares the fields in
 * declaration order through Color2.colorEquals, hashCode folds the raw longs, and toString renders
 * each value through Color2.colorToString. All three must be updated together when a field is
 * added.
 */
package elbetro;

import graphics.Color2;
import androidx.compose.ui.graphics.ColorKt;

public final class RalvaViaColors {
    /**
     * Each field holds a Compose colour packed into a long, as returned by ColorKt.Color. The
     * fields are final, so a different palette needs a new instance.
     */
    public final long featuresIconStart;
    public final long featuresIconEnd;
    public final long featuresIconBackgroundStart;
    public final long featuresIconBackgroundEnd;
    public final long featuresBackgroundStart;
    public final long featuresBackgroundEnd;
    public final long featuresPrimary;
    public final long featuresSecondary;
    public final long featuresTypoPrimary;
    public final long featuresTypoOnPrimary;

    // constructor
    public RalvaViaColors(long ftstart,
                            long ftend,
                            long ftbgstart,
                            long ftbgend,
                            long fbgstart,
                            long fbgend,
                            long fs1,
                            long fs2,
                            long fto1,
                            long fto2
                            ) {
        super();

        // Arguments map by position: fs1 and fs2 feed primary and secondary, and fto1 and fto2
        // feed the two typography fields. Swapping arguments silently swaps colours.
        featuresIconStart= ftstart;
        featuresIconEnd = ftend;
        featuresIconBackgroundStart = ftbgstart;
        featuresIconBackgroundEnd = ftbgend;

        // The background gradient pair is separate from the icon-background pair, even though the
        // defaults give both the same values.
        featuresBackgroundStart = fbgstart;
        featuresBackgroundEnd = fbgend;

        featuresPrimary = fs1;
        featuresSecondary = fs2;

        featuresTypoPrimary = fto1;
        featuresTypoOnPrimary = fto2;
    }

    public RalvaViaColors() {
        // Defaults come in pairs: both icon ends share one value, and the icon-background and
        // background gradients share the same start and end. Primary equals secondary, and both
        // typography fields repeat the icon colour.
        this(
                ColorKt.Color(0xFF272727L),
                ColorKt.Color(0xFF272727L),

                ColorKt.Color(0xFF8D72F7L),
                ColorKt.Color(0xFFE1FF96L),

                ColorKt.Color(0xFF8D72F7L),
                ColorKt.Color(0xFFE1FF96L),

                ColorKt.Color(0xFFFFFFFFL),
                ColorKt.Color(0xFFFFFFFFL),

                ColorKt.Color(0xFF272727L),
                ColorKt.Color(0xFF272727L)

        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null and any other type are rejected here, before the cast below, so the cast cannot
        // fail.
        if (!(other instanceof RalvaViaColors)) {
            return false;
        } else {
            RalvaViaColors tmp0_other_with_cast = (RalvaViaColors)other;
            // Checks stop at the first differing field and return false. Each comparison goes
            // through Color2.colorEquals rather than ==.
            if (!Color2.colorEquals(this.featuresIconStart, tmp0_other_with_cast.featuresIconStart)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresIconEnd, tmp0_other_with_cast.featuresIconEnd)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresIconBackgroundStart, tmp0_other_with_cast.featuresIconBackgroundStart)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresIconBackgroundEnd, tmp0_other_with_cast.featuresIconBackgroundEnd)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresBackgroundStart, tmp0_other_with_cast.featuresBackgroundStart)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresBackgroundEnd, tmp0_other_with_cast.featuresBackgroundEnd)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresPrimary, tmp0_other_with_cast.featuresPrimary)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresSecondary, tmp0_other_with_cast.featuresSecondary)) {
                return false;
            } else if (!Color2.colorEquals(this.featuresTypoPrimary, tmp0_other_with_cast.featuresTypoPrimary)) {
                return false;
            } else {
                // This is the last field; a match here falls through to the true at the end.
                if (!Color2.colorEquals(this.featuresTypoOnPrimary, tmp0_other_with_cast.featuresTypoOnPrimary)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order as result = result*31 + Long.hashCode(field). With two
        // fields a and b this gives 31*Long.hashCode(a) + Long.hashCode(b), and int overflow wraps
        // silently.
        int __result = 0;
        __result = __result * 31 + Long.hashCode(this.featuresIconStart);
        __result = __result * 31 + Long.hashCode(this.featuresIconEnd);
        __result = __result * 31 + Long.hashCode(this.featuresIconBackgroundStart);
        __result = __result * 31 + Long.hashCode(this.featuresIconBackgroundEnd);
        __result = __result * 31 + Long.hashCode(this.featuresBackgroundStart);
        __result = __result * 31 + Long.hashCode(this.featuresBackgroundEnd);
        __result = __result * 31 + Long.hashCode(this.featuresPrimary);
        __result = __result * 31 + Long.hashCode(this.featuresSecondary);
        __result = __result * 31 + Long.hashCode(this.featuresTypoPrimary);
        __result = __result * 31 + Long.hashCode(this.featuresTypoOnPrimary);
        return __result;
    }

    @Override
    public String toString() {
        // All ten values are converted to text first, then appended below in declaration order.
        String str_featuresIconStart = Color2.colorToString(this.featuresIconStart);
        String str_featuresIconEnd = Color2.colorToString(this.featuresIconEnd);

        String str_featuresIconBackgroundStart = Color2.colorToString(this.featuresIconBackgroundStart);
        String str_featuresIconBackgroundEnd = Color2.colorToString(this.featuresIconBackgroundEnd);

        String str_featuresBackgroundStart = Color2.colorToString(this.featuresBackgroundStart);
        String str_featuresBackgroundEnd = Color2.colorToString(this.featuresBackgroundEnd);

        String str_featuresPrimary = Color2.colorToString(this.featuresPrimary);
        String str_featuresSecondary = Color2.colorToString(this.featuresSecondary);

        String str_featuresTypoPrimary = Color2.colorToString(this.featuresTypoPrimary);
        String str_featuresTypoOnPrimary = Color2.colorToString(this.featuresTypoOnPrimary);

        // Produces RalvaViaColors(name=value, ...), with ", " between entries and only ")" after
        // the last one.
        StringBuilder builder = new StringBuilder("RalvaViaColors(");

        // Each name= label is written out by hand to match its field, so renaming a field needs
        // its label updated too.
        builder.append("featuresIconStart=");
        builder.append(str_featuresIconStart);
        builder.append(", ");

        builder.append("featuresIconEnd=");
        builder.append(str_featuresIconEnd);
        builder.append(", ");

        builder.append("featuresIconBackgroundStart=");
        builder.append(str_featuresIconBackgroundStart);
        builder.append(", ");

        builder.append("featuresIconBackgroundEnd=");
        builder.append(str_featuresIconBackgroundEnd);
        builder.append(", ");

        builder.append("featuresBackgroundStart=");
        builder.append(str_featuresBackgroundStart);
        builder.append(", ");

        builder.append("featuresBackgroundEnd=");
        builder.append(str_featuresBackgroundEnd);
        builder.append(", ");

        builder.append("featuresPrimary=");
        builder.append(str_featuresPrimary);
        builder.append(", ");

        builder.append("featuresSecondary=");
        builder.append(str_featuresSecondary);
        builder.append(", ");

        builder.append("featuresTypoPrimary=");
        builder.append(str_featuresTypoPrimary);
        builder.append(", ");

        builder.append("featuresTypoOnPrimary=");
        builder.append(str_featuresTypoOnPrimary);
        builder.append(")");

        return builder.toString();
    }

}
