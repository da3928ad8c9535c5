/*
 * Pairs a fragment with an integer id to make a value key. Two keys are equal only when both the
 * fragments and the ids are equal, and the hash combines the two parts with the usual multiplier
 * of 31.
 */
package crosssell2;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {
    public final BridaNixFragment2 fragment;
    public final int id;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridaNixKey)) {
            return false;
        }
        BridaNixKey bridaNixKey = (BridaNixKey) obj;
        return this.fragment.equals(bridaNixKey.fragment) && this.id == bridaNixKey.id;
    }

    @Override
    public final int hashCode() {
        // Example: a fragment hash of 2 and an id of 3 give 2 * 31 + 3 = 65. A null fragment
        // throws here, and also in equals.
        return (this.fragment.hashCode() * 31) + Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment)
                .append(", id=").append(this.id).append(")").toString();
    }

    public BridaNixKey(BridaNixFragment2 bridaNixFragment, int i) {
        this.fragment = bridaNixFragment;
        this.id = i;
    }
}
