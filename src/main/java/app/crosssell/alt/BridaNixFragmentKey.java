/*
 * Value key that pairs a fragment object with an integer id so the pair can be used in hash-based
 * collections. Two keys match only when their fragments are equal and their ids are the same.
 */
package app.crosssell.alt;

import app.tormelor.BridaNixFragment2;

// Hashable fragment reference.
public final class BridaNixFragmentKey {

    public final BridaNixFragment2 fragment;
    public final int fragmentId;

    public BridaNixFragmentKey(BridaNixFragment2 fragment, int fragmentId) {
        this.fragment = fragment;
        this.fragmentId = fragmentId;
    }

    /**
     * The fragment must not be null, because equals and hashCode call its methods directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BridaNixFragmentKey)) {
            return false;
        }
        BridaNixFragmentKey other = (BridaNixFragmentKey) obj;
        BridaNixFragment2 fragment = other.fragment;
        if (!this.fragment.equals(fragment)) {
            return false;
        }
        return fragmentId == other.fragmentId;
    }

    /**
     * The hash is fragmentHash*31 + id. For example, a fragment hashing to 2 with id 5 gives 2*31
     * + 5 = 67.
     */
    @Override
    public final int hashCode() {
        int result = fragment.hashCode() * 31;
        int fragmentId = this.fragmentId;
        return result + Integer.hashCode(fragmentId);
    }

    @Override
    public final String toString() {
        // Prints BridaNixFragment rather than this class name, the same text BridaNixKey
        // produces.
        return "BridaNixFragment(fragment=" + fragment + ", id=" + fragmentId + ")";
    }

}
