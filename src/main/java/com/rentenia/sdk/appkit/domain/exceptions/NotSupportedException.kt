/*
 * Carries a firmware URL string and a nullable version, no message.
 */
package com.rentenia.sdk.appkit.domain.exceptions

class NotSupportedException(val firmwareUrl: String, val version: String?) : Exception()
