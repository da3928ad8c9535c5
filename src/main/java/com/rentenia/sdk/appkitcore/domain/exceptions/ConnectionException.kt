/*
 * Signals a connection failure as an IOException, carrying an optional message and cause.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

import java.io.IOException

class ConnectionException(
    message: String? = null,
    override val cause: Throwable? = null
) : IOException(message, cause)
