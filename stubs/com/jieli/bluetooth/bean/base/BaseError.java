// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.base;

/** Why a request to the headset failed: an error code, a message and the command it concerned. */
public class BaseError {
    /** The headset answered with a status other than success. */
    public static final int ERROR_REPLY_BAD_STATUS = 12296;
    /** The answer could not be read. */
    public static final int ERROR_RESPONSE_DATA = 12292;

    private int code;
    private int subCode;
    private int opCode = -1;
    private String message;

    public BaseError() {
    }

    public BaseError(int code) {
        this(code, "error code " + code);
    }

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseError(int code, int subCode, String message) {
        this(code, message);
        this.subCode = subCode;
    }

    /** Error for an answer with a bad status to command opCode (sequence number sn). */
    public static BaseError buildResponseBadStatus(int status, int opCode, int sn) {
        BaseError error = new BaseError(ERROR_REPLY_BAD_STATUS, status, "Device reply a bad status: " + status + " (sn " + sn + ")");
        error.setOpCode(opCode);
        return error;
    }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public int getSubCode() { return subCode; }

    public void setSubCode(int subCode) { this.subCode = subCode; }

    public int getOpCode() { return opCode; }

    public BaseError setOpCode(int opCode) {
        this.opCode = opCode;
        return this;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", opCode=" + opCode + ", message='" + message + "'}";
    }
}
