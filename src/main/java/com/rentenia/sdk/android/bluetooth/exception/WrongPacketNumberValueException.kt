/*
 * An MsdkException subtype that carries only a message string.
 */
package com.rentenia.sdk.android.bluetooth.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class WrongPacketNumberValueException(message: String) : MsdkException(message)
