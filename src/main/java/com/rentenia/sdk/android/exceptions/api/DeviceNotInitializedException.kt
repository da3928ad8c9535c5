/*
 * MsdkException subtype built from a non-null message only.
 */
package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

class DeviceNotInitializedException(message: String) : MsdkException(message)
