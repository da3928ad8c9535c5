/*
 * Connects the SDK equalizer plugin interface to a Bluetooth device. Preset lists come from the
 * client's flows, are converted to CoreEqualizerPreset and cached in presetsState, and selections
 * and gain edits go out as EqRequest commands. An enabled flag in the repository's DataStore
 * decides whether there is a current preset at all. Only getPresets starts the collector that
 * fills presetsState, so setCurrentPresetId and updatePreset cannot find any preset before it has
 * run. pluginScope must be assigned before that first getPresets call, because the collector is
 * launched in it.
 */
package app.galvozo

import androidx.datastore.preferences.core.edit
import app.equalizer.DEFAULT_GAINS
import app.equalizer.EqualizerMapper
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.galvozo.devicemanager.cmd.request.EqRequest
import com.galvozo.devicemanager.data.RemoteEqSetting
import com.rentenia.sdk.android.api.external.plugin.CorePluginEqualizer
import com.rentenia.sdk.android.api.external.plugin.CoroutineScoped
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import connection.BluetoothClient
import ixrovo.IxroVoStore.Companion.enabledKey as EQ_ENABLED
import ixrovo.EqRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EqualizerPlugin(
    deviceConfig: DeviceConfig,
    private val presetFactory: EqualizerMapper,
    private val client: BluetoothClient,
    private val presetRepository: EqRepository
) : CorePluginEqualizer, CoroutineScoped {

    override lateinit var pluginScope: CoroutineScope

    init {
        // Assigned once here, before any convertSetting call can use presetFactory.
        presetFactory.deviceConfig = deviceConfig
    }

    /**
     * Only RemoteEqSetting emissions are kept; any other value on eqSettingFlow is dropped.
     */
    private val currentPresetFlow = lazy {
        client.eqSettingFlow.filterIsInstance<RemoteEqSetting>()
    }

    @JvmField
    val presetsState = MutableStateFlow<List<CoreEqualizerPreset>>(emptyList())

    // Keeps the preset list in sync with the device once started
    private val scopeLauncher = lazy {
        // With a LAZY start, collection begins only when getPresets calls start(), and later
        // start() calls on the already started job do nothing. Each emission replaces the whole
        // cached list.
        pluginScope.launch(start = CoroutineStart.LAZY) {
            devicePresets.value.collect { presets ->
                presetsState.value = presets.map { convertSetting(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val devicePresets = lazy { client.remoteIxroVoFlow.map { it as List<RemoteEqSetting> } }

    override suspend fun getCurrentPresetId(): Int? {
        // A missing key counts as disabled, so no preset is reported until the flag has been
        // written as true.
        val eqEnabled = presetRepository.preferences.dataStore.data
            .map { it[EQ_ENABLED] ?: false }
            .first()
        // No current preset while the EQ is disabled
        if (!eqEnabled) {
            return null
        }
        // Suspends until the device emits a RemoteEqSetting; the id follows convertSetting, so a
        // custom setting yields its customIndex.
        return convertSetting(currentPresetFlow.value.first()).id
    }

    override suspend fun setCurrentPresetId(presetId: Int?) {
        if (presetId != null) {
            presetRepository.preferences.dataStore.edit { it[EQ_ENABLED] = true }
            // Searches only the cached presetsState, so every id is unknown until getPresets has
            // filled it.
            val preset = presetsState.value.find { it.id == presetId }
                ?: throw MsdkException("Preset with id $presetId not found")
            sendEqGains(
                presetId,
                preset.isCustom,
                preset.bands
            )
        } else {
            // Disabling sends preset 0 with DEFAULT_GAINS and then stores the flag as false; the
            // early return skips the request below.
            disableEq()
            presetRepository.preferences.dataStore.edit { it[EQ_ENABLED] = false }
            return
        }

        // Sent after a preset is applied; getPresets sends a request built with the same arguments
        // before it waits for the list.
        val code = DeviceInfoRequest(4)
        val code1 = code.require(21)

        client.sendRequest(code1)
    }

    suspend fun disableEq() {
        val result = client.sendAndAwait(
            EqRequest.PresetEqRequest(
                0,
                *DEFAULT_GAINS
            )
        )
        L.d("disable EQ result $result")
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun sendEqGains(id: Int, isCustom: Boolean, gains: List<CoreEqualizerBand>) {
        // Relative gain 0..1 is sent as -12..12
        val numGain = gains.map {
            // Example: 0.75 gives 0.75*24-12 = 6, and 0.3 gives -4.8, which toInt truncates to -4.
            // Inputs are clamped to 0..1 first, so every byte lies in -12..12.
            it.relativeGain.value.coerceIn(0.0, 1.0)
                .let { (it * 24 - 12).toInt().coerceIn(-12, 12).toByte() }
        }.toByteArray()
        val toSend = if (isCustom) {
            EqRequest.CustomEqRequest(
                id.toByte(),
                *numGain
            )

        } else {
            L.d("Executing preset request id $id gains: ${numGain.toHexString()}")
            EqRequest.PresetEqRequest(
                id.toByte(),
                *numGain
            )
        }
        client.sendAndAwait(toSend)
        // Custom gains are passed to presetRepository only after sendAndAwait has returned.
        if (isCustom) {
            presetRepository.hasPreset(id, numGain.toList())
        }
    }

    override suspend fun updatePreset(
        presetId: Int,
        gains: List<CoreEqualizerBand>,
        temporary: Boolean
    ) {
        // An index is resolved so that the replacement below lands at the same position in the
        // list.
        val toUpdate = presetsState.value.indexOfFirst { it.id == presetId }
            .takeUnless { it < 0 }
            ?: throw MsdkException("Preset with id $presetId not found")
        // The id, name and custom flag are kept from the cached preset; only the bands change.
        val presetChanged = presetsState.value[toUpdate].copy(bands = gains)
        sendEqGains(presetId, presetChanged.isCustom, gains)

        // Only temporary updates are written back, so otherwise the cache keeps the old bands
        // until the collector replaces the list.
        if (temporary) {
            presetsState.update { presets ->
                presets.toMutableList().also { it[toUpdate] = presetChanged }.toList()
            }
        }
    }

    override suspend fun getPresets(): List<CoreEqualizerPreset> {
        val code = DeviceInfoRequest(4)
        val code1 = code.require(21)

        client.sendRequest(code1)
        scopeLauncher.value.start()

        // Suspends until the collector publishes a non-empty list; an empty list from the device
        // keeps this call waiting.
        return presetsState.filter { it.isNotEmpty() }.first()
    }

    /**
     * Example: a non-custom setting with mode 3 and no label from presetFactory becomes id 3 named
     * "Preset 3", and an unlabelled custom one is named "Custom". A blank label falls back the
     * same way as a null one.
     */
    fun convertSetting(it: RemoteEqSetting): CoreEqualizerPreset {
        return CoreEqualizerPreset(
            if (it.isCustom) it.customIndex.toInt() else it.mode.toInt(),
            it.isCustom,
            if (it.isCustom) {
                presetFactory.getBandLabel(it.customIndex) ?: ""
            } else {
                presetFactory.getBandLabel(it.mode) ?: ""
            }.ifBlank {
                if (it.isCustom) {
                    "Custom"
                } else {
                    "Preset ${it.mode}"
                }
            }, presetFactory.toEqualizerBands(it.gains)
        )
    }
}
