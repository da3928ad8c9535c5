package app.voice3

import app.logging.Logger2
import app.command.ExternalIxmeLin
import ixmelin.VoiceControlRepositoryImpl as IxmeLinRepository

/**
 * Suspension lambda that owns the "external voice pack changed" handler:
 * it reads the saved state of [VoiceControlManager.voiceControlRepository],
 * [VoiceControlManager.ixmeLinLoaded] / [VoiceControlManager.analyticsEnabled] /
 * [VoiceControlManager.voiceControlDataSource], logs, and either enables voice
 * control or re-applies the configuration unless the cloud should be used and
 * the proper voice pack is already in use.
 */
internal class ExternalIxmeLinChangedContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke(externalIxmeLin: ExternalIxmeLin) {
        // Throws ClassCastException if the repository is not a IxmeLinRepository.
        val properties = (ownerManager.voiceControlRepository as IxmeLinRepository).getProperties()
        val properIxmeLinUsed = ownerManager.ixmeLinLoaded
        val shouldEnable = ownerManager.analyticsEnabled
        val isEnabledState = ownerManager.voiceControlDataSource.isBusy()
        val ixmeLinStr = externalIxmeLin.toString()
        val shouldUseCloud = properties.autoLoadNetworkIxmeLin

        Logger2.instance.debug(
            "VoiceControlManager | on ExternalIxmeLin changed $ixmeLinStr, isProperIxmeLinUsed $properIxmeLinUsed, shouldEnable $shouldEnable, isEnabledState $isEnabledState, shouldUseCloud: $shouldUseCloud.",
        )

        // Unlike the downloaded handler, there is no early return on ixmeLinLoaded, so enable
        // still runs when the proper pack is loaded.
        if (ownerManager.analyticsEnabled && !ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.enable()
        } else if (ownerManager.voiceControlDataSource.isBusy()) {
            // While voice is on, reconfiguring is skipped only when the cloud pack should be used
            // and the proper pack is already loaded.
            if (!shouldUseCloud || !ownerManager.ixmeLinLoaded) {
                ownerManager.applyVoiceConfiguration(true)
            }
        }
    }
}
