/*
 * Immutable state for the scanning screen, with one flag for showing the pairing description and
 * one for showing the bottom pairing description. Equality and hashing use both flags.
 */
package app.scanning;

import app.core2.CommonHelpers;

public final class ScanningState implements ScanState {
    public final boolean showBottomPairingDescription;
    public final boolean showPairingDescription;

    public ScanningState(boolean z, boolean z2) {
        // The constructor takes showPairingDescription first, which is the reverse of the order
        // the fields are declared in.
        this.showPairingDescription = z;
        this.showBottomPairingDescription = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanningState)) {
            return false;
        }
        ScanningState scanningState = (ScanningState) obj;
        if (this.showPairingDescription != scanningState.showPairingDescription) {
            return false;
        }
        return this.showBottomPairingDescription == scanningState.showBottomPairingDescription;
    }

    public final int hashCode() {
        // The hash is 31 times the hash of showPairingDescription plus the hash of
        // showBottomPairingDescription. Boolean.hashCode gives 1231 for true and 1237 for false,
        // so (true, false) gives 31*1231+1237 = 39398.
        return Boolean.hashCode(this.showBottomPairingDescription) + (Boolean.hashCode(this.showPairingDescription) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Scanning(showPairingDescription=");
        sb.append(this.showPairingDescription);
        sb.append(", showBottomPairingDescription=");
        return CommonHelpers.appendBooleanAndString(sb, this.showBottomPairingDescription, ")");
    }
}
