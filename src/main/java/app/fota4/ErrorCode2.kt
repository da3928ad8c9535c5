package app.fota4

/**
 * Why a firmware update on the FOTA screen failed.
 */
enum class ErrorCode2 {
    GENERAL_ERROR,
    BATTERY_LOW_ERROR,
    EARBUD_DISCONNECT_ERROR,
}
