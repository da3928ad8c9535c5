/*
 * A value object that pairs a BridaNixFragment2 with an int id. Two instances are equal only when
 * the fragments are equal by equals and the ids match. hashCode is built from the same two fields,
 * so equal objects hash alike. A null fragment makes equals and hashCode throw.
 */
package app.crosssell8;

import app.tormelor.BridaNixFragment2;

public final class BridaNixFragment {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixFragment(BridaNixFragment2 bridaNixFragment2, int i) {
        this.fragment = bridaNixFragment2;
        this.id = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BridaNixFragment)) {
            return false;
        }
        BridaNixFragment other = (BridaNixFragment) o;
        if (!this.fragment.equals(other.fragment)) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fragment.hashCode();
        // Example: a fragment hash of 7 and an id of 3 give 7 * 31 + 3 = 220.
        return Integer.hashCode(this.id) + hashCode * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment)
                .append(", id=").append(this.id).append(")").toString();
    }
}
