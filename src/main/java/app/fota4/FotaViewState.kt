/*
 * Holds the whole firmware update screen state as one immutable value; the coroutines replace it
 * by copying it with changed fields, and resultMessage turns the stored error code into the result
 * message.
 */
package app.fota4

/**
 * The defaults are the starting state: checking for an update, enabled, not loading, with the back
 * button shown and no error.
 */
data class FotaViewState(
    val showBatteryWarning: Boolean = false,
    val isFotaEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val progress: Int = 0,
    val fotaState: FotaState = FotaState.CHECKING,
    val isFinalizing: Boolean = false,
    val showBackButton: Boolean = true,
    val isLanguageUpdate: Boolean = false,
    val fotaErrorState: ErrorCode2? = null,
    val isUpdating: Boolean = false,
    val isErrorShown: Boolean = false,
) {
    /** The failure reason as the result composable names it (FotaError and ErrorCode2 list the same three causes). */
    val resultMessage: FotaError?
        get() = when (fotaErrorState) {
            // With no error code there is no message to show.
            null -> null
            ErrorCode2.BATTERY_LOW_ERROR -> FotaError.LOW_BATTERY
            ErrorCode2.EARBUD_DISCONNECT_ERROR -> FotaError.CONNECTION_LOST
            ErrorCode2.GENERAL_ERROR -> FotaError.INSTALL_FAILED
        }

    /**
     * Overridden so that log output names the class ViewState; it lists all eleven fields by hand,
     * so a new field must be added here too.
     */
    override fun toString(): String =
        "ViewState(showBatteryWarning=$showBatteryWarning, isFotaEnabled=$isFotaEnabled, isLoading=$isLoading, " +
            "progress=$progress, fotaState=$fotaState, isFinalizing=$isFinalizing, showBackButton=$showBackButton, " +
            "isLanguageUpdate=$isLanguageUpdate, fotaErrorState=$fotaErrorState, isUpdating=$isUpdating, isErrorShown=$isErrorShown)"
}
