/*
 * Builds the applicator state for a PTT test from the connected partner headphone. runPttTest
 * starts from the support status in the configuration's Bluetooth metadata with no applicator,
 * then passes a block to the connected-headphone use case, and that block asks TestSessionHolder
 * whether an LE Audio link is up. A live link marks absolute volume as supported. No link installs
 * a HeadphoneApplicator, records the detected support and sends a partner-headphone-connected
 * event. A failed check leaves no applicator.
 */
package app.headphone.volume

import app.analytics.withSdkPackage
import app.applicator.ApplicatorResult
import app.applicator.HeadphoneApplicator
import app.events.PartnerHeadphoneConnectedEvent
import app.headphones.MimiConnectedHeadphoneUseCase
import app.metrics.TrackAbsVolSupportedFailureUseCase
import app.presets.PresetStore
import app.query.IsAbsoluteVolumeSupportedQuery
import app.state.ApplicatorState
import app.tracking.TrackPartnerHeadphoneConnectedUseCase
import io.mimi.sdk.core.model.host.MimiAbsoluteVolumeSupportStatus
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.activity.TestType

class AbsoluteVolumeChecker(
    private val getMimiConnectedHeadphoneUseCase: MimiConnectedHeadphoneUseCase,
    isAbsoluteVolumeSupportedQuery: IsAbsoluteVolumeSupportedQuery,
    private val testSessionHolder: TestSessionHolder,
    private val presetStore: PresetStore,
    private val trackPartnerHeadphoneConnectedUseCase: TrackPartnerHeadphoneConnectedUseCase,
    trackAbsVolSupportedFailureUseCase: TrackAbsVolSupportedFailureUseCase
) {
    private val log by Log

    private suspend fun queryAbsoluteVolumeSupport(): Boolean {
        return false
    }

    suspend fun runPttTest(config: MimiTestConfiguration.Ptt): ApplicatorState {
        // Mutable and captured by the block below; if the block never runs, this initial state is
        // what gets returned.
        var launchContext = ApplicatorState(
            TestType.PTT,
            ApplicatorResult.NONE,
            config.metadata.bluetooth.absoluteVolumeSupportStatus,
        )

        getMimiConnectedHeadphoneUseCase { identifier, ralroTraApplicator, htPauseNotificationReceiver ->
            val isConnected = testSessionHolder.checkLeAudioConnection()
            Log.n(log.a, 3, "Partner headphone BLE Audio connection: $isConnected", null)

            // On LE Audio only the support status changes: the applicator stays NONE and no
            // analytics event is sent.
            isConnected.onSuccess { connected ->
                if (connected) {
                    Log.n(log.a, 3, "Partner headphone with LE Audio connection detected.", null)
                    launchContext = launchContext.copy(
                        absoluteVolumeSupportStatus = MimiAbsoluteVolumeSupportStatus.SUPPORTED
                    )
                } else {
                    val launchResult = queryAbsoluteVolumeSupport()
                    Log.n(log.a, 3, "Headphone Applicator absolute volume support detected: $launchResult", null)

                    // The applicator is built from the two objects the use case hands to the
                    // block, so it is set only on this non-LE path.
                    launchContext = launchContext.copy(
                        applicatorSource = HeadphoneApplicator(ralroTraApplicator, htPauseNotificationReceiver),
                        absoluteVolumeSupportStatus = if (launchResult) {
                            MimiAbsoluteVolumeSupportStatus.SUPPORTED
                        } else {
                            MimiAbsoluteVolumeSupportStatus.NOT_SUPPORTED
                        }
                    )

                    val model = identifier.model
                    // Step count is the last index plus one, e.g. a last step index of 4 reports 5
                    // steps.
                    val presetSequenceCount = presetStore.lastStepIndex() + 1
                    // Later maps in the sum win on a shared key, so these three entries override
                    // any same-named keys from the SDK package properties.
                    val properties = withSdkPackage("io.mimi.sdk.testflow", emptyMap<String, Any>()) +
                        mapOf("identifier" to model) +
                        mapOf("is_absolute_volume_supported" to launchResult) +
                        mapOf("number_of_steps" to presetSequenceCount)
                    trackPartnerHeadphoneConnectedUseCase.tracker.track(
                        PartnerHeadphoneConnectedEvent(properties),
                        null
                    )
                }
            }.onFailure {
                log.b(
                    "Unable to query partner headphones for LE Audio connection. Does your app have the necessary BLUETOOTH_CONNECT permissions?",
                    it
                )
                // A failed check resets the applicator to NONE but keeps the support status taken
                // from the configuration.
                launchContext = launchContext.copy(applicatorSource = ApplicatorResult.NONE)
            }
        }

        return launchContext
    }

}
