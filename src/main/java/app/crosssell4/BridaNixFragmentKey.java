/*
 * Immutable value that pairs a fragment with an int id, with equality, hashing and text output
 * built from both fields.
 */
package app.crosssell4;

import app.tormelor.BridaNixFragment2;

public final class BridaNixFragmentKey {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixFragmentKey(BridaNixFragment2 fragment, int i) {
        this.fragment = fragment;
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridaNixFragmentKey)) {
            return false;
        }
        BridaNixFragmentKey other = (BridaNixFragmentKey) obj;
        // fragment is compared with its own equals, so it must be non-null; a null fragment here
        // throws.
        if (!this.fragment.equals(other.fragment)) {
            return false;
        }
        return this.id == other.id;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * fragment hash + id, so a fragment hash of 2 and an id of 5 give 67; equal
        // keys hash alike because equals checks the same two fields.
        return Integer.hashCode(this.id) + (this.fragment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        BridaNixFragment2 fragment = this.fragment;
        int i = this.id;
        // Produces text such as "BridaNixFragment(fragment=..., id=5)", with the fragment's own
        // toString in the middle.
        StringBuilder sb = new StringBuilder("BridaNixFragment(fragment=");
        sb.append(fragment);
        sb.append(", id=");
        return sb.append(i).append(")").toString();
    }
}
