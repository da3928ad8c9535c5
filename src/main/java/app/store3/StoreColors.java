/*
 * A palette of ten fixed Compose colors with data-class style equals, hashCode and toString. The
 * colors are stored as the packed longs that ColorKt.Color returns, so equality is a plain
 * comparison of longs. toString turns each long back into Compose's Color text.
 */
package app.store3;

import androidx.compose.ui.graphics.ColorKt;

public final class StoreColors {
    public final long accent;
    public final long background;
    public final long onPrimary;
    public final long onSecondary;
    public final long primary;
    public final long secondary;
    public final long textOnPrimary;
    public final long textOnSecondary;
    public final long textPrimary;
    public final long textSecondary;

    public StoreColors() {
        // Each literal is written as 0xAARRGGBB. All ten have alpha 0xFF, so every color is
        // opaque. Five of them (primary, secondary, onPrimary, textPrimary and textOnSecondary)
        // are pure white.
        long primaryColor = ColorKt.Color(0xFFFFFFFFL);
        long secondaryColor = ColorKt.Color(0xFFFFFFFFL);
        long onPrimaryColor = ColorKt.Color(0xFFFFFFFFL);
        long onSecondaryColor = ColorKt.Color(0xFFD5D5D5L);
        long textPrimaryColor = ColorKt.Color(0xFFFFFFFFL);
        long textSecondaryColor = ColorKt.Color(0xFF2A333CL);
        long textOnSecondaryColor = ColorKt.Color(0xFFFFFFFFL);
        long textOnPrimaryColor = ColorKt.Color(0xFF0A0A0AL);
        long backgroundColor = ColorKt.Color(0xFF161616L);
        long accentColor = ColorKt.Color(0xFF13A5CDL);
        // The assignment order here is the order that hashCode and toString follow. It is not the
        // order in which the fields are declared.
        this.primary = primaryColor;
        this.secondary = secondaryColor;
        this.onPrimary = onPrimaryColor;
        this.onSecondary = onSecondaryColor;
        this.textPrimary = textPrimaryColor;
        this.textSecondary = textSecondaryColor;
        this.textOnSecondary = textOnSecondaryColor;
        this.textOnPrimary = textOnPrimaryColor;
        this.background = backgroundColor;
        this.accent = accentColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreColors)) {
            return false;
        }
        StoreColors storeColors = (StoreColors) obj;
        // Compares all ten fields as Color values (their packed longs). A new field must be added here, to hashCode and to
        // toString.
        return this.primary == storeColors.primary && this.secondary == storeColors.secondary && this.onPrimary == storeColors.onPrimary && this.onSecondary == storeColors.onSecondary && this.textPrimary == storeColors.textPrimary && this.textSecondary == storeColors.textSecondary && this.textOnSecondary == storeColors.textOnSecondary && this.textOnPrimary == storeColors.textOnPrimary && this.background == storeColors.background && this.accent == storeColors.accent;
    }

    @Override
    public final int hashCode() {
        // Starts from primary's hash times 31, then passes each following field through hashStep with
        // 31. accent is added last through Long.hashCode alone.
        return Long.hashCode(this.accent) + hashStep(hashStep(hashStep(hashStep(hashStep(hashStep(hashStep(hashStep(Long.hashCode(this.primary) * 31, 31, this.secondary), 31, this.onPrimary), 31, this.onSecondary), 31, this.textPrimary), 31, this.textSecondary), 31, this.textOnSecondary), 31, this.textOnPrimary), 31, this.background);
    }

    @Override
    public final String toString() {
        String primaryText = colorText(this.primary);
        String secondaryText = colorText(this.secondary);
        String onPrimaryText = colorText(this.onPrimary);
        String onSecondaryText = colorText(this.onSecondary);
        String textPrimaryText = colorText(this.textPrimary);
        String textSecondaryText = colorText(this.textSecondary);
        String textOnSecondaryText = colorText(this.textOnSecondary);
        String textOnPrimaryText = colorText(this.textOnPrimary);
        String backgroundText = colorText(this.background);
        String accentText = colorText(this.accent);
        // Labels and values are appended in assignment order, from primary through accent, ending
        // with a closing parenthesis.
        StringBuilder builder = new StringBuilder("StoreColors(primary=").append(primaryText).append(", secondary=").append(secondaryText).append(", onPrimary=");
        builder.append(onPrimaryText).append(", onSecondary=").append(onSecondaryText).append(", textPrimary=");
        builder.append(textPrimaryText).append(", textSecondary=").append(textSecondaryText).append(", textOnSecondary=");
        builder.append(textOnSecondaryText).append(", textOnPrimary=").append(textOnPrimaryText).append(", background=");
        return builder.append(backgroundText).append(", accent=").append(accentText).append(")").toString();
    }

    /** One data-class hash step: (acc + hash of the color) * multiplier. */
    private static int hashStep(int acc, int multiplier, long color) {
        // For an sRGB Color, the low 32 bits of the packed long are zero, so Long.hashCode yields
        // the 0xAARRGGBB int itself. For example, white 0xFFFFFFFF hashes to -1, and with acc 0
        // the step gives -31.
        return (acc + Long.hashCode(color)) * multiplier;
    }

    /** Compose's Color text for an sRGB color: its red, green, blue and alpha as 0..1 floats. */
    private static String colorText(long color) {
        // Compose packs the ARGB value into the top 32 bits. For example, accent 0xFF13A5CD gives
        // red 0x13, green 0xA5, blue 0xCD and alpha 0xFF, which print as about 0.075, 0.647, 0.804
        // and 1.0.
        return "Color(" + ((color >>> 48) & 0xff) / 255f + ", " + ((color >>> 40) & 0xff) / 255f + ", "
                + ((color >>> 32) & 0xff) / 255f + ", " + ((color >>> 56) & 0xff) / 255f + ", sRGB IEC61966-2.1)";
    }
}
