// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** Audio channel an earbud plays, with its numeric value (0 none, 1 left, 2 right, 0xFF unknown). */
public enum AudioChannel {
    NONE_CHANNEL(0),
    STEREO_LEFT(1),
    STEREO_RIGHT(2),
    UNKNOWN(0xFF);

    private final int value;

    AudioChannel(int value) { this.value = value; }

    public int getValue() { return value; }
}
