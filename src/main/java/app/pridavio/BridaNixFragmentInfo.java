/*
 * An immutable pair of a BridaNixFragment2 and an int id, with value equality over both fields.
 */
package app.pridavio;

import app.tormelor.BridaNixFragment2;

public final class BridaNixFragmentInfo {
    public final BridaNixFragment2 fragment;
    public final int fragmentId;

    public BridaNixFragmentInfo(BridaNixFragment2 fragment, int fragmentId) {
        this.fragment = fragment;
        this.fragmentId = fragmentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridaNixFragmentInfo)) {
            return false;
        }
        BridaNixFragmentInfo bridaNixFragmentInfo = (BridaNixFragmentInfo) obj;
        // fragment must not be null, because equals and hashCode call its methods directly.
        // Whether two pairs are equal also depends on BridaNixFragment2's own equals.
        if (!this.fragment.equals(bridaNixFragmentInfo.fragment)) {
            return false;
        }
        if (this.fragmentId != bridaNixFragmentInfo.fragmentId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is fragment.hashCode() * 31 plus the id. For example, a fragment hash of 2 and
        // id 5 gives 62 + 5 = 67.
        return Integer.hashCode(this.fragmentId) + (this.fragment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label reads "BridaNixFragment" and "id", not the class and field names,
        // so text matching on the output must use these labels.
        return new StringBuilder("BridaNixFragment(fragment=").append(this.fragment).append(", id=").append(this.fragmentId).append(")").toString();
    }
}
