/*
 * Describes which part of a MAC address an advertisement carries, plus optional extra bytes, with
 * equality based on array contents.
 */
package com.rentenia.sdk.android.api.model.config

data class AdvertisementMacAddress(
    val type: AdvertisementMacAddressType,
    val extraAddress: ByteArray = ByteArray(0)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AdvertisementMacAddress
        if (type != other.type) return false
        if (!extraAddress.contentEquals(other.extraAddress)) return false

        return true
    }

    /**
     * Adds the type hash to the hash of the byte contents, consistent with equals, which compares
     * the array by content rather than by identity.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result + extraAddress.contentHashCode()
        return result
    }

    override fun toString(): String =
        "AdvertisementMacAddress(type=$type, extraAddress=${extraAddress.contentToString()})"
}
