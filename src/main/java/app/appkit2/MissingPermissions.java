/*
 * Permission state carrying the list of permissions that are still missing. Equality and hash
 * delegate to that list, so two states holding the same elements in the same order are equal.
 */
package app.appkit2;

import java.util.ArrayList;

public final class MissingPermissions implements app.appkit2.PermissionState {
    public MissingPermissions(ArrayList permissions) {
        // Keeps the caller's list by reference, so later edits to it change this object's hash and
        // equality. The list must be non-null, because equals and hashCode dereference it.
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MissingPermissions)) return false;
        MissingPermissions o = (MissingPermissions) obj;
        if (!this.permissions.equals(o.permissions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "MissingPermissions(permissions=" + this.permissions + ")";
    }

    public final ArrayList permissions;
}
