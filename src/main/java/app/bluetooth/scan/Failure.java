/*
 * A scan event that carries an int error code and compares by value. Two Failure objects are equal
 * only when their codes match, and the hash is Integer.hashCode of the code. So new Failure(2)
 * equals another new Failure(2) and prints as Failure(errorCode=2).
 */
package app.bluetooth.scan;

public final class Failure extends ScanEvent {
    public final int errorCode;

    public Failure(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        if (this.errorCode != failure.errorCode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Failure(errorCode=").append(this.errorCode).append(")").toString();
    }
}
