// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** One broadcast isochronous stream (BIS) of a subgroup. */
public class LorvevelLeAudioSubGroupBisInfo {
    public int index;
    public byte[] channelCodecData;

    public LorvevelLeAudioSubGroupBisInfo() {
    }

    public int getIndex() { return index; }

    public void setIndex(int index) { this.index = index; }

    public byte[] getChannelCodecData() { return channelCodecData; }

    public void setChannelCodecData(byte[] channelCodecData) { this.channelCodecData = channelCodecData; }

    @Override
    public String toString() {
        return "LorvevelLeAudioSubGroupBisInfo(" + "index=" + index + ", " + "channelCodecData=" + java.util.Arrays.toString(channelCodecData) + ")";
    }
}
