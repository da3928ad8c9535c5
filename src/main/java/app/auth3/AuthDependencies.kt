/*
 * Bundles an auth API client with an AuthSession so both travel together.
 */
package app.auth3

import io.mimi.sdk.core.api.auth.AuthApiClient
import app.auth4.AuthSession

internal class AuthDependencies(
    val apiClient: AuthApiClient,
    val repository: AuthSession
)
