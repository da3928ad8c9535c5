/*
 * Matches when the first two bytes of the scan data, indices 0 and 1, equal the given company ID.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import com.rentenia.sdk.android.api.model.config.DataRange

internal class CompanyIdScanAttribute(companyId: ByteArray) :
    IdScanAttribute(
        DataRange(0, 2),
        companyId
    ) {
    override fun getText() = "Company ID"
}
