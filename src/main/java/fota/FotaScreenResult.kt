package fota

import java.io.Serializable

/**
 * What the FOTA screen hands back to the screen that opened it (saved-state key "back_from_fota"):
 * the update succeeded, the user is sent on to [Redirect.redirectResult], or the update was
 * cancelled. Not [FotaResult], which is the updater's status enum.
 */
sealed class FotaScreenResult : Serializable {
    object Success : FotaScreenResult()

    data class Redirect(val redirectResult: String) : FotaScreenResult()

    object Cancelled : FotaScreenResult()
}
