/*
 * Value key pairing a fragment object with an integer id; it equals another key only when the
 * fragments are equal and the ids match. Its toString text is identical to BridaNixFragmentKey's,
 * so the two can't be told apart in logs.
 */
package app.crosssell5;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {

    public final BridaNixFragment2 fragment;
    public final int fragmentId;

    public BridaNixKey(BridaNixFragment2 fragment, int fragmentId) {
        this.fragment = fragment;
        this.fragmentId = fragmentId;
    }

    /**
     * Because of the instanceof check, a BridaNixFragmentKey never equals a key of this class,
     * even with the same fragment and id.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BridaNixKey)) {
            return false;
        }
        BridaNixKey other = (BridaNixKey) obj;
        BridaNixFragment2 fragment = other.fragment;
        if (!this.fragment.equals(fragment)) {
            return false;
        }
        return fragmentId == other.fragmentId;
    }

    @Override
    public final int hashCode() {
        // A null fragment makes both this and equals throw. Otherwise the hash is fragmentHash*31
        // + id.
        int result = fragment.hashCode() * 31;
        int fragmentId = this.fragmentId;
        return result + Integer.hashCode(fragmentId);
    }

    @Override
    public final String toString() {
        return "BridaNixFragment(fragment=" + fragment + ", id=" + fragmentId + ")";
    }

}
