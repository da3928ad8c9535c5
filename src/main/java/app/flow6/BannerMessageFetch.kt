/*
 * Fetches an auth token, then the banner message for one agent; the mapped result may be null.
 */
package app.flow6

import app.banner.BannerMessage

class BannerMessageFetch(
  private val source: BannerSource,
  private val agentId: String
) {
  suspend fun fetch(): BannerMessage? {
    val auth = source.authHeaderProvider.getAuthToken()
    // The agent id goes in as the url argument, and the token gets a Bearer prefix.
    val response = source.api.fetchBannerMessage(
        url = agentId,
        authHeader = "Bearer $auth"
    )
    return response.toDomain()
  }
}
