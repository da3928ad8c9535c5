// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Share (audio sharing / pairing) mode state the headset reports. */
public class LorvevelShareModeInfo {
    private byte state;

    public LorvevelShareModeInfo() {
    }

    public LorvevelShareModeInfo(byte state) {
        this.state = state;
    }

    public byte getState() { return state; }

    public void setState(byte state) { this.state = state; }

    /** States set by the SDK itself (the headset reports its own state bytes). */
    public static final class ShareModeState {
        /** The requested mode was set. */
        public static final byte STATE_SET_SUCCESS = (byte) 0x01;

        private ShareModeState() {
        }
    }

    @Override
    public String toString() {
        return "LorvevelShareModeInfo(" + "state=" + state + ")";
    }
}
