package app.theme2;

import app.dispatch.LogBuilder;

import app.util4.Utils;
import unit.FloatEquality;

public final class VoiceControlDimens {
    public final float commandIconSize;
    public final float dividerSize;
    public final float elevation;
    public final float radius;
    public final float voiceControlDisabledWarningBgAlpha;

    /**
     * Every instance holds the same fixed values, so any two instances are equal and hash alike.
     */
    public VoiceControlDimens() {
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
        // The alpha uses Float.compare, which counts NaN equal to itself and 0.0f different from
        // -0.0f.
        return FloatEquality.areEqual(this.elevation, voiceControlDimens.elevation) && FloatEquality.areEqual(this.radius, voiceControlDimens.radius) && FloatEquality.areEqual(this.commandIconSize, voiceControlDimens.commandIconSize) && FloatEquality.areEqual(this.dividerSize, voiceControlDimens.dividerSize) && Float.compare(this.voiceControlDisabledWarningBgAlpha, voiceControlDimens.voiceControlDisabledWarningBgAlpha) == 0;
    }

    public final int hashCode() {
        // Elevation, radius, icon size and divider are folded in that order with factor 31, then
        // the alpha's hash is added.
        return Float.hashCode(this.voiceControlDisabledWarningBgAlpha) + Utils.combineFloatHash(this.dividerSize, Utils.combineFloatHash(this.commandIconSize, Utils.combineFloatHash(this.radius, Float.hashCode(this.elevation) * 31, 31), 31), 31);
    }

    public final String toString() {
        String elevationText = FloatEquality.format(this.elevation);
        String radiusText = FloatEquality.format(this.radius);
        String iconSizeText = FloatEquality.format(this.commandIconSize);
        String dividerText = FloatEquality.format(this.dividerSize);
        StringBuilder builder = LogBuilder.newBuilder("VoiceControlDimens(elevation=", elevationText, ", radius=", radiusText, ", commandIconSize=");
        Utils.appendFourStrings(builder, iconSizeText, ", dividerSize=", dividerText, ", voiceControlDisabledWarningBgAlpha=");
        // The alpha is appended as a plain float, such as 0.2, not through FloatEquality.format.
        builder.append(this.voiceControlDisabledWarningBgAlpha);
        builder.append(")");
        return builder.toString();
    }
}
