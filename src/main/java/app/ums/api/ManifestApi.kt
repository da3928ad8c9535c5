package app.ums.api

import com.rentenia.sdk.appkitcore.data.ums.api.response.UmsManifestResponse
import retrofit2.http.GET

interface ManifestApi {
    /**
     * A relative path resolved against the Retrofit base URL, sent without auth.
     */
    @GET("manifests/v1/manifest.json")
    suspend fun fetchManifest(): UmsManifestResponse
}
