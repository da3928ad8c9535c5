/*
 * Names whether the full address, its high bytes or its low bytes are used.
 */
package com.rentenia.sdk.android.api.model.config

enum class AdvertisementMacAddressType {
    FULL, HIGH_BYTES, LOW_BYTES
}
