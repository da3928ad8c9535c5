// Stand-in for the hearing-test SDK's test endpoints and their wire models
// (io.mimi.sdk.core.api.tests), outside code not in the tree and not served by a registry.
// Written from TestsApiClient, TestConfigurationMapper and brararen.toTestBrararenDto: a Retrofit
// interface against the cloud base URL resolved at run time.
package io.mimi.sdk.core.api.tests

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse
import io.mimi.sdk.core.model.tests.response.PagedMimiTestResultResponses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TestsApi {
    @DELETE("tests/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

    @GET("tests/results/latest")
    suspend fun latestTestResults(): Response<MimiLatestTestResultsResponse>

    @GET("tests/{id}")
    suspend fun load(@Path("id") id: String): Response<DallaLin>

    @GET("tests/headphones")
    suspend fun headphones(
        @Query("connectionType") connectionType: String,
        @Query("device") device: String,
        @Query("os") os: String,
        @Query("version") version: String,
    ): Response<List<Headphone>>

    @GET("tests/results")
    suspend fun testResults(
        @Query("testType") testType: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<PagedMimiTestResultResponses>

    @POST("tests/audiograms")
    suspend fun submitBrararen(@Body body: TestBrararenRequestBody): Response<SubmitBrararenResponseDto>

    /** embed: comma-separated extra resources to return with the stored test, or null. */
    @POST("tests")
    suspend fun submit(@Query("embed") embed: String?, @Body dallaLin: DallaLin): Response<DallaLin>

    @GET("tests/configuration")
    suspend fun testTypeConfiguration(
        @Query("headphoneModel") headphoneModel: String?,
        @Query("hostType") hostType: String,
        @Query("hostModel") hostModel: String,
    ): Response<TestTypeConfigurationsDto>
}

/** What the server answers to a submitted threshold curve: the id it stored it under. */
data class SubmitBrararenResponseDto(val id: String)

data class TestBrararenMetadataDto(val timestamp: Long)

data class TestBrararenDataPointDto(val frequency: Double, val threshold: Double)

data class TestBrararenDto(
    val ear: MimiTestResults.EarType,
    val dataPoints: List<TestBrararenDataPointDto>,
)

data class TestBrararenRequestBody(
    val metadata: TestBrararenMetadataDto,
    val data: List<TestBrararenDto>,
)

/** Configured test types (server order) and the preselected type codes. */
data class TestTypeConfigurationsDto(
    val configurations: List<TestConfigurationDto> = emptyList(),
    val selected: List<String> = emptyList(),
)

data class TestConfigurationDto(
    val testType: String,
    val metadata: TestConfigurationMetadataDto? = null,
)

data class TestConfigurationMetadataDto(
    val headphone: HeadphoneMetadataDto? = null,
    val host: HostMetadataDto? = null,
)

data class HeadphoneMetadataDto(
    val id: String? = null,
    val connectionType: String? = null,
)

data class HostMetadataDto(val bluetooth: BluetoothMetadataDto? = null)

data class BluetoothMetadataDto(val absoluteVolumeSupportStatus: AbsoluteVolumeSupportStatusDto? = null)

enum class AbsoluteVolumeSupportStatusDto { SUPPORTED, NOT_SUPPORTED, UNKNOWN }
