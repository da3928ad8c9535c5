package com.rentenia.sdk.android.bluetooth.scanners

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AdvertisementParserImplTest {

    @Test
    fun findsManufacturerDataByItsUnsignedType() {
        // flags record, then manufacturer-specific data (type 0xFF) with 3 data bytes
        val packet = byteArrayOf(0x02, 0x01, 0x06, 0x04, 0xFF.toByte(), 0x34, 0x12, 0x07)

        val record = AdvertisementParserImpl().getRecord(packet, 0xFF)

        assertArrayEquals(byteArrayOf(0x34, 0x12, 0x07), record?.data)
    }
}
