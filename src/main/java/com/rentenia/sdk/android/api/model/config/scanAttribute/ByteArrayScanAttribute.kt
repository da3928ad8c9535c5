/*
 * Shared helpers for attributes that read raw byte arrays: a bounds check that rejects any
 * non-array input, and a range copy that assumes that check has passed.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import com.rentenia.sdk.android.api.model.config.DataRange

internal abstract class ByteArrayScanAttribute : ScanAttribute {

    private fun Any.getData() = this as ByteArray

    /**
     * Throws if data is not a ByteArray or the range falls outside it. The end index is exclusive.
     */
    fun getData(data: Any, range: DataRange): ByteArray = data.getData().copyOfRange(range.first, range.last)

    private fun ByteArray.contains(range: DataRange) =
        range.first >= 0 && range.last <= size

    fun isValidRange(data: Any, range: DataRange) =
        when (data) {
            is ByteArray -> data.contains(range)
            else -> false
        }
}
