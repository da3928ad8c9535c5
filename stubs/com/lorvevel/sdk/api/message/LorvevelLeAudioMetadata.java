// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Metadata (type to value) of one broadcast subgroup. */
public class LorvevelLeAudioMetadata {
    public int subGroupId;
    public java.util.Map<Integer, byte[]> metadata;

    public LorvevelLeAudioMetadata() {
    }

    public LorvevelLeAudioMetadata(int subGroupId, java.util.Map<Integer, byte[]> metadata) {
        this.subGroupId = subGroupId;
        this.metadata = metadata;
    }

    public int getSubGroupId() { return subGroupId; }

    public void setSubGroupId(int subGroupId) { this.subGroupId = subGroupId; }

    public java.util.Map<Integer, byte[]> getMetadata() { return metadata; }

    public void setMetadata(java.util.Map<Integer, byte[]> metadata) { this.metadata = metadata; }

    @Override
    public String toString() {
        return "LorvevelLeAudioMetadata(" + "subGroupId=" + subGroupId + ", " + "metadata=" + metadata + ")";
    }
}
