package app.device6

import com.jieli.bluetooth.bean.device.eq.EqInfo
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.utils.SafeContinuation
import kotlin.math.roundToInt

/**
 * Applies preset [presetId] on the headset through RCSP configEqInfo: with [bands] given their
 * gains are sent, otherwise those of the preset in [currentPresets] (none found: flat). Relative
 * gain 0..1 goes out in dB over the band range of the EQ feature's config (GainRangeAttribute,
 * -8..8 for the brand's headsets). The reply resumes the continuation (EqStatusCallback mode 1).
 */
internal class PresetApplyBlock(
    private val owner: EqualizerPlugin,
    private val currentPresets: List<CoreEqualizerPreset>,
    private val presetId: Int,
    private val bands: List<CoreEqualizerBand>?,
    private val kind: Int
) {
    operator fun invoke(continuation: SafeContinuation<*>) {
        val gains = bands ?: currentPresets.firstOrNull { it.id == presetId }?.bands
        // flat: 0 dB on each of the headset's current bands
        val range = owner.deviceConfig.eqGainRange()
        val values = gains?.map { (range.minValue + it.relativeGain.value.coerceIn(0.0, 1.0) * (range.maxValue - range.minValue)).roundToInt().toByte() }
            ?: List(currentPresets.firstOrNull()?.bands?.size ?: 0) { 0.toByte() }
        val rcsp = owner.rcspController
        rcsp.configEqInfo(
            rcsp.getUsingDevice(),
            EqInfo(presetId, values.toByteArray()),
            EqStatusCallback("configEqInfo", continuation, null, 1)
        )
    }
}
