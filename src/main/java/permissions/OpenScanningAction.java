/*
 * Navigation action to the scanning destination, carrying one boolean argument, fromNoDevices, in
 * its bundle. Equality and the hash depend on that flag alone, so two actions with the same flag
 * compare equal.
 */
package permissions;

import android.os.Bundle;

import com.rentenia.earbuds.R;

import app.core2.CommonHelpers;
import androidx.navigation.NavDirections;

public final class OpenScanningAction implements NavDirections {
    public final boolean fromNoDevices;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call builds a fresh bundle, so a caller can change it without affecting this
        // action.
        bundle.putBoolean("fromNoDevices", this.fromNoDevices);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.scanningFragment_nav;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenScanningAction)) {
            return false;
        }
        OpenScanningAction openScanningAction = (OpenScanningAction) obj;
        return this.fromNoDevices == openScanningAction.fromNoDevices;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fromNoDevices);
    }

    @Override
    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenScanning(fromNoDevices="), this.fromNoDevices, ")");
    }

    public OpenScanningAction(boolean fromNoDevices) {
        this.fromNoDevices = fromNoDevices;
    }
}
