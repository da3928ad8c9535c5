/*
 * Carries only an optional message; its cause is always null.
 */
package com.rentenia.earbuds.domain.exceptions

class ExperienceLibraryInternetConnectionException(
    override val message: String? = null
) : Exception(message, null) {
    override val cause: Throwable? = null
}
