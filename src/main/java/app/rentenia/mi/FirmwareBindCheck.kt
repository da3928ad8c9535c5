package app.rentenia.mi

import app.appkit2.FirmwareInfo
import app.appkit2.FirmwareUpdateAvailable
import app.appkit2.FotaAvailable
import app.appkit2.FotaRequired
import app.di12.AppContainer
import app.fota2.FotaUpdateChecker
import com.rentenia.sdk.appkit.domain.exceptions.NotSupportedException

/**
 * The firmware step of the kit's bind ([deviceBinder], right after the device is bound): runs the
 * kit's firmware update check. An available update is dispatched as [FirmwareUpdateAvailable]
 * (app.appstate.ExperienceEventHandler records it for the dashboard); a required one is
 * dispatched as [FirmwareInfo] and fails the bind with [NotSupportedException] (the bind callback
 * records it as the required update); any other answer lets the bind go on.
 * DeviceBinder skips the check when `singleton.expanded`; that skip is not carried here (nothing
 * shows what `expanded` is in this build), so the check runs on every bind.
 */
internal suspend fun checkFirmwareOnBind(checker: FotaUpdateChecker) {
    when (val choice = checker.checkFirmwareUpdate()) {
        is FotaRequired -> {
            AppContainer.rentaNex.dispatchEvent(FirmwareInfo(choice.url, choice.version))
            throw NotSupportedException(choice.url, choice.version)
        }

        is FotaAvailable -> {
            AppContainer.rentaNex.dispatchEvent(FirmwareUpdateAvailable(choice.url, choice.version))
        }

        else -> {}
    }
}
