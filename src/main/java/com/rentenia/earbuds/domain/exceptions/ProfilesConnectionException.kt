/*
 * IOException with optional message and cause, both passed to the superclass.
 */
package com.rentenia.earbuds.domain.exceptions

import java.io.IOException

class ProfilesConnectionException(message: String? = null, override val cause: Throwable? = null) :
    IOException(message, cause)
