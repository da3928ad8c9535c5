/*
 * Pairs an auth store with the API base URL repository.
 */
package app.auth3

import api.baseurl.ApiBaseUrlRepository
import io.mimi.sdk.core.securestore.AuthStore as a_2

class StoreConfig(
    val authStore: a_2,
    val apiBaseUrlRepository: ApiBaseUrlRepository,
)
