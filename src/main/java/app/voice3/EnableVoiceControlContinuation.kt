package app.voice3

import app.analytics2.DispatchingFlow
import app.battery2.FlowMapper
import app.logging.Logger2
import ixmelin.FlowCollectTask
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.voice3.CommandRecognizedStep as ForwardingTimeline
import app.voice3.WakeWordRecognizedStep as CalibrationSoundPlayer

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
        ownerManager.commandSubscriptionJob?.cancel(null)
        // Stored on the manager so the next enable cancels this job first, keeping one command
        // collector at a time.
        ownerManager.commandSubscriptionJob =
                    DispatchingFlow(
                        flow {
                            FlowCollectTask(
                                receiverFlow = sdk.stt.observeVoiceCommands(),
                                owner = sdk,
                            ).run(this)
                        },
                        ownerManager,
                        5,
                    )
                    .onEach(ForwardingTimeline(ownerManager, null))
                    .launchIn(ownerManager.getScope())

        // Same replacement rule as the command job, so repeated enables never leave two hotword
        // collectors running.
        ownerManager.hotwordSubscriptionJob?.cancel(null)
        ownerManager.hotwordSubscriptionJob =
                    FlowMapper(
                        upstream = sdk.stt.observeWakeWordRecognized(),
                        priority = 2,
                    )
                    .onEach(CalibrationSoundPlayer(ownerManager, null))
                    .launchIn(ownerManager.getScope())
    }
}
