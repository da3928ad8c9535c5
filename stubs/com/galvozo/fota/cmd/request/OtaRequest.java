// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.fota.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/** Base of the OTA commands (0xA0 info, 0xA1 start, 0xA2 data). */
public abstract class OtaRequest extends Request {

    protected OtaRequest(byte command) {
        super(command);
    }
}
