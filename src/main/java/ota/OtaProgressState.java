/*
 * OtaState that carries a progress percentage and has value equality, so two instances with the
 * same percentage are equal and hash alike.
 */
package ota;

public final class OtaProgressState extends OtaState {
    public final int percentage;

    public OtaProgressState(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final String toString() {
        // Percentage 42, for example, renders as "Progress(percentage=42)".
        return new StringBuilder("Progress(percentage=").append(this.percentage).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is the percentage.
        return Integer.hashCode(this.percentage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OtaProgressState)) {
            return false;
        }

        OtaProgressState other = (OtaProgressState) obj;
        if (this.percentage != other.percentage) {
            return false;
        }
        return true;
    }
}
