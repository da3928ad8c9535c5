// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;


import java.util.List;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/** Gesture settings (content: the list of gesture-to-action settings, may be null). */
public class LorvevelGestureMsg extends LorvevelBaseMsg {
    public LorvevelGestureMsg(List<LorvevelGestureSettings> content) {
        super(LorvevelMessageID.GESTURE_STATUS, content);
    }
}
