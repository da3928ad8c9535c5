/*
 * Holds eight flags for rows of the headphone settings section as an immutable value with
 * field-by-field equality, hashing and text output. Instances come either from the full
 * eight-argument constructor or from the masked six-argument one, which fills in fixed values.
 */
package app.earbuds.control;

import app.util4.UtilsKt;

import app.core2.CommonHelpers;

public final class HeadphonesSection {
    public final boolean isRenameHeadphonesVisible;
    public final boolean shouldShowDeviceFeedback;
    public final boolean showAcousticFeedbackToggle;
    public final boolean showFactoryReset;
    public final boolean showHiFiToggle;
    public final boolean showVoiceControlToggle;
    public final boolean showVoiceLanguage;
    public final boolean showWearDetectionToggle;

    // bits of i mark the arguments left at their defaults
    public HeadphonesSection(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i) {
        // The masked constructor maps z to isRenameHeadphonesVisible, and z2 to z5 to the wear
        // detection, HiFi, acoustic feedback and device feedback flags. showVoiceControlToggle and
        // showVoiceLanguage are always false. With i = 1, the rename flag is true whatever z is.
        // With i = 48 (bits 16 and 32), wear detection and HiFi are false whatever z2 and z3 are.
        this((i & 1) != 0 ? true : z, false, (i & 4) != 0, false, (i & 16) != 0 ? false : z2, (i & 32) != 0 ? false : z3, (i & 64) != 0 ? false : z4, (i & 128) != 0 ? false : z5);
    }

    /**
     * The arguments are stored in the order rename, voice control, factory reset, voice language,
     * wear detection, HiFi, acoustic feedback, device feedback. equals, hashCode and toString walk
     * the fields in this same order.
     */
    public HeadphonesSection(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8) {
        this.isRenameHeadphonesVisible = z;
        this.showVoiceControlToggle = z2;
        this.showFactoryReset = z3;
        this.showVoiceLanguage = z4;
        this.showWearDetectionToggle = z5;
        this.showHiFiToggle = z6;
        this.showAcousticFeedbackToggle = z7;
        this.shouldShowDeviceFeedback = z8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other type fails the instanceof test and gives false.
        if (!(obj instanceof HeadphonesSection)) {
            return false;
        }
        HeadphonesSection headphonesSection = (HeadphonesSection) obj;
        // The eight flags are compared in constructor order, returning false at the first one that
        // differs.
        if (this.isRenameHeadphonesVisible != headphonesSection.isRenameHeadphonesVisible) {
            return false;
        }
        if (this.showVoiceControlToggle != headphonesSection.showVoiceControlToggle) {
            return false;
        }
        if (this.showFactoryReset != headphonesSection.showFactoryReset) {
            return false;
        }
        if (this.showVoiceLanguage != headphonesSection.showVoiceLanguage) {
            return false;
        }
        if (this.showWearDetectionToggle != headphonesSection.showWearDetectionToggle) {
            return false;
        }
        if (this.showHiFiToggle != headphonesSection.showHiFiToggle) {
            return false;
        }
        if (this.showAcousticFeedbackToggle != headphonesSection.showAcousticFeedbackToggle) {
            return false;
        }
        return this.shouldShowDeviceFeedback == headphonesSection.shouldShowDeviceFeedback;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the rename flag's hash times 31 and folds each next flag, in
        // constructor order, through combineBooleanHash with 31. It then adds the device feedback
        // hash without a multiply. It reads exactly the fields equals compares, so equal sections
        // hash alike.
        return Boolean.hashCode(this.shouldShowDeviceFeedback) + UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(Boolean.hashCode(this.isRenameHeadphonesVisible) * 31, 31, this.showVoiceControlToggle), 31, this.showFactoryReset), 31, this.showVoiceLanguage), 31, this.showWearDetectionToggle), 31, this.showHiFiToggle), 31, this.showAcousticFeedbackToggle);
    }

    @Override
    public final String toString() {
        // Fields are written in constructor order. The last value and the closing parenthesis go
        // through appendBooleanAndString, whose result is returned.
        StringBuilder sb = new StringBuilder("HeadphonesSection(isRenameHeadphonesVisible=");
        sb.append(this.isRenameHeadphonesVisible);
        sb.append(", showVoiceControlToggle=");
        sb.append(this.showVoiceControlToggle);
        sb.append(", showFactoryReset=");
        sb.append(this.showFactoryReset);
        sb.append(", showVoiceLanguage=");
        sb.append(this.showVoiceLanguage);
        sb.append(", showWearDetectionToggle=");
        sb.append(this.showWearDetectionToggle);
        sb.append(", showHiFiToggle=");
        sb.append(this.showHiFiToggle);
        sb.append(", showAcousticFeedbackToggle=");
        sb.append(this.showAcousticFeedbackToggle);
        sb.append(", shouldShowDeviceFeedback=");
        return CommonHelpers.appendBooleanAndString(sb, this.shouldShowDeviceFeedback, ")");
    }
}
