/*
 * IOException with an optional message whose cause is always null.
 */
package com.rentenia.earbuds.domain.exceptions

import java.io.IOException

class ConnectionException(message: String? = null) : IOException(message, null) {
    override val cause: Throwable? = null
}
