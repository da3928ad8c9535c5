package com.rentenia.sdk.android.exceptions

/**
 * A plugin that the device needs is not registered with the SDK.
 */
class PluginRegistrationException(message: String?, cause: Throwable? = null) : MsdkException(message, cause)
