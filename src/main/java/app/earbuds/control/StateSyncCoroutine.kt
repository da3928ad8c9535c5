/*
 * Initializes the settings state and then starts the flows that keep it current. First it rewrites
 * uiState with a kind-0 transform built from voice-control support, the brand build type, and
 * whether factory reset is both enabled by flags and supported. Next it launches event-log
 * collection tied to the view model. Finally it launches the wear-detection, hi-fi and
 * acoustic-feedback collectors, each only when the updated headphones section shows that toggle
 * and the capability is non-null.
 */
package app.earbuds.control

import app.flow2.CollectFlow
import app.flow2.FlowUtils
import livedata.AppUtils
import logging.EventLogProducer
import producer.ProducerFlow
import app.earbuds.control.HeadphonesSectionUpdate as SelectionHandler

class StateSyncCoroutine(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        // This result becomes the voice-control toggle flag in the transform below.
        val voiceControlSupported = viewModel.analyticsTracker.runSuspendedTask() as Boolean
        val buildType = viewModel.appConfig.brandBuildType
        AppUtils.applyTransform(
            viewModel.uiState,
            SelectionHandler(
                0,
                buildType,
                voiceControlSupported,
                viewModel.appProperties.flags().isFactoryResetEnabled() &&
                    SettingsViewModel.isFactoryResetSupported(viewModel) as Boolean
            )
        )
        FlowUtils.launchIn(
            CollectFlow(ProducerFlow(EventLogProducer(viewModel.eventLogger, null)), EventCollector(viewModel, null), 4),
            viewModel
        )

        (viewModel.uiState.value as UiState?)?.headphonesSection?.let { section ->
            if (section.showWearDetectionToggle) {
                viewModel.wearDetectionCapability?.let { wearDetection ->
                    FlowUtils.launchIn(
                        CollectFlow(wearDetection.wearDetectionState, WearDetectionCollector(viewModel, null), 4),
                        viewModel
                    )
                }
            }
            if (section.showHiFiToggle) {
                viewModel.hiFiCapability?.let { hiFi ->
                    FlowUtils.launchIn(CollectFlow(hiFi.state, HiFiStateCollector(viewModel, null), 4), viewModel)
                }
            }
            if (section.showAcousticFeedbackToggle) {
                viewModel.acousticFeedbackCapability?.let { acousticFeedback ->
                    FlowUtils.launchIn(
                        CollectFlow(acousticFeedback.state, AcousticFeedbackCollector(viewModel, null), 4),
                        viewModel
                    )
                }
            }
        }
    }
}
