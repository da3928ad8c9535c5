/*
 * Enumerates transports with their type strings; BLE's string is "lea".
 */
package com.rentenia.sdk.android.api.voice.data

/**
 * @suppress
 */
enum class Transport(val type: String) {
    SPP("spp"),
    GATT("gatt"),
    BLE("lea")
}
