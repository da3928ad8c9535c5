/*
 * Requires a non-null cause; the message is derived from cause.toString().
 */
package com.rentenia.earbuds.domain.exceptions

class GetBatteryLevelException(
    override val cause: Throwable
) : Exception(cause)
