package ota;

public final class OtaProgressState extends OtaState {
    public final int percentage;

    public OtaProgressState(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final String toString() {
        return com.jieli.bluetooth.bean.a_2.r(new StringBuilder("Progress(percentage="), this.percentage, ")");
    }

    @Override
    public final int hashCode() {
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
