/*
 * Action2 value carrying a waitForDeviceToBeConnected flag, with equality, hashing and text based
 * only on that flag.
 */
package app.dashboard;

import app.core2.CommonHelpers;

public final class OpenSettings implements Action2 {
    public final boolean waitForDeviceToBeConnected;

    public OpenSettings(boolean waitForDeviceToBeConnected) {
        this.waitForDeviceToBeConnected = waitForDeviceToBeConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenSettings)) {
            return false;
        }
        // Equal exactly when the flags match, e.g. two OpenSettings(true) are equal and
        // OpenSettings(false) differs.
        return this.waitForDeviceToBeConnected == ((OpenSettings) other).waitForDeviceToBeConnected;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances always hash
        // alike.
        return Boolean.hashCode(this.waitForDeviceToBeConnected);
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenSettings(waitForDeviceToBeConnected="), this.waitForDeviceToBeConnected, ")");
    }
}
