// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.command.custom;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.CustomParam;

/** The custom command (id 255): carries bytes for the headset firmware, in both directions. */
public class CustomCmd extends CommandBase {
    public static final int ID = 255;

    public CustomCmd(CustomParam param) {
        super(ID, "CustomCmd", param);
    }

    @Override
    public CustomParam getParam() {
        BaseParameter param = super.getParam();
        if (param == null || param instanceof CustomParam) {
            return (CustomParam) param;
        }
        return new CustomParam(param.getParamData());
    }

    public CustomCmd setParam(CustomParam param) {
        super.setParam(param);
        return this;
    }

    @Override
    public CustomCmd setStatus(int status) {
        super.setStatus(status);
        return this;
    }
}
