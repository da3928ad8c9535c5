// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** An NV key value read from one earbud (isPartner: read from the partner side). */
public class LorvevelNvkeyInfo {
    private boolean partner;
    private short nvkeyId;
    private byte[] data;

    public LorvevelNvkeyInfo() {
    }

    public LorvevelNvkeyInfo(boolean partner, short nvkeyId, byte[] data) {
        this.partner = partner;
        this.nvkeyId = nvkeyId;
        this.data = data;
    }

    public boolean isPartner() { return partner; }

    public void setPartner(boolean partner) { this.partner = partner; }

    public short getNvkeyId() { return nvkeyId; }

    public void setNvkeyId(short nvkeyId) { this.nvkeyId = nvkeyId; }

    public byte[] getData() { return data; }

    public void setData(byte[] data) { this.data = data; }

    @Override
    public String toString() {
        return "LorvevelNvkeyInfo(" + "partner=" + partner + ", " + "nvkeyId=" + nvkeyId + ", " + "data=" + java.util.Arrays.toString(data) + ")";
    }
}
