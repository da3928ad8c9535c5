/*
 * Holds an advertisement version number together with a DataRange and a Nibble.
 */
package com.rentenia.sdk.android.api.model.config

data class AdvertisementVersion(val version: Short, val range: DataRange, val nibble: Nibble) {
    override fun toString(): String =
        "AdvertisementVersion(version=$version, range=$range, nibble=$nibble)"
}
