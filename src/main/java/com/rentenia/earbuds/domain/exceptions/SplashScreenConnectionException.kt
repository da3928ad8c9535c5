/*
 * IOException with no constructor arguments; its message and cause are always null.
 */
package com.rentenia.earbuds.domain.exceptions

import java.io.IOException

class SplashScreenConnectionException : IOException(null, null) {
    override val cause: Throwable? = null
}
