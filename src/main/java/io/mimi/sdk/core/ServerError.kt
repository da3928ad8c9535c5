/*
 * Holds a server error's status code, optional error name and message text.
 */
package io.mimi.sdk.core

import androidx.annotation.Keep

@Keep
data class ServerError(
    val statusCode: Int,
    val error: String?,
    val message: String
)
