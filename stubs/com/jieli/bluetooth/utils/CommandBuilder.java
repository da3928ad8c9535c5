// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.BaseParameter;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;

/**
 * Builds commands. The ids of the non-custom commands are this stand-in's own (the protocol's
 * numbers are not in the tree): {@link #CMD_GET_TARGET_INFO}, {@link #CMD_GET_EQ_PRESET_AND_VALUE}.
 */
public final class CommandBuilder {
    /** Asks for the target info selected by a 32-bit mask (answer: a TargetInfoResponse). */
    public static final int CMD_GET_TARGET_INFO = 0x03;
    /** Asks for the EQ presets and the current EQ values. */
    public static final int CMD_GET_EQ_PRESET_AND_VALUE = 0x0B;

    private CommandBuilder() {
    }

    public static CustomCmd buildCustomCmd(byte[] data) {
        return new CustomCmd(new CustomParam(data));
    }

    public static com.jieli.bluetooth.bean.command.GetTargetInfoCmd buildGetDeviceInfoCmd(int mask) {
        byte[] bytes = {(byte) (mask >>> 24), (byte) (mask >>> 16), (byte) (mask >>> 8), (byte) mask};
        return new com.jieli.bluetooth.bean.command.GetTargetInfoCmd(CMD_GET_TARGET_INFO, new BaseParameter(bytes));
    }

    public static CommandBase buildGetEqPresetAndEqValueCmd() {
        return new CommandBase(CMD_GET_EQ_PRESET_AND_VALUE, "GetEqPresetAndValueCmd", new BaseParameter(new byte[0]));
    }
}
