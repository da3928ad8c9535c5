/*
 * Action2 value carrying a popBackStack flag, with equality, hashing and text based only on that
 * flag.
 */
package app.dashboard;

import app.core2.CommonHelpers;

public final class OpenOnboarding implements Action2 {
    public final boolean popBackStack;

    public OpenOnboarding(boolean popBackStack) {
        this.popBackStack = popBackStack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenOnboarding)) {
            return false;
        }
        // Equal exactly when the flags match, e.g. two OpenOnboarding(true) are equal and
        // OpenOnboarding(false) differs.
        return this.popBackStack == ((OpenOnboarding) other).popBackStack;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
        return Boolean.hashCode(this.popBackStack);
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenOnboarding(popBackStack="), this.popBackStack, ")");
    }
}
