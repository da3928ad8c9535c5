/*
 * Drives the connected device's hearing-mode and equalizer features, looking up the needed
 * component in the current device's component map on every call. Each method catches exceptions
 * and logs them instead of throwing. A missing component is logged as a warning, or yields an
 * empty list or false. The two support queries classify the device's reported hearing-mode
 * listener by its type.
 */
package app.quaridex.cache

import anc.AncHearingMode
import anc.AncMode
import anc.AncTransparencyHearingMode
import anc.AudioGainControl
import anc.AudioListener
import anc.TransparencyHearingMode
import app.equalizer.EqualizerCallback
import app.equalizer.PresetRequest
import app.di12.AppContainer
import app.logging.Logger2
import quaridex.data.RenteniaAppKitDataSource

class RenteniaAppKitRepository(private val renteniaAppKitDataSource: RenteniaAppKitDataSource) {

    suspend fun activateHearingMode(mode: AncMode) {
        try {
            // The lookup is keyed by class, and as? turns an absent or mismatched entry into null
            // rather than a cast exception.
            val gainControl =
                AppContainer.appKit.getDevice().componentMap[AudioGainControl::class.java] as? AudioGainControl
            if (gainControl == null) {
                Logger2.instance.warn("PLK | RenteniaAppKitRepository | failed activating HearingModes: this device does not support HearingModes")
                return
            }
            gainControl.setMode(mode)

            Logger2.instance.debug("PLK | RenteniaAppKitRepository | triggering HearingMode: ${mode.name}")
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause(
                "PLK | RenteniaAppKitRepository | failed activating HearingModes with mode: ${mode.name}",
                withCause,
            )
        }
    }

    suspend fun fetchEqPresets(): List<PresetRequest> {
        try {
            val equalizerCallback =
                AppContainer.appKit.getDevice().componentMap[EqualizerCallback::class.java] as? EqualizerCallback
                    ?: return emptyList()
            // A null preset list is also reported as empty.
            return equalizerCallback.getPresets() ?: emptyList()
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause(
                "PLK | RenteniaAppKitRepository | failed fetching EQ presets",
                withCause,
            )
            return emptyList()
        }
    }

    suspend fun activateEq(id: String) {
        try {
            val equalizerCallback =
                AppContainer.appKit.getDevice().componentMap[EqualizerCallback::class.java] as? EqualizerCallback
            if (equalizerCallback == null) {
                Logger2.instance.warn("PLK | RenteniaAppKitRepository | failed activating EQ: this device does not support EQs")
                return
            }
            // Presets are read again from the device on each activation, and the first preset
            // whose id matches is activated. When no preset matches, the run block logs a warning.
            equalizerCallback.getPresets().firstOrNull { it.id == id }?.let { preset ->
                equalizerCallback.activatePreset(preset)
            } ?: run {
                Logger2.instance.warn(
                    "PLK | RenteniaAppKitRepository | failed activating EQ: no preset found for this device with id: $id"
                )
            }
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause(
                "PLK | RenteniaAppKitRepository | failed activating EQ with id: $id",
                withCause,
            )
        }
    }

    suspend fun fetchAncSupport(): Boolean {
        try {
            val gainControl =
                AppContainer.appKit.getDevice().componentMap[AudioGainControl::class.java] as? AudioGainControl
                    ?: return false
            val listener: AudioListener? = gainControl.getHearingModeSupport()
            // Returns true only for AncHearingMode or AncTransparencyHearingMode. A null listener
            // fails both is checks and gives false.
            return listener is AncHearingMode || listener is AncTransparencyHearingMode
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause(
                "PLK | RenteniaAppKitRepository | failed fetching ANC support",
                withCause,
            )
            return false
        }
    }

    suspend fun fetchTransparencySupport(): Boolean {
        try {
            val gainControl =
                AppContainer.appKit.getDevice().componentMap[AudioGainControl::class.java] as? AudioGainControl
                    ?: return false
            val listener: AudioListener? = gainControl.getHearingModeSupport()
            // Mirrors fetchAncSupport. AncTransparencyHearingMode counts for both ANC and
            // transparency, so such a device answers true to both queries.
            return listener is TransparencyHearingMode ||
                listener is AncTransparencyHearingMode
        } catch (withCause: Exception) {
            Logger2.instance.errorWithCause(
                "PLK | RenteniaAppKitRepository | failed fetching Transparency support",
                withCause,
            )
            return false
        }
    }
}
