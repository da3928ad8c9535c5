/*
 * Serves as a control state that carries no fields. equals accepts only another EnabledControl and
 * then compares the shared EnabledType.INSTANCE with itself, and hashCode returns one constant for
 * every instance.
 */
package devices;

import analytics.EnabledType;

public final class EnabledControl implements ControlState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledControl)) {
            return false;
        }
        EnabledType type = EnabledType.INSTANCE;
        if (type.equals(type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -657395174;
    }

    @Override
    public final String toString() {
        return "Enabled(type=" + EnabledType.INSTANCE + ")";
    }
}
