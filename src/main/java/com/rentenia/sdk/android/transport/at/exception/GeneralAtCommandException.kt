/*
 * Thrown by isSuccess for ERROR replies and by handleResponse.
 */
package com.rentenia.sdk.android.transport.at.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class GeneralAtCommandException(s: String) : MsdkException(s)
