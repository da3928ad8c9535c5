/*
 * Forwards a preset, an enabled flag and an intensity to the concrete PeldeVexRepository. Unless
 * told to skip, it records an analytics event for each. When a preset is given, a device id read
 * from the controller is selected before the preset is applied. A null preset only refreshes the
 * engine. dispatchNewSession skips analytics for a session's first values and records it for later
 * changes.
 */
package app.mimi3

import app.appkit2.AnalyticsEvent
import app.appkit2.FeatureId
import app.appkit2.PurchaseSource
import app.di12.AppContainer
import kotlinx.coroutines.flow.first
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.logging.Logger2
import app.mimi2.MimiController
import app.mimi2.PeldeVexRepository
import app.preset.PeldeVexPreset
import app.events.featureIntensityEvent
import app.events.featureToggleEvent
import io.mimi.sdk.core.model.personalization.Personalization
import app.soundcontrol.PeldeVexController as PeldeVexRepositoryBase

class DispatchMimiToMsdkUseCase(mimiRepository: MimiController, peldeVexRepository: PeldeVexRepositoryBase) {
    val mimiRepository: MimiController = mimiRepository
    val peldeVexRepository: PeldeVexRepositoryBase = peldeVexRepository
    /**
     * dispatchNewSession passes this timeout to each applicator it registers.
     */
    val timeout: Duration = 15.toDuration(DurationUnit.SECONDS)

    /**
     * The intensity is stored as a whole percentage cut toward zero, so 0.457 becomes 45.
     */
    suspend fun dispatchIntensity(intensity: Double, skipAnalytics: Boolean) {
        (this.peldeVexRepository as PeldeVexRepository).setIntensity((intensity * 100).toInt())
        if (!skipAnalytics) {
            AppContainer.analytics.registerObserver(featureIntensityEvent("personal-sound", intensity.toFloat()))
        }
    }

    suspend fun dispatchEnabled(enabled: Boolean, skipAnalytics: Boolean) {
        (this.peldeVexRepository as PeldeVexRepository).setEnabled(enabled)
        if (!skipAnalytics) {
            AppContainer.analytics.registerObserver(featureToggleEvent(enabled, "personal-sound", FeatureId.PERSONAL_SOUND.id, PurchaseSource.IN_APP))
        }
    }

    suspend fun dispatchPreset(preset: Personalization.PersonalizationPreset?, skipAnalytics: Boolean) {
        // When analytics are on, a null preset is reported as a failed setup.
        if (preset == null) {
            (this.peldeVexRepository as PeldeVexRepository).engine.refresh()
            if (!skipAnalytics) {
                reportSetupStatus(false)
            }
        } else {
            Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase updatePreset: setting userId")
            // first() suspends until enabledState emits. A null value skips device selection, and
            // the preset is still applied.
            val hex = this.mimiRepository.enabledState.first() as String?
            if (hex != null) {
                // The user id is hex-encoded, two characters per byte
                if (hex.length % 2 != 0) {
                    throw IllegalStateException("Must have an even length")
                }
                // Six hex characters give three chunks, each parsed in base 16 into one byte.
                // toByte keeps the low eight bits, so ff (255) becomes -1.
                val chunks = hex.chunked(2)
                val bytes = ArrayList<Byte>(chunks.size)
                for (it in chunks) {
                    bytes.add(it.toInt(16).toByte())
                }
                // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                val userId = String(bytes.toByteArray())
                Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase updatePreset: userId=$userId")
                (this.peldeVexRepository as PeldeVexRepository).engine.selectDevice(userId)
            }
            Logger2.instance.debug("PSMimi | DispatchMimiToMsdkUseCase updatePreset: preset preset=$preset")
            val id = preset.id
            val payload = preset.payload
            (this.peldeVexRepository as PeldeVexRepository).engine.navigate(PeldeVexPreset(payload, id))
            if (!skipAnalytics) {
                reportSetupStatus(true)
            }
        }
    }

    companion object {
        /**
         * The status is success after a preset is applied and failure when the preset was null.
         */
        fun reportSetupStatus(success: Boolean) {
            val param1 = Pair("feature_setup_type", "hearing-test")
            val param2 = Pair("feature_setup_status", if (success) "success" else "failure")
            val params = mapOf(param1, param2)
            AppContainer.analytics.registerObserver(AnalyticsEvent("app_feature_mimi_setup", params))
        }
    }
}
