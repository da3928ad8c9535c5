/*
 * MsdkException subtype carrying only a message, with no cause.
 */
package com.rentenia.sdk.android.exceptions

class AudioloopException(message: String) : MsdkException(message)
