/*
 * Thrown by isSuccess when an AT reply contains BUSY.
 */
package com.rentenia.sdk.android.transport.at.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class  CommandBusyException(s: String) : MsdkException(s)
