package com.rentenia.sdk.android.transport.ble.gatt

import java.util.UUID

object GattConstants {
    /** Client Characteristic Configuration descriptor (Bluetooth SIG assigned number 0x2902). */
    val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
