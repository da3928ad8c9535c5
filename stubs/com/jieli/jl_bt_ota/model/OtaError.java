// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.model;

/** Why an OTA request failed: a main code, a detail code and a text. */
public class OtaError {
    public static final int ERR_NONE = 0;
    public static final int ERR_FILE = 1;
    public static final int ERR_NOT_CONNECTED = 2;
    public static final int ERR_SEND = 3;
    public static final int ERR_BUSY = 4;
    public static final int ERR_CONNECTION_LOST = 5;

    private final int code;
    private final int subCode;
    private final String description;

    public OtaError(int code, int subCode, String description) {
        this.code = code;
        this.subCode = subCode;
        this.description = description;
    }

    public int getCode() { return code; }

    public int getSubCode() { return subCode; }

    public String getDescription() { return description; }

    @Override
    public String toString() {
        return "OtaError(code=" + code + ", subCode=" + subCode + ", description=" + description + ")";
    }
}
