// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.control;

import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

/** Receives the answers of device requests and the headset's own notifications. */
public interface LorvevelDeviceListener {
    /** A setting was changed (answer to a set request, or a change the headset reports). */
    void onChanged(LorvevelStatusCode code, LorvevelBaseMsg msg);

    /** A value was read (answer to a get request). */
    void onRead(LorvevelStatusCode code, LorvevelBaseMsg msg);
}
