/*
 * Wraps raw response bytes, with equality, hash and string form based on the array's content
 * instead of its reference.
 */
package com.rentenia.sdk.android.api.model

import java.util.Arrays

data class CommandResult(val response: ByteArray) {
    override fun equals(other: Any?): Boolean { return response.contentEquals((other as? CommandResult)?.response ?: return false) }
    override fun hashCode() = response.contentHashCode()
    override fun toString() = "CommandResult(response=${Arrays.toString(response)})"
}
