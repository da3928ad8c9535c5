package app.store3;

import A.v_2;

import y0.K_2;
import y0.s_2;

/**
 * Fixed palette. The constructor takes no arguments, so every instance holds the same ten values
 * and equals every other instance.
 */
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
        long primaryColor = K_2.d(0xFFFFFFFFL);
        long secondaryColor = K_2.d(0xFFFFFFFFL);
        long onPrimaryColor = K_2.d(0xFFFFFFFFL);
        long onSecondaryColor = K_2.d(0xFFD5D5D5L);
        long textPrimaryColor = K_2.d(0xFFFFFFFFL);
        long textSecondaryColor = K_2.d(0xFF2A333CL);
        long textOnSecondaryColor = K_2.d(0xFFFFFFFFL);
        long textOnPrimaryColor = K_2.d(0xFF0A0A0AL);
        long backgroundColor = K_2.d(0xFF161616L);
        long accentColor = K_2.d(0xFF13A5CDL);
        // The assignments follow the field order used by equals, hashCode and toString, where
        // textOnSecondary also comes before textOnPrimary.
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
        // Compares all ten fields with s_2.d. A new field must be added here, to hashCode and to
        // toString.
        return s_2.d(this.primary, storeColors.primary) && s_2.d(this.secondary, storeColors.secondary) && s_2.d(this.onPrimary, storeColors.onPrimary) && s_2.d(this.onSecondary, storeColors.onSecondary) && s_2.d(this.textPrimary, storeColors.textPrimary) && s_2.d(this.textSecondary, storeColors.textSecondary) && s_2.d(this.textOnSecondary, storeColors.textOnSecondary) && s_2.d(this.textOnPrimary, storeColors.textOnPrimary) && s_2.d(this.background, storeColors.background) && s_2.d(this.accent, storeColors.accent);
    }

    @Override
    public final int hashCode() {
        // Starts from primary's hash times 31, then passes each following field through v_2.b with
        // 31. accent is added last through Long.hashCode alone.
        return Long.hashCode(this.accent) + v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(Long.hashCode(this.primary) * 31, 31, this.secondary), 31, this.onPrimary), 31, this.onSecondary), 31, this.textPrimary), 31, this.textSecondary), 31, this.textOnSecondary), 31, this.textOnPrimary), 31, this.background);
    }

    @Override
    public final String toString() {
        String primaryText = s_2.j(this.primary);
        String secondaryText = s_2.j(this.secondary);
        String onPrimaryText = s_2.j(this.onPrimary);
        String onSecondaryText = s_2.j(this.onSecondary);
        String textPrimaryText = s_2.j(this.textPrimary);
        String textSecondaryText = s_2.j(this.textSecondary);
        String textOnSecondaryText = s_2.j(this.textOnSecondary);
        String textOnPrimaryText = s_2.j(this.textOnPrimary);
        String backgroundText = s_2.j(this.background);
        String accentText = s_2.j(this.accent);
        StringBuilder builder = v_2.p("StoreColors(primary=", primaryText, ", secondary=", secondaryText, ", onPrimary=");
        s1.a_2.z(builder, onPrimaryText, ", onSecondary=", onSecondaryText, ", textPrimary=");
        s1.a_2.z(builder, textPrimaryText, ", textSecondary=", textSecondaryText, ", textOnSecondary=");
        s1.a_2.z(builder, textOnSecondaryText, ", textOnPrimary=", textOnPrimaryText, ", background=");
        // The field order in the text matches the comparison order in equals.
        return ai.onnxruntime.a_2.q(builder, backgroundText, ", accent=", accentText, ")");
    }
}
