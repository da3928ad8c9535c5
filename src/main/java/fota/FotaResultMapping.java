/*
 * Builds a table from each FotaResult ordinal to a case number, so a switch over results can
 * branch on the dense integers 1 to 18. The table is filled once in the static initializer. The
 * entries for the ten RESERVED constants stay 0, which matches no case.
 */
package fota;

public abstract class FotaResultMapping {
    // Maps result ordinals to switch case indices
    public static final int[] $SwitchMap$fota$FotaResult = new int[FotaResult.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // only leaves its slot at 0 instead of stopping class initialization.
        try {
            $SwitchMap$fota$FotaResult[FotaResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.EXCEPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.INTERRUPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.ERROR_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.RESPONSE_TIMEOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.BATTERY_LOW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.WRONG_PARTITION_ADDR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.FOTA_BIN_FILE_NOT_FOUND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.USER_CANCELLED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.DEVICE_CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow this listing order, not enum order: ABNORMALLY_DISCONNECTED has
            // ordinal 8 but gets 11, after USER_CANCELLED (ordinal 9, case 9).
            $SwitchMap$fota$FotaResult[FotaResult.ABNORMALLY_DISCONNECTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.DEVICE_CANCELLED_PARTNER_LOSS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.DEVICE_CANCELLED_FOTA_FAIL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.DEVICE_CANCELLED_FOTA_TIMEOUT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // CONNECTION_ERROR sits at ordinal 21, past the reserved slots, yet gets case 15.
            $SwitchMap$fota$FotaResult[FotaResult.CONNECTION_ERROR.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.ERROR_SHA256.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.PARTNER_NOT_FOUND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fota$FotaResult[FotaResult.FILESYSTEM_SIZE_FAIL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
