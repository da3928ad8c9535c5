/*
 * Bridges the hearing-mode plugin interface to a Bluetooth client. Reads go through findFlow or
 * ancModeFlow, and writes go through AncRequest builders that the client sends. Gain values pass
 * through a per-mode DeviceInfoLoader taken from gainTransformers. Mode bytes 0x00, 0x01 and 0x02
 * stand for OFF, ANC and TRANSPARENCY in both directions.
 */
package app.galvozo

import com.galvozo.devicemanager.cmd.request.AncRequest
import com.rentenia.sdk.android.api.external.plugin.CorePluginHearingMode
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.logger.SdkLog
import app.coroutines.mh.DeviceInfoLoader
import connection.BluetoothClient
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GalvozoHearingModePlugin(
    val deviceCommManager: BluetoothClient,
    val gainTransformers: Map<HearingMode, DeviceInfoLoader>,
) : CorePluginHearingMode {

    override suspend fun getGain(mode: HearingMode): Gain {
        // The lookup runs before the mode check, so a mode missing from gainTransformers fails
        // with this message first.
        val transformer = gainTransformers[mode]
            ?: error("No transformer found for mode: $mode")

        val gain = when (mode) {
            HearingMode.ANC -> 0x11
            HearingMode.TRANSPARENCY -> 0x12
            else -> error("Unknown mode: $mode")
        }.toByte()
        // Each value the flow yields goes through the mode's transformer, and first() suspends
        // until one arrives and returns only that one.
        val gainFlow = deviceCommManager
            .findFlow<Any?>(gain)
            .map { level -> transformer.canHandleSos(level) }
        return gainFlow.first()
    }

    override suspend fun getMode(): HearingMode {
        return deviceCommManager
            .findFlow<Any?>(0xC.toByte())
            .map { ancState ->
                when (ancState) {
                    0x01.toByte() -> HearingMode.ANC
                    0x02.toByte() -> HearingMode.TRANSPARENCY
                    0x00.toByte() -> HearingMode.OFF
                    else -> {
                        SdkLog.e("Unknown ANC mode: $ancState, defaulting to OFF")
                        HearingMode.OFF
                    }
                }
            }.first()
    }

    /**
     * This call does not suspend and is not limited to one value: every byte from ancModeFlow
     * becomes a HearingChange while the caller collects.
     */
    override fun observeHearingMode(): Flow<HearingChange> {
        return deviceCommManager
            .ancModeFlow
            .map { hearingMode ->
                when (hearingMode) {
                    0x01.toByte() -> HearingChange.ANC
                    0x02.toByte() -> HearingChange.TRANSPARENCY
                    0x00.toByte() -> HearingChange.OFF
                    else -> {
                        SdkLog.e("Unknown ANC mode: $hearingMode, defaulting to OFF")
                        HearingChange.OFF
                    }
                }
            }
    }

    override suspend fun setGain(gain: Gain, mode: HearingMode) {
        val transformer = gainTransformers[mode]
            ?: error("No transformer found for mode: $mode")

        // resolveIndex() is both the scale and the upper bound. With a value of 0.5 and an index
        // of 10 this sends 5, 1.3 gives 13 and is clamped to 10, and a negative result becomes 0.
        val gainToSet = gain.value.times(transformer.resolveIndex())
            .roundToInt()
            .coerceIn(0, transformer.resolveIndex())
            .toByte()
        val request = when (mode) {
            HearingMode.ANC -> AncRequest.ncLevelRequest(gainToSet)
            HearingMode.TRANSPARENCY -> AncRequest.transparencyLevel(gainToSet)
            else -> error("Unknown mode: $mode")
        }
        deviceCommManager.sendRequest(request)
    }

    override suspend fun setMode(mode: HearingMode) {
        val modeByte = when (mode) {
            HearingMode.ANC -> 0x01
            HearingMode.TRANSPARENCY -> 0x02
            HearingMode.OFF -> 0x00
        }.toByte()
        deviceCommManager.sendAndAwait(AncRequest.modeRequest(modeByte))
    }
}
