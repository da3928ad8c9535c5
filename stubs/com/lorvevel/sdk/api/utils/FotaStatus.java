// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.utils;

/** State or failure of a firmware update, with its numeric code. */
public enum FotaStatus {
    STATUS_SUCCEED(0),
    STATUS_STARTED(1),
    STATUS_REBOOT(2),
    STATUS_READY_TO_UPDATE_FILESYSTEM(3),
    FOTA_START_FAIL(0x100),
    EXCEPTION(0xFFFE),
    STATUS_UNKNOWN(0xFFFF);

    private final int value;

    FotaStatus(int value) { this.value = value; }

    public int getValue() { return value; }

    /** The status with this code; codes without a status give STATUS_UNKNOWN. */
    public static FotaStatus getEnum(int value) {
        for (FotaStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return STATUS_UNKNOWN;
    }
}
