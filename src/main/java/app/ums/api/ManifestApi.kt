package app.ums.api

import com.rentenia.sdk.appkitcore.data.ums.api.response.UmsManifestResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface ManifestApi {
    /**
     * A relative path resolved against the Retrofit base URL, sent without auth.
     */
    @GET("manifests/v1/manifest.json")
    suspend fun fetchManifest(): UmsManifestResponse

    /**
     * A headset's device manifest (firmware and voice packs) at an absolute URL
     * (manifest.ManifestUrlProvider.manifestUrl); app.config.ConfigRemoteDataSource calls it.
     */
    @GET
    suspend fun getManifest(@Url url: String): com.rentenia.sdk.appkitcore.domain.dto.Manifest
}
