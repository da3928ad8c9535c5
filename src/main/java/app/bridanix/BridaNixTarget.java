/*
 * Immutable pair of a BridaNixFragment2 and an integer id whose equality and hash cover both
 * fields; toString prints it under the label BridaNixFragment.
 */
package app.bridanix;

import app.tormelor.BridaNixFragment2;


public final class BridaNixTarget {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixTarget(final BridaNixFragment2 fragment, final int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BridaNixTarget)) {
            return false;
        }
        final BridaNixTarget other = (BridaNixTarget)o;
        final BridaNixFragment2 fragment = other.fragment;
        // Both equals and hashCode dereference fragment, so it must be non-null.
        return this.fragment.equals(fragment) && this.id == other.id;
    }

    @Override
    public final int hashCode() {
        // For id 5 and a fragment hash of 2 this gives 5 + 2 * 31 = 67.
        return Integer.hashCode(this.id) + this.fragment.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment).append(", id=").append(this.id).append(")").toString();
    }
}
