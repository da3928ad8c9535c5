package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when file, which you are trying to transfer, was already successfully sent.
 */
class FileExistException(msg: String) : MsdkException(msg)
