/*
 * Wraps an underlying Exception, exposing it as a non-null cause.
 */
package com.rentenia.sdk.appkit.domain.exceptions

class DeviceBindException(override val cause: Exception) : Exception(cause)
