package app.fota4

/**
 * Why a firmware update shown on the dashboard failed.
 */
enum class FotaError {
    LOW_BATTERY,
    CONNECTION_LOST,
    INSTALL_FAILED,
}
