/*
 * Immutable key pairing a fragment with an int id, equal only when both parts match; equals,
 * hashCode and toString all dereference fragment, so a null fragment makes them throw
 * NullPointerException.
 */
package app.bridanix.primary;

import app.tormelor.BridaNixFragment2;


public final class BridaNixKey {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixKey(BridaNixFragment2 bridaNixFragment2, int i) {
        this.fragment = bridaNixFragment2;
        this.id = i;
    }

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
        // Integer.hashCode returns id itself, so id 5 with a fragment hash of 2 gives 5 + 2 × 31 =
        // 67.
        return Integer.hashCode(this.id) + (this.fragment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment).append(", id=").append(this.id).append(")").toString();
    }
}
