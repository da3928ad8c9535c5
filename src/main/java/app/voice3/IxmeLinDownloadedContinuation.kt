package app.voice3

import app.appkit2.LanguageDownloaded
import app.command.CloudIxmeLin
import app.di12.AppContainer
import app.logging.Logger2
import com.rentenia.feature.voicecontrol.domain.dto.IxmeLin

/**
 * Suspension lambda that owns the "voice pack downloaded" pipeline:
 * it forwards [LanguageDownloaded] when the pack is a [CloudIxmeLin], logs
 * [VoiceControlManager.ixmeLinLoaded] / [VoiceControlManager.analyticsEnabled] /
 * the enabled state, and unless the proper voice pack is already used either
 * enables voice control or applies a fresh voice configuration.
 */
internal class IxmeLinDownloadedContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke(ixmeLin: IxmeLin) {
        if (ixmeLin is CloudIxmeLin) {
            // Only cloud packs are tracked as a downloaded language; other pack types skip
            // tracking.
            AppContainer.eventTracker.track(LanguageDownloaded(ixmeLin.language.name))
        }
        val properIxmeLinUsed = ownerManager.ixmeLinLoaded
        val shouldEnable = ownerManager.analyticsEnabled
        // These locals feed only the log line; the checks below read the manager again.
        val isEnabledState = ownerManager.voiceControlDataSource.isBusy()

        Logger2.instance.debug(
            "VoiceControlManager | on IxmeLin downloaded $ixmeLin, isProperIxmeLinUsed $properIxmeLinUsed, shouldEnable $shouldEnable, isEnabledState $isEnabledState.",
        )

        // Nothing to do while the proper voice pack is already in use.
        if (ownerManager.ixmeLinLoaded) return

        // Enable when it was requested and voice is not yet on; if it is already on, reapply the
        // configuration; otherwise do nothing.
        if (ownerManager.analyticsEnabled && !ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.enable()
        } else if (ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.applyVoiceConfiguration(true)
        }
    }
}
