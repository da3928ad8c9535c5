package api.baseurl

import okhttp3.HttpUrl

/** Gives the base URL of the hearing-SDK API (cached or freshly resolved). */
interface ApiBaseUrlRepository {
    fun resolveApiBaseUrl(): HttpUrl?
}
