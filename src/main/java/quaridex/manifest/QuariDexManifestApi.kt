/*
 * Retrofit interface that fetches one feature's manifest and parses the JSON body into a
 * QuariDexManifestResponse.
 */
package quaridex.manifest

import com.rentenia.feature.quaridex.data.network.playkitmanifest.response.QuariDexManifestResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface QuariDexManifestApi {

    /**
     * Retrofit URL-encodes featureId into the path segment.
     */
    @GET("api/audioapp/manifest/{featureId}/v2.json")
    suspend fun fetchManifest(@Path("featureId") featureId: String): QuariDexManifestResponse
}
