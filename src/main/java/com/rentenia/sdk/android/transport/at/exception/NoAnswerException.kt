/*
 * Thrown by isSuccess when an AT reply contains NO ANSWER.
 */
package com.rentenia.sdk.android.transport.at.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class NoAnswerException(s: String) : MsdkException(s)
