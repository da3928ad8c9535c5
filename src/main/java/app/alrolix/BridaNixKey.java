/*
 * Immutable value that pairs a fragment with an int id. Equality and hashing cover both fields, so
 * the key works in hash-based collections.
 */
package app.alrolix;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixKey(BridaNixFragment2 bridaNixFragment2, int id) {
        this.fragment = bridaNixFragment2;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridaNixKey)) {
            return false;
        }
        BridaNixKey bridaNixKey = (BridaNixKey) obj;
        // If this key's fragment is null, this line throws NullPointerException. The other key's
        // fragment is passed to equals unchanged.
        return this.fragment.equals(bridaNixKey.fragment) && this.id == bridaNixKey.id;
    }

    public final int hashCode() {
        int hashCode = this.fragment.hashCode();
        // Example: a fragment hash of 2 and an id of 5 give 2*31+5 = 67.
        return (hashCode * 31) + Integer.hashCode(this.id);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BridaNixFragment(fragment=");
        stringBuilder.append(this.fragment);
        stringBuilder.append(", id=");
        return stringBuilder.append(this.id).append(")").toString();
    }
}
