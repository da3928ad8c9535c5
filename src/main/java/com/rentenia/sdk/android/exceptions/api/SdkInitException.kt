/*
 * MsdkException subtype built from a message alone, with no cause.
 */
package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

class SdkInitException(msg: String) : MsdkException(msg)
