/*
 * Converts between the vendor SDK's LE Audio broadcast source and BravonixSource. Name and
 * encryption flag come from the nested PBP info, while address and RSSI are copied directly.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel

import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource
import com.lorvevel.sdk.api.message.LorvevelPBPInfo
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class LorvevelBroadcastSourceMapper @Inject constructor() : Mapper<LorvevelLeAudioBroadcastSource, BravonixSource> {
    override fun map(data: LorvevelLeAudioBroadcastSource): BravonixSource {
        // Without pbpInfo the name becomes "Unknown broadcast" and isEncrypted becomes false; a
        // pbpInfo with a null name throws at !!. The fourth argument is always null.
        return BravonixSource(
            name = data.pbpInfo?.let { it.name!! } ?: "Unknown broadcast",
            addr = data.addrStr,
            rssi = data.rssi,
            null,
            isEncrypted = data.pbpInfo?.let { it.encrypted } ?: false,
        )
    }

    override fun reverseMap(data: BravonixSource): LorvevelLeAudioBroadcastSource {
        return LorvevelLeAudioBroadcastSource().apply {
            addrStr = data.addr
            // The byte form is parsed from the string address, so both fields hold the same
            // address.
            addr = toMacByteArray(data.addr)
            rssi = data.rssi
            pbpInfo = LorvevelPBPInfo().apply {
                encrypted = data.isEncrypted
                name = data.name
            }
        }
    }

    /**
     * Strips colons and dashes, then parses each two-character chunk as hex: "AA:0B" gives 0xAA,
     * 0x0B. A non-hex chunk throws NumberFormatException.
     */
    private fun toMacByteArray(address: String): ByteArray =
        address.replace(":", "")
            .replace("-", "")
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
}
