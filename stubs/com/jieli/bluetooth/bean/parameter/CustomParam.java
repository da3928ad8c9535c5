// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.BaseParameter;

/** Payload of a custom (vendor-defined) command: bytes the headset firmware interprets itself. */
public class CustomParam extends BaseParameter {
    public CustomParam(byte[] data) {
        super(data);
    }

    public byte[] getData() { return getParamData(); }
}
