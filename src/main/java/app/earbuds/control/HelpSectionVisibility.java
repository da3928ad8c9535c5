/*
 * Holds four flags for the user manual, terms, help and privacy policy entries as an immutable
 * value that is compared, hashed and printed field by field in constructor order.
 */
package app.earbuds.control;

import app.util4.UtilsKt;

import app.core2.CommonHelpers;

public final class HelpSectionVisibility {
    public final boolean isUserManualVisible;
    public final boolean isTermsVisible;
    public final boolean isHelpVisible;
    public final boolean isPrivacyPolicyVisible;

    public HelpSectionVisibility(boolean z, boolean z2, boolean z3, boolean z4) {
        this.isUserManualVisible = z;
        this.isTermsVisible = z2;
        this.isHelpVisible = z3;
        this.isPrivacyPolicyVisible = z4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpSectionVisibility)) {
            return false;
        }
        HelpSectionVisibility helpSectionVisibility = (HelpSectionVisibility) obj;
        // The flags are compared in constructor order, stopping at the first mismatch. A null
        // argument or another type has already returned false.
        if (this.isUserManualVisible != helpSectionVisibility.isUserManualVisible) {
            return false;
        }
        if (this.isTermsVisible != helpSectionVisibility.isTermsVisible) {
            return false;
        }
        if (this.isHelpVisible != helpSectionVisibility.isHelpVisible) {
            return false;
        }
        return this.isPrivacyPolicyVisible == helpSectionVisibility.isPrivacyPolicyVisible;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the user manual hash times 31, folds terms and help through
        // combineBooleanHash with 31, and adds the privacy policy hash last.
        return Boolean.hashCode(this.isPrivacyPolicyVisible) + UtilsKt.combineBooleanHash(UtilsKt.combineBooleanHash(Boolean.hashCode(this.isUserManualVisible) * 31, 31, this.isTermsVisible), 31, this.isHelpVisible);
    }

    @Override
    public final String toString() {
        // The last flag and the closing parenthesis go through appendBooleanAndString, whose
        // string is returned.
        StringBuilder sb = new StringBuilder("HelpSectionVisibility(isUserManualVisible=");
        sb.append(this.isUserManualVisible);
        sb.append(", isTermsVisible=");
        sb.append(this.isTermsVisible);
        sb.append(", isHelpVisible=");
        sb.append(this.isHelpVisible);
        sb.append(", isPrivacyPolicyVisible=");
        return CommonHelpers.appendBooleanAndString(sb, this.isPrivacyPolicyVisible, ")");
    }
}
