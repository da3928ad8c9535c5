// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.base;

/** The parameter (payload) of a command or of its answer. */
public class BaseParameter {
    private byte[] paramData;

    public BaseParameter() {
    }

    public BaseParameter(byte[] paramData) {
        this.paramData = paramData;
    }

    /** The payload bytes (an empty array when there are none). */
    public byte[] getParamData() { return paramData != null ? paramData : new byte[0]; }

    public BaseParameter setParamData(byte[] paramData) {
        this.paramData = paramData;
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{paramData=" + java.util.Arrays.toString(paramData) + "}";
    }
}
