// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** A subgroup of an LE Audio broadcast (one program with its codec, streams and metadata). */
public class LorvevelLeAudioSubGroup {
    public int index;
    public byte[] codecId;
    public LorvevelCodecConfig codecConfig;
    public LorvevelLeAudioSubGroupBisInfo[] bisInfos;
    public java.util.Map<Integer, byte[]> metadata;

    public LorvevelLeAudioSubGroup() {
    }

    public int getIndex() { return index; }

    public void setIndex(int index) { this.index = index; }

    public byte[] getCodecId() { return codecId; }

    public void setCodecId(byte[] codecId) { this.codecId = codecId; }

    public LorvevelCodecConfig getCodecConfig() { return codecConfig; }

    public void setCodecConfig(LorvevelCodecConfig codecConfig) { this.codecConfig = codecConfig; }

    public LorvevelLeAudioSubGroupBisInfo[] getBisInfos() { return bisInfos; }

    public void setBisInfos(LorvevelLeAudioSubGroupBisInfo[] bisInfos) { this.bisInfos = bisInfos; }

    public java.util.Map<Integer, byte[]> getMetadata() { return metadata; }

    public void setMetadata(java.util.Map<Integer, byte[]> metadata) { this.metadata = metadata; }

    @Override
    public String toString() {
        return "LorvevelLeAudioSubGroup(" + "index=" + index + ", " + "codecId=" + java.util.Arrays.toString(codecId) + ", " + "codecConfig=" + codecConfig + ", " + "bisInfos=" + java.util.Arrays.toString(bisInfos) + ", " + "metadata=" + metadata + ")";
    }
}
