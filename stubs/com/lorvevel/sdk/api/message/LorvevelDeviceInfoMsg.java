// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

import com.lorvevel.sdk.api.device.LorvevelDevice;

import java.util.List;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/** Device information (content: the agent and, if present, the partner earbud). */
public class LorvevelDeviceInfoMsg extends LorvevelBaseMsg {
    public LorvevelDeviceInfoMsg(List<LorvevelDevice> content) {
        super(LorvevelMessageID.DEVICE_INFO, content);
    }
}
