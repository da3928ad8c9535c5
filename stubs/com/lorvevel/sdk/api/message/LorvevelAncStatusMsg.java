// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;


import java.util.List;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;

/** ANC settings read or set (content: the list of settings). */
public class LorvevelAncStatusMsg extends LorvevelBaseMsg {
    public LorvevelAncStatusMsg(List<LorvevelAncSettings> content) {
        super(LorvevelMessageID.ANC_STATUS, content);
    }
}
