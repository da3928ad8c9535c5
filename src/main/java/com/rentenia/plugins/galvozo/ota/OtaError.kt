/*
 * Base OTA failure pairing a numeric code with a message, passing no cause.
 */
package com.rentenia.plugins.galvozo.ota

import com.rentenia.sdk.android.exceptions.MsdkException

open class OtaError(
    val code: Int,
    message: String,
) : MsdkException(message, null)
