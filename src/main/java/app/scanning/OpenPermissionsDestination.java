/*
 * Navigation directions for the R.id.open_permissions action, carrying one boolean that goes into
 * the argument Bundle under the key requestingConnection. Two instances are equal, and hash alike,
 * exactly when their flags match.
 */
package app.scanning;

import android.os.Bundle;

import app.core2.CommonHelpers;
import androidx.navigation.NavDirections;
import com.rentenia.earbuds.R;

public final class OpenPermissionsDestination implements NavDirections {
    public final boolean requestingConnection;

    public OpenPermissionsDestination(boolean z) {
        this.requestingConnection = z;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it never reach this
        // object.
        Bundle bundle = new Bundle();
        bundle.putBoolean("requestingConnection", this.requestingConnection);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.open_permissions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPermissionsDestination)) {
            return false;
        }
        return this.requestingConnection == ((OpenPermissionsDestination) obj).requestingConnection;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.requestingConnection);
    }

    public final String toString() {
        return CommonHelpers.appendBooleanAndString(new StringBuilder("OpenPermissions(requestingConnection="), this.requestingConnection, ")");
    }
}
