package io.mimi.sdk.core.internal.api.resolution.fetch

import java.io.IOException

/** Exception indicating that no Api base url was found */
internal class NoApiBaseUrlException(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message, cause)
