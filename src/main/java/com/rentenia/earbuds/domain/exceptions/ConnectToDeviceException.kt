/*
 * Requires a non-null cause; Exception(cause) derives the message from cause.toString().
 */
package com.rentenia.earbuds.domain.exceptions

class ConnectToDeviceException(override val cause: Throwable) : Exception(cause)
