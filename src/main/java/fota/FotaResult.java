/*
 * Lists update outcomes; each constant's declaration position is its integer code, and fromInt
 * maps a code back to its constant.
 */
package fota;

public enum FotaResult {
    SUCCESS,
    EXCEPTION,
    INTERRUPTED,
    ERROR_STATUS,
    RESPONSE_TIMEOUT,
    BATTERY_LOW,
    WRONG_PARTITION_ADDR,
    FOTA_BIN_FILE_NOT_FOUND,
    ABNORMALLY_DISCONNECTED,
    USER_CANCELLED,
    DEVICE_CANCELLED,
    DEVICE_CANCELLED_PARTNER_LOSS,
    DEVICE_CANCELLED_FOTA_FAIL,
    DEVICE_CANCELLED_FOTA_TIMEOUT,
    RESERVED_0,
    RESERVED_1,
    RESERVED_2,
    RESERVED_3,
    RESERVED_4,
    RESERVED_5,
    RESERVED_6,
    CONNECTION_ERROR,
    RESERVED_7,
    RESERVED_8,
    RESERVED_9,
    ERROR_SHA256,
    PARTNER_NOT_FOUND,
    FILESYSTEM_SIZE_FAIL;

    /**
     * Filled on the first fromInt call, so values() makes its array copy once rather than on every
     * lookup.
     */
    private static FotaResult[] values = null;

    public static FotaResult fromInt(int x) {
        if (values == null) {
            values = FotaResult.values();
        }

        // There is no range check: codes 0 to 27 are valid, e.g. 0 gives SUCCESS and 27 gives
        // FILESYSTEM_SIZE_FAIL, and any other code throws ArrayIndexOutOfBoundsException.
        return values[x];
    }
}
