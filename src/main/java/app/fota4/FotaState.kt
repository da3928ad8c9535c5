package app.fota4

/**
 * The steps of a firmware update as the FOTA screen shows them.
 */
enum class FotaState {
    CHECKING,
    UP_TO_DATE,
    AVAILABLE,
    FORCE,
    PREPARING,
    DOWNLOADING,
    TRANSFERRING,
    VERIFYING,
    INSTALLING,
    WAITING_FOR_RESTART,
    DONE,
    DONE_RESTART_REQUIRED,
    FAILED,
    FAILED_WITH_TRY_AGAIN,
    RESET,
}
