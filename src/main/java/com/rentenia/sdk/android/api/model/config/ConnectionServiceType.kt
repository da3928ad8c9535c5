/*
 * Chooses between SPP and BLE as the connection service.
 */
package com.rentenia.sdk.android.api.model.config

@Suppress("unused")
enum class ConnectionServiceType {
    SPP,
    BLE
}
