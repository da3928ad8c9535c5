/*
 * MsdkException subtype passing a nullable message and optional cause straight through.
 */
package com.rentenia.sdk.android.exceptions

class MsdkBluetoothProfilesException(message: String?, cause: Throwable? = null) : MsdkException(message, cause)
