/*
 * Exposes the device equalizer: reads run EqRequestFunction (kind 0 for the current preset id,
 * kind 1 for the preset list) and writes run PresetApplyBlock, each inside suspendWithTimeout.
 * deviceConfig is passed to the preset-list reply callback, so that callback sees its value at
 * call time.
 */
package app.device6

import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.external.plugin.CorePluginEqualizer
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.utils.suspendWithTimeout
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.impl.rcsp.RCSPController

class EqualizerPlugin(
    val rcspController: RCSPController,
    val manager: JL_BluetoothManager
) : CorePluginEqualizer, ConfigSupported {

    override var deviceConfig: DeviceConfig? = null

    suspend fun applyPreset(presetId: Int, presets: List<CoreEqualizerBand>?): Any? {
        // Each write first reads the whole preset list from the device, a separate timed round
        // trip done before anything is applied.
        val currentPresets = getPresets()
        return suspendWithTimeout { continuation ->
            PresetApplyBlock(this, currentPresets, presetId, presets, 3).invoke(continuation)
        }
    }

    override suspend fun getCurrentPresetId(): Int =
        suspendWithTimeout { continuation -> EqRequestFunction(this, 0).invoke(continuation) }

    override suspend fun getPresets(): List<CoreEqualizerPreset> =
        suspendWithTimeout { continuation -> EqRequestFunction(this, 1).invoke(continuation) }

    override suspend fun setCurrentPresetId(presetId: Int?) {
        // A null id is applied as preset 0.
        applyPreset(presetId ?: 0, null)
    }

    override suspend fun updatePreset(
        presetId: Int,
        presets: List<CoreEqualizerBand>,
        notifyCloud: Boolean
    ) {
        applyPreset(presetId, presets)
    }
}
