/*
 * Both cause and message are optional and overridden with the constructor values.
 */
package com.rentenia.earbuds.domain.exceptions

class DeviceInteractorIsNotAvailableException(
    override val cause: Exception? = null,
    override val message: String? = null
) : Exception(message, cause)
