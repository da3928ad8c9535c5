package com.rentenia.earbuds.data.advancedanalytics.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The advanced-analytics backend as AdvancedAnalyticsRepository uses it: [eventType] sends the
 * profile and event requests, [params] are the headers every request carries.
 */
class AnalyticsEvent(
    val eventType: AdvancedAnalyticsApi,
    val params: Map<String, String>,
)

/** The two calls of the analytics integrator; the URL is given per call. */
interface AdvancedAnalyticsApi {

    @POST
    suspend fun createProfile(
        @Body request: AdvancedAnalyticsCreateProfileRequest,
        @Url url: String,
        @HeaderMap params: Map<String, String>,
    ): Response<Unit>

    @POST
    suspend fun createEvent(
        @Body request: AdvancedAnalyticsNewEventRequest,
        @Url url: String,
        @HeaderMap params: Map<String, String>,
    ): Response<Unit>
}
