package app.torrabex;

import A.v_2;

import y0.K_2;
import y0.s_2;

/**
 * Twenty color values that the constructor fixes, so every instance equals every other and hashes
 * the same.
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
     * Several fields share literals. backgroundStart equals backgroundEnd. accentStart, accentEnd,
     * featuresIconEnd, typoAccent and iconPrimary match, and so do featuresIconStart and
     * featuresIconBackgroundStart. To change one of them, edit that field alone.
     */
    public BravonixColors() {
        this.featuresIconStart = K_2.d(0xFF3081E4L);
        this.featuresIconEnd = K_2.d(0xFF2275F4L);
        this.featuresIconBackgroundStart = K_2.d(0xFF3081E4L);
        this.featuresIconBackgroundEnd = K_2.d(0xFF305DE4L);
        this.backgroundStart = K_2.d(0xFFF4F7FAL);
        this.backgroundEnd = K_2.d(0xFFF4F7FAL);
        this.primary = K_2.d(0xFFFFFFFFL);
        // This is the only literal whose top byte is 0x80 rather than 0xFF.
        this.secondary = K_2.d(0x80E2E6EEL);
        this.accentStart = K_2.d(0xFF2275F4L);
        this.accentEnd = K_2.d(0xFF2275F4L);
        this.typoPrimary = K_2.d(0xFFFFFFFFL);
        this.typoOnPrimary = K_2.d(0xFF030213L);
        this.typoAccent = K_2.d(0xFF2275F4L);
        this.iconPrimary = K_2.d(0xFF2275F4L);
        this.iconOnSecondary = K_2.d(0xFF030213L);
        this.iconOnPrimary = K_2.d(0xFF90A1B9L);
        this.iconAccent = K_2.d(0xFFFF3F1DL);
        this.typoOnAccent = K_2.d(0xFFFFFFFFL);
        this.accentSecondary = K_2.d(0xFF030213L);
        this.iconOnAccent = K_2.d(0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BravonixColors)) {
            return false;
        }
        BravonixColors bravonixColors = (BravonixColors) obj;
        // Compares all twenty fields through s_2.d. A new field must also be added to hashCode and
        // toString, or equal objects could hash or print differently.
        if (!s_2.d(this.featuresIconStart, bravonixColors.featuresIconStart) || !s_2.d(this.featuresIconEnd, bravonixColors.featuresIconEnd) || !s_2.d(this.featuresIconBackgroundStart, bravonixColors.featuresIconBackgroundStart) || !s_2.d(this.featuresIconBackgroundEnd, bravonixColors.featuresIconBackgroundEnd) || !s_2.d(this.backgroundStart, bravonixColors.backgroundStart) || !s_2.d(this.backgroundEnd, bravonixColors.backgroundEnd) || !s_2.d(this.primary, bravonixColors.primary) || !s_2.d(this.secondary, bravonixColors.secondary) || !s_2.d(this.accentStart, bravonixColors.accentStart) || !s_2.d(this.accentEnd, bravonixColors.accentEnd) || !s_2.d(this.typoPrimary, bravonixColors.typoPrimary) || !s_2.d(this.typoOnPrimary, bravonixColors.typoOnPrimary) || !s_2.d(this.typoAccent, bravonixColors.typoAccent) || !s_2.d(this.iconPrimary, bravonixColors.iconPrimary) || !s_2.d(this.iconOnSecondary, bravonixColors.iconOnSecondary) || !s_2.d(this.iconOnPrimary, bravonixColors.iconOnPrimary) || !s_2.d(this.iconAccent, bravonixColors.iconAccent) || !s_2.d(this.typoOnAccent, bravonixColors.typoOnAccent) || !s_2.d(this.accentSecondary, bravonixColors.accentSecondary) || !s_2.d(this.iconOnAccent, bravonixColors.iconOnAccent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int ignored = s_2.k;
        // featuresIconStart seeds the hash. The next eighteen fields go through nested v_2.b calls
        // with 31, and iconOnAccent is added last outside the chain.
        int hashCode = Long.hashCode(this.featuresIconStart);
        return Long.hashCode(this.iconOnAccent) + v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(v_2.b(hashCode * 31, 31, this.featuresIconEnd), 31, this.featuresIconBackgroundStart), 31, this.featuresIconBackgroundEnd), 31, this.backgroundStart), 31, this.backgroundEnd), 31, this.primary), 31, this.secondary), 31, this.accentStart), 31, this.accentEnd), 31, this.typoPrimary), 31, this.typoOnPrimary), 31, this.typoAccent), 31, this.iconPrimary), 31, this.iconOnSecondary), 31, this.iconOnPrimary), 31, this.iconAccent), 31, this.typoOnAccent), 31, this.accentSecondary);
    }

    @Override
    public String toString() {
        String j = s_2.j(this.featuresIconStart);
        String j2 = s_2.j(this.featuresIconEnd);
        String j3 = s_2.j(this.featuresIconBackgroundStart);
        String j4 = s_2.j(this.featuresIconBackgroundEnd);
        String j5 = s_2.j(this.backgroundStart);
        String j6 = s_2.j(this.backgroundEnd);
        String j7 = s_2.j(this.primary);
        String j8 = s_2.j(this.secondary);
        String j9 = s_2.j(this.accentStart);
        String j10 = s_2.j(this.accentEnd);
        String j11 = s_2.j(this.typoPrimary);
        String j12 = s_2.j(this.typoOnPrimary);
        String j13 = s_2.j(this.typoAccent);
        String j14 = s_2.j(this.iconPrimary);
        String j15 = s_2.j(this.iconOnSecondary);
        String j16 = s_2.j(this.iconOnPrimary);
        String j17 = s_2.j(this.iconAccent);
        String j18 = s_2.j(this.typoOnAccent);
        String j19 = s_2.j(this.accentSecondary);
        String j20 = s_2.j(this.iconOnAccent);
        // Fields print in the same order that equals compares them. Each following z call is
        // passed two values, each with the label that comes after it.
        StringBuilder sb = v_2.p("BravonixColors(featuresIconStart=", j, ", featuresIconEnd=", j2,
                ", featuresIconBackgroundStart=");
        s1.a_2.z(sb, j3, ", featuresIconBackgroundEnd=", j4, ", backgroundStart=");
        s1.a_2.z(sb, j5, ", backgroundEnd=", j6, ", primary=");
        s1.a_2.z(sb, j7, ", secondary=", j8, ", accentStart=");
        s1.a_2.z(sb, j9, ", accentEnd=", j10, ", typoPrimary=");
        s1.a_2.z(sb, j11, ", typoOnPrimary=", j12, ", typoAccent=");
        s1.a_2.z(sb, j13, ", iconPrimary=", j14, ", iconOnSecondary=");
        s1.a_2.z(sb, j15, ", iconOnPrimary=", j16, ", iconAccent=");
        s1.a_2.z(sb, j17, ", typoOnAccent=", j18, ", accentSecondary=");
        return ai.onnxruntime.a_2.q(sb, j19, ", iconOnAccent=", j20, ")");
    }
}
