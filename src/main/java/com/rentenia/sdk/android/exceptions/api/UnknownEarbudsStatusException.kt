/*
 * MsdkException subtype with an empty body, carrying only a message.
 */
package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

class UnknownEarbudsStatusException constructor(msg: String) : MsdkException(msg) {
}
