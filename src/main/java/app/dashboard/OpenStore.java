/*
 * Action2 value carrying a showLightStatusBar flag, with equality, hashing and text based only on
 * that flag.
 */
package app.dashboard;

import app.core2.CommonHelpers;

public final class OpenStore implements Action2 {
    public final boolean showLightStatusBar;

    public OpenStore(boolean showLightStatusBar) {
        this.showLightStatusBar = showLightStatusBar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenStore)) {
            return false;
        }
        // Equal exactly when the flags match, e.g. two OpenStore(false) are equal and
        // OpenStore(true) differs.
        return this.showLightStatusBar == ((OpenStore) other).showLightStatusBar;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.showLightStatusBar);
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenStore(showLightStatusBar="), this.showLightStatusBar, ")");
    }
}
