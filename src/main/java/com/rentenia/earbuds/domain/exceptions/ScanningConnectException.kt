/*
 * Same shape as ProfilesConnectionException: an IOException with optional message and cause.
 */
package com.rentenia.earbuds.domain.exceptions

import java.io.IOException

class ScanningConnectException(message: String? = null, override val cause: Throwable? = null) :
    IOException(message, cause)
