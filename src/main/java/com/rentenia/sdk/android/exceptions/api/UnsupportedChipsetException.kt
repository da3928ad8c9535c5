/*
 * MsdkException subtype taking a required message and no cause.
 */
package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

class UnsupportedChipsetException(message: String) : MsdkException(message)
