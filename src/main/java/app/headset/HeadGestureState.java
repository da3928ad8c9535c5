/*
 * Immutable value pairing a list of gestures with an enabled flag. Equality, hashing and text all
 * derive from both fields, so the gestures list must not be null.
 */
package app.headset;

import java.util.ArrayList;



public final class HeadGestureState {
    public final ArrayList gestures;
    public final boolean isEnabled;

    public HeadGestureState(ArrayList gestures, boolean isEnabled) {
        this.gestures = gestures;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeadGestureState)) {
            return false;
        }
        HeadGestureState headGestureState = (HeadGestureState) other;
        ArrayList otherGestures = headGestureState.gestures;
        if (!this.gestures.equals(otherGestures)) {
            return false;
        }
        return this.isEnabled == headGestureState.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, so an enabled state gives 1 * 31 + 1231 = 1262 and a
        // disabled one 31 + 1237 = 1268.
        int hash = this.gestures.hashCode() * 31;
        return Boolean.hashCode(this.isEnabled) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HeadGestureState(gestures=").append(this.gestures).append(", isEnabled=").append(this.isEnabled).append(")").toString();
    }
}
