/*
 * Carries six on/off states for headphone features, one of them a loading flag for voice control,
 * as an immutable value. copy$default builds a modified copy of an existing state under a bit
 * mask. equals, hashCode and toString all walk the fields in constructor order.
 */
package app.earbuds.control;

import app.util4.UtilsKt;

import app.core2.CommonHelpers;

public final class HeadphonesToggleState {
    public final boolean isVoiceControlOn;
    public final boolean isSoloModeOn;
    public final boolean isHiFiModeOn;
    public final boolean isWearDetectionOn;
    public final boolean isReducedVoicePromptsOn;
    public final boolean voiceControlLoading;

    /**
     * The arguments map in order to voice control, solo mode, HiFi, wear detection, reduced voice
     * prompts and voice control loading.
     */
    public HeadphonesToggleState(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.isVoiceControlOn = z;
        this.isSoloModeOn = z2;
        this.isHiFiModeOn = z3;
        this.isWearDetectionOn = z4;
        this.isReducedVoicePromptsOn = z5;
        this.voiceControlLoading = z6;
    }

    // bits of i mark the arguments to take from the given state
    public static HeadphonesToggleState copy$default(HeadphonesToggleState headphonesToggleState, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i) {
        // Bits 1, 4, 8, 16 and 32 select voice control, HiFi, wear detection, reduced prompts and
        // loading. With i = 62, only isVoiceControlOn comes from z. With i = 0, all five come from
        // z to z5.
        boolean z6 = (i & 1) != 0 ? headphonesToggleState.isVoiceControlOn : z;
        // Solo mode has no parameter and is always copied from the given state, which is why bit 2
        // of i is never tested.
        boolean z7 = headphonesToggleState.isSoloModeOn;
        boolean z8 = (i & 4) != 0 ? headphonesToggleState.isHiFiModeOn : z2;
        boolean z9 = (i & 8) != 0 ? headphonesToggleState.isWearDetectionOn : z3;
        boolean z10 = (i & 16) != 0 ? headphonesToggleState.isReducedVoicePromptsOn : z4;
        boolean z11 = (i & 32) != 0 ? headphonesToggleState.voiceControlLoading : z5;
        headphonesToggleState.getClass();
        // A new object is returned, and the given state keeps its own final values.
        return new HeadphonesToggleState(z6, z7, z8, z9, z10, z11);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadphonesToggleState)) {
            return false;
        }
        HeadphonesToggleState headphonesToggleState = (HeadphonesToggleState) obj;
        // The six flags are compared in constructor order, returning false at the first
        // difference. A null argument or another type fails the instanceof test above.
        if (this.isVoiceControlOn != headphonesToggleState.isVoiceControlOn) {
            return false;
        }
        if (this.isSoloModeOn != headphonesToggleState.isSoloModeOn) {
            return false;
        }
        if (this.isHiFiModeOn != headphonesToggleState.isHiFiModeOn) {
            return false;
        }
        if (this.isWearDetectionOn != headphonesToggleState.isWearDetectionOn) {
            return false;
        }
        if (this.isReducedVoicePromptsOn != headphonesToggleState.isReducedVoicePromptsOn) {
            return false;
        }
        return this.voiceControlLoading == headphonesToggleState.voiceControlLoading;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the voice control hash times 31, folds the next four flags through
        // combineBooleanHash with 31, and adds the loading flag's hash last. It uses the same
        // fields as equals.
        return Boolean.hashCode(this.voiceControlLoading) + UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(Boolean.hashCode(this.isVoiceControlOn) * 31, 31, this.isSoloModeOn), 31, this.isHiFiModeOn), 31, this.isWearDetectionOn), 31, this.isReducedVoicePromptsOn);
    }

    @Override
    public final String toString() {
        // The loading flag comes last and is appended together with the closing parenthesis
        // through appendBooleanAndString.
        StringBuilder sb = new StringBuilder("HeadphonesToggleState(isVoiceControlOn=");
        sb.append(this.isVoiceControlOn);
        sb.append(", isSoloModeOn=");
        sb.append(this.isSoloModeOn);
        sb.append(", isHiFiModeOn=");
        sb.append(this.isHiFiModeOn);
        sb.append(", isWearDetectionOn=");
        sb.append(this.isWearDetectionOn);
        sb.append(", isReducedVoicePromptsOn=");
        sb.append(this.isReducedVoicePromptsOn);
        sb.append(", voiceControlLoading=");
        return CommonHelpers.appendBooleanAndString(sb, this.voiceControlLoading, ")");
    }
}
