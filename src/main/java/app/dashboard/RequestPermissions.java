/*
 * Action2 value wrapping a list of permissions, with equality, hashing and text delegated to that
 * ArrayList.
 */
package app.dashboard;

import java.util.ArrayList;

public final class RequestPermissions implements Action2 {
    public final ArrayList permissions;

    public RequestPermissions(ArrayList permissions) {
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestPermissions)) {
            return false;
        }
        // ArrayList equality is element by element and order-sensitive, so [A, B] and [B, A] are
        // not equal; mutating the list afterwards changes both equals and hashCode.
        return this.permissions.equals(((RequestPermissions) other).permissions);
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestPermissions(permissions=" + this.permissions + ")";
    }
}
