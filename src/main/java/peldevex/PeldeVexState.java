/*
 * Immutable pair of an intensity and an enabled flag, with value-based equals, hashCode and
 * toString and a static copy that can keep either field from an existing instance.
 */
package peldevex;

public final class PeldeVexState {

    public final double intensity;

    public final boolean isEnabled;

    public PeldeVexState(double intensity, boolean isEnabled) {
        this.intensity = intensity;
        this.isEnabled = isEnabled;
    }

    // Bits of mask mark which arguments fall back to the receiver's values.
    public static PeldeVexState copy(PeldeVexState receiver, double intensity, boolean isEnabled, int mask) {

        // Example: copy(s, 0.0, true, 1) keeps s.intensity and takes true as the flag; mask 3
        // returns a copy equal to s.
        if ((mask & 1) != 0) {
            intensity = receiver.intensity;
        }

        if ((mask & 2) != 0) {
            isEnabled = receiver.isEnabled;
        }
        return new PeldeVexState(intensity, isEnabled);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PeldeVexState)) {
            return false;
        }

        final PeldeVexState state = (PeldeVexState) other;
        // Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // so equals agrees with Double.hashCode.
        if(Double.compare(this.intensity, state.intensity) != 0) {
            return false;
        }
        return this.isEnabled == state.isEnabled;

    }

    @Override
    public final int hashCode() {
        // Intensity hash times 31 plus the flag hash, which is 1231 for true and 1237 for false.
        int result = Double.hashCode(this.intensity) * 31;
        return Boolean.hashCode(this.isEnabled) + result;
    }

    @Override
    public final String toString() {
        return "PeldeVexState(intensity=" + this.intensity + ", isEnabled=" + this.isEnabled + ")";
    }

}
