/*
 * Immutable key that pairs a BridaNixFragment2 with an int sellingId, with equality and hashing
 * built from both fields so two keys match only when both agree.
 */
package app.alvimex;

import app.tormelor.BridaNixFragment2;

public final class BridaNixKey {
    public final BridaNixFragment2 fragment;
    public final int sellingId;

    public BridaNixKey(BridaNixFragment2 bridaNixFragment2, int i) {
        this.fragment = bridaNixFragment2;
        this.sellingId = i;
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
        // The fragment is compared with its own equals, so a key whose fragment is null throws
        // NullPointerException here, as it does in hashCode.
        if (!this.fragment.equals(bridaNixKey.fragment)) {
            return false;
        }
        return this.sellingId == bridaNixKey.sellingId;
    }

    @Override
    public final int hashCode() {
        // The fragment hash is multiplied by 31 and the id is added: a fragment hash of 2 and
        // sellingId 5 give 62 + 5 = 67.
        int hashCode = this.fragment.hashCode() * 31;
        return Integer.hashCode(this.sellingId) + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BridaNixFragment(fragment=");
        stringBuilder.append(this.fragment);
        stringBuilder.append(", id=");
        return stringBuilder.append(this.sellingId).append(")").toString();
    }
}
