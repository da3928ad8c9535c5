/*
 * Signals a protocol-level failure as an MsdkException carrying a message.
 */
package com.rentenia.sdk.android.transport.common.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class ProtocolException(message: String) : MsdkException(message)
