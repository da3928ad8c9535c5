/*
 * Thrown by isSuccess when an AT reply contains NO CARRIER.
 */
package com.rentenia.sdk.android.transport.at.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class NoCarrierException(s: String) : MsdkException(s)
