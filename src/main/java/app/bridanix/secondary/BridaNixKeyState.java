/*
 * Immutable value pairing a fragment with an int id; equals needs an equal fragment and the same
 * id, and hashCode combines them as id + 31 × fragment hash to match that rule.
 */
package app.bridanix.secondary;

import app.tormelor.BridaNixFragment2;


public final class BridaNixKeyState {
    public final BridaNixFragment2 fragment;
    public final int id;

    public BridaNixKeyState(BridaNixFragment2 bridaNixFragment2, int i) {
        this.fragment = bridaNixFragment2;
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The nested checks return true for the same instance, otherwise only for another
        // BridaNixKeyState with equal fragment and id; a null argument fails instanceof and yields
        // false.
        if (this != obj) {
            if (obj instanceof BridaNixKeyState) {
                BridaNixKeyState bridaNixKeyState = (BridaNixKeyState) obj;
                if (this.fragment.equals(bridaNixKeyState.fragment) && this.id == bridaNixKeyState.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id) + (this.fragment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment).append(", id=").append(this.id).append(")").toString();
    }
}
