/*
 * Matches scan data whose bytes in a fixed range equal an expected ID. It describes the check as
 * text whose label subclasses replace through getText.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import com.rentenia.sdk.android.api.model.config.DataRange
import java.util.Locale

internal open class IdScanAttribute(
    private val modelIdDataRange: DataRange,
    private val modelIdData: ByteArray
) : ByteArrayScanAttribute() {

    open fun getText(): String = "Model ID"

    override fun match(scanData: Any) =
        if (isValidRange(scanData, modelIdDataRange)) {
            // This is exact content equality, so the range length must equal the size of
            // modelIdData. A 2-byte range never matches a 3-byte ID.
            getData(scanData, modelIdDataRange).contentEquals(modelIdData)
        } else {
            false
        }

    override fun toString(): String {
        val text = getText()
        val from = modelIdDataRange.first
        val to = modelIdDataRange.last
        val data = modelIdData.joinToString(", ", "[", "]", transform = { String.format(Locale.ROOT, "%02X", it) })
        return "$text data:\n" + "\tData range from $from to $to\n" + "\tData: $data\n"
    }
}
