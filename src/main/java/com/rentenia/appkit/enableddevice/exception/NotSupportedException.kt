package com.rentenia.appkit.enableddevice.exception

/** Thrown by a device control when the connected headset lacks the feature asked for. */
class NotSupportedException(message: String) : Exception(message)
