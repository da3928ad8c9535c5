/*
 * Holds a raw command reply as bytes and compares and hashes by byte contents, so two replies with
 * equal bytes are equal.
 */
package com.rentenia.sdk.android.api.customCommand.domain.entity

class CommandResponse(val response: ByteArray) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> response.contentEquals((other as CommandResponse).response)
        }
    }

    override fun hashCode(): Int {
        return response.contentHashCode()
    }
}
