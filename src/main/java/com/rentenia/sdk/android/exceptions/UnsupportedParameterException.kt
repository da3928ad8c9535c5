/*
 * MsdkException subtype that takes a required message and no cause.
 */
package com.rentenia.sdk.android.exceptions

class UnsupportedParameterException(msg: String) : MsdkException(msg)
