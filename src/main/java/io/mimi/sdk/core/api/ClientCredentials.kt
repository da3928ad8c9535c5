/*
 * Client id and secret that both token form bodies send.
 */
package io.mimi.sdk.core.api

internal data class ClientCredentials(val id: String, val secret: String)
