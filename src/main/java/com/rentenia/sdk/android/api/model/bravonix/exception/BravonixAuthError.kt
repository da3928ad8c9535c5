/*
 * Exception with a fixed message, passed to MsdkException, and no constructor parameters.
 */
package com.rentenia.sdk.android.api.model.bravonix.exception

import com.rentenia.sdk.android.exceptions.MsdkException

class BravonixAuthError() : MsdkException("invalid or missing broadcast code")
