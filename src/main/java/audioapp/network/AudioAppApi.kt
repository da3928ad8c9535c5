/*
 * Declares two Retrofit suspend calls. The manifest request puts featureId into a fixed path,
 * while the voice control config request uses the full URL the caller supplies; both responses may
 * be null.
 */
package audioapp.network

import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.AudioAppManifestResponse
import com.rentenia.feature.rentanex.data.network.voiceControlConfig.VoiceControlConfigResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface AudioAppApi {
    @GET("api/audioapp/manifest/{featureId}/v2.json")
    suspend fun getAudioAppManifest(
        @Path("featureId") featureId: String
    ): AudioAppManifestResponse?

    @GET
    suspend fun getVoiceControlConfig(
        @Url url: String
    ): VoiceControlConfigResponse?
}
