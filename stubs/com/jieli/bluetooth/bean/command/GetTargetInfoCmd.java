// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.command;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.response.TargetInfoResponse;

/** The target-info command (the headset's name and firmware version); its answer is a {@link TargetInfoResponse}. */
public class GetTargetInfoCmd extends CommandBase {
    public GetTargetInfoCmd(int id, BaseParameter param) {
        super(id, "GetTargetInfoCmd", param);
    }

    @Override
    public TargetInfoResponse getResponse() {
        return (TargetInfoResponse) super.getResponse();
    }
}
