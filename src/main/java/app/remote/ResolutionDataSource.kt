package app.remote

import io.mimi.sdk.core.api.resolution.ResolutionApiClient
import resolution.ApiBaseUrlFetcher
import resolution.ApiBaseUrlResolver

/** Resolves the hearing-SDK API base URL by asking the resolution service through [client]. */
internal class ResolutionDataSource(client: ResolutionApiClient) :
    ApiBaseUrlResolver(ApiBaseUrlFetcher { client.resolveApiBaseUrl() })
