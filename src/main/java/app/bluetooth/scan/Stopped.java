/*
 * A stateless scan event with one shared INSTANCE. equals accepts any Stopped object, so a
 * separately built Stopped still equals INSTANCE, and the constant hash keeps hashCode consistent
 * with that.
 */
package app.bluetooth.scan;

public final class Stopped extends ScanEvent {
    public static final Stopped INSTANCE = new Stopped();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stopped)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1411229467;
    }

    @Override
    public final String toString() {
        return "Stopped";
    }
}
