package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when requested TFTP mode is inappropriate.
 */
@Deprecated("Not used")
class WrongTftpRequestModeException(msg: String) : MsdkException(msg)
