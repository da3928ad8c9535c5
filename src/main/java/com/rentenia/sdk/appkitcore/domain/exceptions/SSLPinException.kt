/*
 * IOException subtype with an optional message and cause, so catchers can tell it apart from other
 * I/O errors by type.
 */
package com.rentenia.sdk.appkitcore.domain.exceptions

import java.io.IOException

class SSLPinException(
    message: String? = null,
    override val cause: Throwable? = null
) : IOException(message, cause)
