package com.rentenia.sdk.android.headset

import com.lorvevel.libcommon.LorvevelCommonMgr
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.protobuf.BosHearing
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Stands in for the noise control (ANC and pass-through) of the headset's chip on its RACE link, part of [RpcHeadset]: it answers
 * the chip vendor's control (the MMI stages of its AB1565/AB158x/AB157x control) from the hearing modes the headset holds ([modes]:
 * the state its RPC and AT answers of ANC and transparency use), and keeps what each set writes there ([keep]).
 *
 * Its chip numbers the filters 1-4 for ANC (the ANC preset) and 9-11 for pass-through (the transparency preset), 0 for off, and
 * gives gains in hundredths of a dB over -20..0 dB (the range of the SDK's Lorvevel gains, GainModule), each mode's gain 0..its
 * gain max ([info]) there, in steps even in power. It answers: the ANC module's read (RACE 2305 for module 05 00): the module, the status, the running
 * filter, the ANC gain and the pass-through gain; a filter's set (RACE 3590: filter, mode, sync mode, two flags): that mode on at
 * that preset; a gain's set (3590: no sync mode, the gain, the save flag): the running mode's gain; the power state's set (3590: no
 * sync mode): noise control off; its ANC NV key's (57824) read (RACE 2560: the 12-byte record, on, filter, ANC and pass-through
 * gain), size (2563) and write (2561: acknowledged, as the sets above hold it already), each also relayed to its partner (RACE
 * 3329, sent as 0x5C or, by the AB1562's queued manager, as 0x5A; answered by an indication with the partner's answer at byte 8).
 * A filter of a mode its config lists no feature for or past that mode's presets and another sync mode are refused, unanswered, and
 * so is another packet; a gain with noise control off is refused with a failure status (1), as the AB1562's control sends one after
 * turning it off.
 */
internal class RaceNoiseControl(
    private val config: DeviceConfig?,
    private val modes: () -> BosHearing.ModeState,
    private val info: () -> BosHearing.ModeInfo,
    private val keep: (BosHearing.ModeState) -> Unit,
) {
    /** The whole answer to one RACE packet of its noise control, null for another packet or a refused command. */
    fun answer(packet: ByteArray): ByteArray? {
        if (packet.size < 6 || packet[0] != LorvevelCommonMgr.CHANNEL) return null
        val id = (packet[4].toInt() and 0xFF) or ((packet[5].toInt() and 0xFF) shl 8)
        val fields = packet.copyOfRange(6, packet.size)
        if ((packet[1] == RELAY_CMD || packet[1] == LorvevelCommonMgr.TYPE_CMD) && id == RELAY && fields.size > 8) {
            return answer(fields.copyOfRange(2, fields.size))?.let { frame(LorvevelCommonMgr.TYPE_IND, id, fields.copyOfRange(0, 2) + it) }
        }
        if (packet[1] != LorvevelCommonMgr.TYPE_CMD) return null
        val state = modes()
        val body = when {
            id == MODULE_READ && fields.contentEquals(byteArrayOf(ANC_MODULE, 0)) ->
                byteArrayOf(ANC_MODULE, 0, 0, filter(state).toByte()) + gain(state.anc.gain, info().anc.gainMax) + gain(state.at.gain, info().at.gainMax)
            id == ANC_SET && fields.size == 5 -> setFilter(fields[0].toInt() and 0xFF, state)
            id == ANC_SET && fields.size == 4 && fields[0] == NO_SYNC && state.active != BosHearing.Mode.OFF -> byteArrayOf(0).also {
                val settings = if (state.active == BosHearing.Mode.ANC) state.anc else state.at
                val max = if (state.active == BosHearing.Mode.ANC) info().anc.gainMax else info().at.gainMax
                val kept = settings.toBuilder().setGain(steps((fields[1].toInt() and 0xFF) or (fields[2].toInt() shl 8), max)).build()
                keep(if (state.active == BosHearing.Mode.ANC) state.toBuilder().setAnc(kept).build() else state.toBuilder().setAt(kept).build())
            }
            id == ANC_SET && fields.size == 4 && fields[0] == NO_SYNC -> byteArrayOf(1)
            id == ANC_SET && fields.contentEquals(byteArrayOf(NO_SYNC)) -> byteArrayOf(0).also { keep(state.toBuilder().setActive(BosHearing.Mode.OFF).build()) }
            id == NV_READ && fields.contentEquals(NV_KEY) -> byteArrayOf(0, (if (state.active == BosHearing.Mode.OFF) 0 else 1).toByte(), filter(state).toByte(), 0, 0) +
                gain(state.anc.gain, info().anc.gainMax) + gain(state.at.gain, info().at.gainMax) + ByteArray(4)
            id == NV_SIZE && fields.contentEquals(byteArrayOf(NV_RECORD.toByte(), 0)) -> byteArrayOf(0)
            id == NV_WRITE && fields.size == 2 + NV_RECORD && fields.copyOfRange(0, 2).contentEquals(NV_KEY) -> byteArrayOf(0)
            else -> null
        } ?: return null
        return frame(LorvevelCommonMgr.TYPE_RSP, id, body)
    }

    /** The running filter: the ANC preset while ANC is on, 8 and the transparency preset while transparency is, 0 when off. */
    private fun filter(state: BosHearing.ModeState) = when (state.active) {
        BosHearing.Mode.ANC -> state.anc.preset.coerceAtLeast(1)
        BosHearing.Mode.AT -> 8 + state.at.preset.coerceAtLeast(1)
        else -> 0
    }

    /** A filter's set: its mode on at its preset (its status answered), null for one it can't run. */
    private fun setFilter(filter: Int, state: BosHearing.ModeState): ByteArray? {
        val anc = filter in 1..4
        val preset = if (anc) filter else filter - 8
        val presets = if (anc) info().anc.presetCount else info().at.presetCount
        if (!anc && filter !in 9..11 || preset > presets || config?.getFeature(if (anc) FeatureType.ANC else FeatureType.TRANSPARENCY) == null) return null
        keep(if (anc) state.toBuilder().setActive(BosHearing.Mode.ANC).setAnc(state.anc.toBuilder().setPreset(preset)).build()
            else state.toBuilder().setActive(BosHearing.Mode.AT).setAt(state.at.toBuilder().setPreset(preset)).build())
        return byteArrayOf(0)
    }

    /** A mode's gain (0..[max], its steps even in power) as the chip gives it: hundredths of a dB, little-endian. */
    private fun gain(steps: Int, max: Int): ByteArray {
        val hundredths = (1000 * log10(MIN_POWER + (1 - MIN_POWER) * steps.coerceIn(0, max) / max.coerceAtLeast(1))).toInt()
        return byteArrayOf(hundredths.toByte(), (hundredths shr 8).toByte())
    }

    /** The chip's gain (hundredths of a dB) as the mode's gain, 0..[max]. */
    private fun steps(hundredths: Int, max: Int) = ((10.0.pow(hundredths.toShort() / 1000.0) - MIN_POWER) / (1 - MIN_POWER) * max).roundToInt().coerceIn(0, max)

    private fun frame(type: Byte, id: Int, body: ByteArray) =
        byteArrayOf(LorvevelCommonMgr.CHANNEL, type, (body.size + 2).toByte(), ((body.size + 2) shr 8).toByte(), id.toByte(), (id shr 8).toByte()) + body

    private companion object {
        const val MODULE_READ = 2305
        const val ANC_SET = 3590
        const val NV_READ = 2560
        const val NV_WRITE = 2561
        const val NV_SIZE = 2563
        const val RELAY = 3329
        const val RELAY_CMD: Byte = 0x5C
        const val ANC_MODULE: Byte = 0x05
        const val NO_SYNC: Byte = -1
        const val NV_RECORD = 12
        /** The power of its lowest gain, -20 dB. */
        const val MIN_POWER = 0.01
        /** Its ANC NV key, 57824, little-endian. */
        val NV_KEY = byteArrayOf(0xE0.toByte(), 0xE1.toByte())
    }
}
