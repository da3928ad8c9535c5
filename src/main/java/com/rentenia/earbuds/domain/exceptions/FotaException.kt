/*
 * Carries only an optional cause; the message is always null, even when a cause exists.
 */
package com.rentenia.earbuds.domain.exceptions

class FotaException(override val cause: Throwable? = null) : Exception(null, cause) {
    override val message: String? = null
}
