package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.EqPresetNamesAttribute
import com.rentenia.sdk.android.api.model.config.attribute.GainRangeAttribute
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.SafeContinuation

/**
 * Answer of the get-EQ-preset-and-value command of [EqRequestFunction]: the payload is the preset
 * in use (first byte) followed by its band values in dB (in the range of the EQ feature's
 * GainRangeAttribute, one signed byte per band). The continuation resumes with the presets that the
 * EQ feature of [deviceConfig] names (its "Custom" one custom), the one in use with the read bands,
 * the others flat (0 dB) on the same bands.
 */
internal class EqPresetResponseCallback(private val continuation: SafeContinuation<*>, private val deviceConfig: DeviceConfig?) : RcspCommandCallback {

    override fun onCommandResponse(device: BluetoothDevice, command: CommandBase) {
        val data = command.response?.paramData ?: ByteArray(0)
        @Suppress("UNCHECKED_CAST")
        val target = continuation as SafeContinuation<List<CoreEqualizerPreset>>
        if (command.status != 0 || data.isEmpty()) {
            target.continueWithFailure(MsdkException("getEqPresetAndValue failed: status ${command.status}", null))
            return
        }
        val mode = data[0].toInt()
        val range = deviceConfig.eqGainRange()
        val bands = data.drop(1).mapIndexed { index, value ->
            CoreEqualizerBand(bandFrequency(index), Gain((value - range.minValue) / (range.maxValue - range.minValue).toDouble()))
        }
        val names = deviceConfig?.features?.firstOrNull { it.type == FeatureType.EQ }?.attributes
            ?.filterIsInstance<EqPresetNamesAttribute>()?.firstOrNull()?.presetNames.orEmpty()
        target.continueWithSuccess((names.keys + mode).sorted().distinct().map { id ->
            CoreEqualizerPreset(id, names[id] == "Custom", names[id] ?: "Preset $id", if (id == mode) bands else bands.map { it.copy(relativeGain = Gain((0 - range.minValue) / (range.maxValue - range.minValue).toDouble())) })
        })
    }

    override fun onErrCode(device: BluetoothDevice, error: BaseError) {
        continuation.continueWithFailure(MsdkException("getEqPresetAndValue failed: ${error.message}", null))
    }

    companion object {
        /** Centre frequencies of the ten EQ bands (31 Hz doubling up to 16 kHz). */
        private val FREQUENCIES = floatArrayOf(31f, 62f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f)

        fun bandFrequency(index: Int): Float = FREQUENCIES.getOrElse(index) { 0f }
    }
}

/** The band gain range in dB that the EQ feature of this config gives (-12..12 when it gives none). */
internal fun DeviceConfig?.eqGainRange(): GainRangeAttribute =
    this?.features?.firstOrNull { it.type == FeatureType.EQ }?.attributes
        ?.filterIsInstance<GainRangeAttribute>()?.firstOrNull() ?: GainRangeAttribute(-12f, 12f)
