/*
 * Holds the fixed dimensions of the voice-control UI with value equality. Every instance carries
 * the same five values, so any two instances are equal.
 */
package app.theme2;

import app.dispatch.LogBuilder;

import app.util4.Utils;

public final class VoiceControlDimens {
    public final float commandIconSize;
    public final float dividerSize;
    public final float elevation;
    public final float radius;
    public final float voiceControlDisabledWarningBgAlpha;

    public VoiceControlDimens() {
        // Sets elevation 8, radius 20, command icon size 22, divider size 0 and warning background
        // alpha 0.2; toString prints the first four as dp.
        float elevation = 8;
        this.elevation = elevation;
        this.radius = (float) 20;
        this.commandIconSize = (float) 22;
        this.dividerSize = 0;
        this.voiceControlDisabledWarningBgAlpha = 0.2f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceControlDimens)) {
            return false;
        }
        VoiceControlDimens voiceControlDimens = (VoiceControlDimens) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.elevation, voiceControlDimens.elevation) == 0 && Float.compare(this.radius, voiceControlDimens.radius) == 0 && Float.compare(this.commandIconSize, voiceControlDimens.commandIconSize) == 0 && Float.compare(this.dividerSize, voiceControlDimens.dividerSize) == 0 && Float.compare(this.voiceControlDisabledWarningBgAlpha, voiceControlDimens.voiceControlDisabledWarningBgAlpha) == 0;
    }

    public final int hashCode() {
        // Folds elevation, radius, icon size and divider size through combineFloatHash with 31,
        // then adds the alpha's hash, covering the same fields that equals checks.
        return Float.hashCode(this.voiceControlDisabledWarningBgAlpha) + Utils.combineFloatHash(this.dividerSize, Utils.combineFloatHash(this.commandIconSize, Utils.combineFloatHash(this.radius, Float.hashCode(this.elevation) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Float concatenation gives text such as "8.0", so elevation prints as 8.0.dp.
        String elevationText = this.elevation + ".dp";
        String radiusText = this.radius + ".dp";
        String iconSizeText = this.commandIconSize + ".dp";
        String dividerText = this.dividerSize + ".dp";
        StringBuilder builder = LogBuilder.newBuilder("VoiceControlDimens(elevation=", elevationText, ", radius=", radiusText, ", commandIconSize=");
        Utils.appendFourStrings(builder, iconSizeText, ", dividerSize=", dividerText, ", voiceControlDisabledWarningBgAlpha=");
        // The alpha is appended as a plain float, such as 0.2, without the ".dp" suffix.
        builder.append(this.voiceControlDisabledWarningBgAlpha);
        builder.append(")");
        return builder.toString();
    }
}
