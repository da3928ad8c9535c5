package app.equalizer

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand

/** Flat gains of the ten device bands, sent with preset 0 when the EQ is switched off. */
val DEFAULT_GAINS: ByteArray = ByteArray(10)

/**
 * Maps the device's EQ data into plug-in models: preset names from the EQ feature of [deviceConfig]
 * and gain bytes (-12..12 dB, one per band) into bands with a relative gain of 0..1.
 */
class EqualizerMapper {

    /** Set by the plug-in before the first label or band lookup. */
    var deviceConfig: DeviceConfig? = null

    /** Preset names by id, read once from the EQ feature's EqPresetNamesAttribute; empty if none. */
    @JvmField
    val bandLabels: Lazy<Map<Int, String>> = lazy {
        deviceConfig?.features
            ?.firstOrNull { it.type == FeatureType.EQ }
            ?.attributes
            ?.filterIsInstance<EqPresetNamesAttribute>()
            ?.firstOrNull()
            ?.presetNames
            ?: emptyMap()
    }

    fun getBandLabel(index: Byte): String? = bandLabels.value[index.toInt()]

    /** Gain -12 gives 0.0, 0 gives 0.5 and 12 gives 1.0; bands past the known frequencies get 0 Hz. */
    fun toEqualizerBands(gains: ByteArray): List<CoreEqualizerBand> =
        gains.mapIndexed { i, gain ->
            CoreEqualizerBand(
                BAND_FREQUENCIES.getOrElse(i) { 0f },
                Gain((gain.toInt().coerceIn(-12, 12) + 12) / 24.0),
            )
        }

    private companion object {
        val BAND_FREQUENCIES = floatArrayOf(31f, 62f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f)
    }
}
