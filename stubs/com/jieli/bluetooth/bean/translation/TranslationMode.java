// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.translation;

/** The headset's translation mode: which audio it sends to the phone and plays back. */
public class TranslationMode {
    /** Translation is off. */
    public static final int MODE_IDLE = 0;
    /** The headset records and sends the wearer's speech. */
    public static final int MODE_RECORD = 1;
    /** The headset plays the translated audio it receives. */
    public static final int MODE_PLAYBACK = 2;

    private int mode;

    public TranslationMode() {
    }

    public TranslationMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TranslationMode{mode=" + mode + "}";
    }
}
