/*
 * A PaywallAction that carries one flag, showHomeButton. Equality, hashing and text all depend on
 * that flag alone, so two instances with the same flag are interchangeable as keys or in
 * comparisons.
 */
package app.store4;

import app.core2.CommonHelpers;

public final class OpenStore implements PaywallAction {

    public final boolean showHomeButton;

    public OpenStore(boolean showHomeButton) {
        super();

        this.showHomeButton = showHomeButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenStore)) {
            return false;
        }

        OpenStore other = (OpenStore) o;
        // Any two OpenStore objects with the same flag are equal, which keeps equals consistent
        // with hashCode.
        return showHomeButton == other.showHomeButton;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(showHomeButton);
    }

    @Override
    public final String toString() {
        // The text starts with "OpenStore(showHomeButton=" and is finished by CommonHelpers with
        // the flag and ")".
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenStore(showHomeButton="), showHomeButton, ")");
    }
}
