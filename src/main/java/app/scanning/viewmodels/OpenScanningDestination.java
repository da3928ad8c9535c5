/*
 * Stateless navigation action whose arguments always set fromNoDevices to true. Because instances
 * hold no fields, equals treats any two as equal and hashCode returns one constant, which keeps
 * the two consistent.
 */
package app.scanning.viewmodels;

import androidx.navigation.NavDirections;

import android.os.Bundle;

/**
 * Navigation action to the scanning screen, opened from the no-devices screen.
 */
public final class OpenScanningDestination implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // A new Bundle per call, so no caller shares one with another.
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromNoDevices", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131363120;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenScanningDestination)) {
            return false;
        }
        ((OpenScanningDestination) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "OpenScanning(fromNoDevices=true)";
    }
}
