// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.fota.OtaInfo;

/** Reply to OtaInfoRequest (0xA0): the tree's OtaInfo (start address, block size, allowed). */
public class OtaInfoResponseCallable extends PayloadHandler<OtaInfo> {

    public OtaInfoResponseCallable(byte[] payload) {
        super(payload);
    }

    @Override
    public OtaInfo call() {
        return new OtaInfo(getPayload());
    }
}
