/*
 * Builds protobuf RPC requests for the hearing service's PEQ methods and parses the byte replies
 * into EQ domain types. Every request targets "bos.hearing.hearing". Set and save share one
 * configure builder that differs only in its persist flag. One read-state request and parser serve
 * the active-preset, EQ-state and observation paths. Outgoing preset ids of 100 and above are
 * reduced by 100, but ids read back from the device are used unchanged.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc

import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

/**
 * Returned by observeActivePresetResponse in place of a preset id whenever the device reports the
 * EQ as disabled.
 */
const val PRESET_ID_EQ_DISABLED = -1

internal class RpcEqRequestProvider @Inject constructor() : BaseRpcProvider(),
    IEqRequestProvider<GeneratedMessageLite<*, *>> {

    override fun selectPresetRequest(presetIndex: PresetIndex): IRequest<GeneratedMessageLite<*, *>> {
        // Selecting sends only the id and the activate flag, with no bands and no persist flag.
        val peqConfigure = BosHearing.PEQConfigure.newBuilder()
            .setId(presetIndex.getPresetId())
            .setActivate(true)
            .build()
        return RpcRequest(peqConfigure, "bos.hearing.hearing", "peq_configure")
    }

    override fun selectPresetResponse(response: ByteArray): Boolean = validateResponse(response, "selectPreset")

    override fun savePresetResponse(response: ByteArray): Boolean = validateResponse(response, "savePreset")

    override fun getEqInfoRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = generateDefaultRequest("hearing", "peq_info")
        return RpcRequest(request, "bos.hearing.hearing", "peq_info")
    }

    override fun setPresetRequest(preset: Preset): IRequest<GeneratedMessageLite<*, *>> {
        // persist=false applies the bands without storing them; savePresetRequest passes true
        // instead.
        return buildConfigurePresetRequest(preset, false)
    }

    override fun setPresetResponse(response: ByteArray): Boolean = validateResponse(response, "setPreset")

    override fun getActivePresetRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        return buildGetEqReadStateRequest(subscribe)
    }

    /**
     * Any parse failure becomes an MsdkException that lists the raw bytes via contentToString, for
     * example "[8, 1]". The original exception is not attached as a cause.
     */
    override fun getActivePresetResponse(response: ByteArray): Int {
        return try {
            val readStateResponse = parseEqReadStateResponse(response)
            readStateResponse.current
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${response.contentToString()}")
        }
    }

    override fun getEqStateRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        return buildGetEqReadStateRequest(subscribe)
    }

    override fun getEqStateResponse(response: ByteArray): State {
        // Unlike the neighbouring parsers, this one does not wrap failures, so a protobuf parse
        // exception reaches the caller as it is.
        val readStateResponse = parseEqReadStateResponse(response)
        return if (readStateResponse.enabled) State.ON else State.OFF
    }

    /**
     * Example: enabled=false with current=3 yields -1, while enabled=true with current=3 yields 3.
     */
    override fun observeActivePresetResponse(response: ByteArray): Int {
        return try {
            val readStateResponse = parseEqReadStateResponse(response)
            if (readStateResponse.enabled) {
                readStateResponse.current
            } else {
                PRESET_ID_EQ_DISABLED
            }
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${response.contentToString()}")
        }
    }

    override fun disableEqRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = generateDefaultRequest("hearing", "peq_disable")
        return RpcRequest(request, "bos.hearing.hearing", "peq_disable")
    }

    override fun disableEqResponse(response: ByteArray): Boolean = validateResponse(response, "disableEq")

    override fun enableEqRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = generateDefaultRequest("hearing", "peq_enable")
        return RpcRequest(request, "bos.hearing.hearing", "peq_enable")
    }

    override fun enableEqResponse(response: ByteArray): Boolean = validateResponse(response, "enableEq")

    override fun getEqInfoResponse(response: ByteArray): EqInfo {
        // parseFrom throws on malformed bytes. Every limit is then copied field by field into
        // EqInfo.
        val rpcEqInfo = BosHearing.PEQInfo.parseFrom(response)
        return EqInfo(
            maxBandCount = rpcEqInfo.maxBandCount,
            minFrequency = rpcEqInfo.minFrequency,
            maxFrequency = rpcEqInfo.maxFrequency,
            minGain = rpcEqInfo.minGain,
            maxGain = rpcEqInfo.maxGain,
            gainSteps = rpcEqInfo.gainSteps,
            minQ = rpcEqInfo.minQ,
            maxQ = rpcEqInfo.maxQ,
            qSteps = rpcEqInfo.qSteps
        )
    }

    /**
     * Reuses the read-conf request, this time with the id set, so only that preset's configuration
     * is asked for.
     */
    override fun getPresetByIdRequest(presetId: Int): IRequest<GeneratedMessageLite<*, *>> {
        return buildGetAllPresetsRequest(presetId)
    }

    override fun getPresetByIdResponse(response: ByteArray): Preset {
        val readConfResponse = BosHearing.PEQReadConfResponse.parseFrom(response)
        return parsePresetFromResponse(readConfResponse)
    }

    override fun getPresetsRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return buildGetAllPresetsRequest()
    }

    /**
     * A parse failure is logged and turned into null, so bad bytes never throw from here.
     */
    override fun parseEqPresetResponse(response: ByteArray): Preset? {
        return kotlin.runCatching {
            val readConfResponse = BosHearing.PEQReadConfResponse.parseFrom(response)
            parsePresetFromResponse(readConfResponse)
        }.onFailure { throwable ->
            SdkLog.e(throwable)
        }.getOrNull()
    }

    override fun savePresetRequest(preset: Preset): IRequest<GeneratedMessageLite<*, *>> {
        return buildConfigurePresetRequest(preset, true)
    }

    private fun buildGetAllPresetsRequest(presetId: Int? = null): IRequest<GeneratedMessageLite<*, *>> {
        val readConfRequestBuilder = BosHearing.PEQReadConfRequest.newBuilder()
        // The id is only set when one is given; getPresetsRequest leaves it unset.
        presetId?.let {
            readConfRequestBuilder.id = presetId
        }
        val requestBuilt = readConfRequestBuilder.build()
        return RpcRequest(requestBuilt, "bos.hearing.hearing", "peq_read_conf")
    }

    private fun buildConfigurePresetRequest(preset: Preset, savePreset: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        // The id goes through getPresetId, so 105 is sent as 5.
        val peqConfigure = BosHearing.PEQConfigure.newBuilder()
            .setId(preset.currentPresetIndex.getPresetId())
            .setActivate(true)
            .setPersist(savePreset)
            .addAllBands(preset.getPeqBandList())
            .build()
        return RpcRequest(peqConfigure, "bos.hearing.hearing", "peq_configure")
    }

    private fun buildGetEqReadStateRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosHearing.PEQReadStateRequest.newBuilder()
            .setSubscribe(subscribe)
            .build()
        return RpcRequest(request, "bos.hearing.hearing", "peq_read_state")
    }

    private fun parseEqReadStateResponse(response: ByteArray) = BosHearing.PEQReadStateResponse.parseFrom(response)

    private fun Preset.getPeqBandList(): List<BosHearing.PEQBand> {
        // A preset whose currentPreset is null sends an empty band list. The Float frequency is
        // truncated by toInt, so 1000.7 becomes 1000.
        return currentPreset?.let { bands ->
            bands.map { band ->
                BosHearing.PEQBand.newBuilder()
                    .setFrequency(band.frequency.toInt())
                    .setQ(band.qValue)
                    .setGain(band.gain)
                    .build()
            }
        } ?: emptyList()
    }

    private fun parsePresetFromResponse(responseObject: BosHearing.PEQReadConfResponse): Preset {
        // The editable flag picks the index type. The id is used as received, without adding back
        // the 100 that getPresetId removed.
        val presetIndex = if (responseObject.editable) {
            PresetIndex.CustomIndex(responseObject.id)
        } else {
            PresetIndex.FactoryIndex(responseObject.id)
        }
        // The integer frequency is widened to Float, and the last BandInfo argument is always null
        // here.
        val bands = responseObject.bandsList.map { band ->
            BandInfo(band.frequency.toFloat(), band.q, band.gain, null)
        }

        return Preset(presetIndex).apply {
            currentPreset = bands
            name = responseObject.name
        }
    }

    // Ids of 100 and above are shifted back by 100 before being sent to the device.
    private fun PresetIndex.getPresetId(): Int {
        // Examples: 105 becomes 5, 100 becomes 0, and 42 stays 42.
        return if (id >= 100) {
            id - 100
        } else {
            id
        }
    }
}
