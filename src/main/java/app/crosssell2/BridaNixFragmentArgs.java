/*
 * An immutable value that pairs a BridaNixFragment2 with an int id; equality, hashing and text
 * form all use both fields.
 */
package app.crosssell2;

import app.tormelor.BridaNixFragment2;

public final class BridaNixFragmentArgs {
    public final BridaNixFragment2 fragment;

    public final int bridaNixId;

    public BridaNixFragmentArgs(BridaNixFragment2 fragment, int id) {
        this.fragment = fragment;
        this.bridaNixId = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BridaNixFragmentArgs)) return false;
        BridaNixFragmentArgs that = (BridaNixFragmentArgs) other;
        BridaNixFragment2 oFragment = that.fragment;
        // Requires a non-null fragment, because equals, hashCode and toString all call into it
        // directly.
        if (!fragment.equals(oFragment)) return false;
        return bridaNixId == that.bridaNixId;
    }

    @Override
    public final int hashCode() {
        int result = fragment.hashCode();
        // Uses the usual 31-multiplier combination: for a fragment hash of 2 and an id of 5, the
        // result is 2*31 + 5 = 67.
        return Integer.hashCode(bridaNixId) + result * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as BridaNixFragment(fragment=<fragment text>, id=5).
        StringBuilder sb = new StringBuilder("BridaNixFragment(fragment=");
        sb.append(fragment);
        sb.append(", id=");
        return sb.append(bridaNixId).append(")").toString();
    }
}
