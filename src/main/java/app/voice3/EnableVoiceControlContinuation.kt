package app.voice3

import app.analytics2.DispatchingFlow
import app.battery2.FlowMapper
import app.logging.Logger2
import ixmelin.FlowCollectTask

/**
 * Suspension lambda that owns the "enable voice control" pipeline: it logs the
 * enable, sets [VoiceControlManager.analyticsEnabled], applies the voice
 * configuration, enables the SDK, publishes the enabled state, then wires the
 * command-stream and hotword-stream collectors using [VoiceControlManager.getScope].
 */
internal class EnableVoiceControlContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke() {
        val sdk = ownerManager.voiceSdkRepository
        Logger2.instance.debug("VoiceControlManager | enable.")

        // Set before the configuration check, so it stays true even if enabling stops early; the
        // voice pack handlers read it to call enable again later.
        ownerManager.analyticsEnabled = true

        val configurationApplied = ownerManager.applyVoiceConfiguration(true)
        if (!configurationApplied) {
            Logger2.instance.debug(
                "VoiceControlManager | Voice Configuration is missing, not able to start.",
            )
            // Returning here leaves the SDK off, the enabled state unchanged and no collectors
            // started.
            return
        }

        Logger2.instance.debug("VoiceControlManager | Enabling Voice Control.")
        sdk.enable()
        // Published only after sdk.enable() returns, and only when a configuration was applied.
        ownerManager.voiceControlDataSource.enabledState.value = true

        // Collect commands and hotword-detected flows in the manager's scope,
        // cancelling any collector that is still running.
        ownerManager.commandSubscriptionJob?.b(null)
        // Stored on the manager so the next enable cancels this job first, keeping one command
        // collector at a time.
        ownerManager.commandSubscriptionJob =
            Pw.t_2.u(
                Pw.y_2(
                    DispatchingFlow(
                        Dt.d_2(
                            FlowCollectTask(
                                commandRouter = sdk.stt.observeVoiceCommands(),
                                ownerManager = sdk,
                            ),
                        ),
                        ownerManager,
                        5,
                    ),
                    ForwardingTimeline(ownerManager, null),
                    4,
                ),
                ownerManager.getScope(),
            )

        // Same replacement rule as the command job, so repeated enables never leave two hotword
        // collectors running.
        ownerManager.hotwordSubscriptionJob?.b(null)
        ownerManager.hotwordSubscriptionJob =
            Pw.t_2.u(
                Pw.y_2(
                    FlowMapper(
                        upstream = sdk.stt.observeWakeWordRecognized(),
                        priority = 2,
                    ),
                    CalibrationSoundPlayer(ownerManager, null),
                    4,
                ),
                ownerManager.getScope(),
            )
    }
}
