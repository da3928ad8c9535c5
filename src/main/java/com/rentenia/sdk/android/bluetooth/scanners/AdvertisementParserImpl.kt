/*
 * Splits a raw advertisement packet into length-type-data records, either all of them in order or
 * only the first whose type matches an id. Both walk the same layout and stop at the first record
 * that is zero, truncated or overruns the packet, keeping what was found before it.
 */
package com.rentenia.sdk.android.bluetooth.scanners

import com.rentenia.sdk.android.api.internal.model.ParsedScanRecord
import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser

class AdvertisementParserImpl : AdvertisementParser {

    // Each record is a length byte, a type byte and (length - 1) data bytes.
    override fun getAllRecords(packet: ByteArray): List<ParsedScanRecord> {
        val list = mutableListOf<ParsedScanRecord>()
        var offset = 0
        while (offset < packet.size) {
            val len = packet[offset++]
            if (len == 0.toByte()) {
                break
            }
            if (offset >= packet.size) {
                break
            }
            val type = packet[offset++]
            if (type == 0.toByte()) {
                break
            }
            // The length byte counts the type byte, so data is one byte shorter; masking reads it
            // unsigned, e.g. 0x1A gives 25 data bytes.
            val dataLength = (len.toInt() and 0xFF) - 1
            if (dataLength > packet.size - offset) {
                break
            }
            val data = packet.copyOfRange(offset, offset + dataLength)
            // Stores the signed type value, so types above 127 come out negative here.
            list.add(ParsedScanRecord(len.toInt(), type.toInt(), data))
            offset += dataLength
        }
        return list
    }

    override fun getRecord(packet: ByteArray, id: Int): ParsedScanRecord? {
        var offset = 0
        while (offset < packet.size) {
            val len = packet[offset++]
            if (offset >= packet.size) break
            val type = packet[offset++]
            if (type == 0.toByte()) break
            val dataLength = (len.toInt() and 0xFF) - 1
            // A zero length byte gives -1 here and ends the search.
            if (dataLength < 0 || dataLength > packet.size - offset) break
            // type is a signed byte, so it is read unsigned to match ids above 127 (0xFF as 255).
            if ((type.toInt() and 0xFF) == id) {
                val data = packet.copyOfRange(offset, offset + dataLength)
                return ParsedScanRecord(len.toInt(), type.toInt(), data)
            }
            offset += dataLength
        }
        return null
    }
}
