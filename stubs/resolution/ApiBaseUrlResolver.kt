// Stand-in for the hearing-test SDK's API base-URL resolution step (resolution.ApiBaseUrlResolver),
// not in the tree and not served by a registry: it asks the resolution service, through its
// fetcher, for the API base URL and for how long that URL may be cached.
package resolution

import io.mimi.sdk.core.util.Log
import kotlin.time.Duration
import okhttp3.HttpUrl

/** Resolves the API base URL through [fetcher]; callers log under [log]. */
open class ApiBaseUrlResolver(val fetcher: ApiBaseUrlFetcher) {
    val log by Log
}

/** One call to the resolution service. */
fun interface ApiBaseUrlFetcher {
    /** The current API base URL; throws when the service can't be reached or answers no URL. */
    fun resolve(): ResolvedApiBaseUrl
}

/** The base URL the resolution service answered and how long it stays valid. */
data class ResolvedApiBaseUrl(val url: HttpUrl, val timeToLive: Duration)
