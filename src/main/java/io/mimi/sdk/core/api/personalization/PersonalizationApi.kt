/*
 * Declares three Retrofit suspend GET endpoints for personalization. The two preset calls take
 * their query parameters as a string map, and the visualization call takes none.
 */
package io.mimi.sdk.core.api.personalization

import io.mimi.sdk.core.api.personalization.updownpreset.UpDownPresetDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface PersonalizationApi {
    @GET("personalization")
    suspend fun load(@QueryMap options: Map<String, String>): Response<PersonalizationDto>

    @GET("personalization/bundles/updown")
    suspend fun loadUpDownPreset(@QueryMap options: Map<String, String>): Response<UpDownPresetDto>

    @GET("personalization/visualization")
    suspend fun visualization(): Response<PersonalizationVisualizationDto>
}
