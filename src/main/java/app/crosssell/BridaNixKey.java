/*
 * Pairs a fragment with an integer id as a value key, so two keys are equal only when both the
 * fragment and the id match.
 */
package app.crosssell;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixKey(BridaNixFragment2 fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridaNixKey)) {
            return false;
        }
        BridaNixKey bridaNixKey = (BridaNixKey) other;
        // The fragment must be non-null, since equals and hashCode both call methods on it.
        return this.fragment.equals(bridaNixKey.fragment) && this.id == bridaNixKey.id;
    }

    @Override
    public final int hashCode() {
        // The hash is id + 31 × fragment hash, so equal keys hash alike; for example, fragment
        // hash 2 and id 5 give 67.
        return Integer.hashCode(this.id) + (this.fragment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment)
                .append(", id=").append(this.id).append(")").toString();
    }
}
