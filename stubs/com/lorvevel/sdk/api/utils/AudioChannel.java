// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** Audio channel an earbud plays. */
public enum AudioChannel {
    NONE_CHANNEL,
    STEREO_LEFT,
    STEREO_RIGHT,
    UNKNOWN
}
