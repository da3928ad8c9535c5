package app.earbuds.control

import app.build.Brand
import app.build.BrandBuildType

/**
 * Kind 0 of the merged SelectionHandler, as its own class (StateSyncCoroutine imports it under
 * that name; kind 0 is the only kind it creates): applied to the settings [UiState], it shows the
 * headset rows that depend on the connected headset. [voiceControlSupported] shows the voice-control
 * toggle, and with it the voice-language row unless the brand build [buildType] is EARMICRO;
 * [factoryResetSupported] shows the factory-reset row. The device counts as connected and the
 * headphones section as shown.
 */
class HeadphonesSectionUpdate(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val buildType: Any,
    private val voiceControlSupported: Boolean,
    private val factoryResetSupported: Boolean,
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        val uiState = value as UiState
        val showVoiceLanguage = if (voiceControlSupported) {
            (buildType as BrandBuildType).brandBuild != Brand.EARMICRO
        } else {
            false
        }
        val current = uiState.headphonesSection
        val section = HeadphonesSection(
            current.isRenameHeadphonesVisible,
            voiceControlSupported,
            factoryResetSupported,
            showVoiceLanguage,
            current.showWearDetectionToggle,
            current.showHiFiToggle,
            current.showAcousticFeedbackToggle,
            current.shouldShowDeviceFeedback,
        )
        return uiState.copy(
            isDeviceConnected = true,
            showHeadphonesSection = true,
            headphonesSection = section
        )
    }
}
