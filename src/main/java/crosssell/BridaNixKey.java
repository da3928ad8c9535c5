/*
 * Value key pairing a BridaNixFragment2 with an int id: two keys are equal only when their
 * fragments are equal and their ids match, and hashCode combines the same two fields so equal keys
 * hash alike.
 */
package crosssell;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {

    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixKey(BridaNixFragment2 fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BridaNixKey)) {
            return false;
        }
        BridaNixKey other = (BridaNixKey) o;
        BridaNixFragment2 fragment = other.fragment;
        // Calls equals on this key's own fragment, so that fragment must not be null for
        // comparison to work.
        if (!this.fragment.equals(fragment)) {
            return false;
        }
        return id == other.id;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: fragment hash 2 and id 5 give 2 * 31 + 5 = 67.
        int result = fragment.hashCode() * 31;
        return Integer.hashCode(id) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(fragment).append(", id=").append(id).append(")").toString();
    }
}
