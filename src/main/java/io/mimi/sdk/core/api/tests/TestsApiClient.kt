/*
 * Wraps each tests endpoint of TestsApi in a suspend call and turns every failure into a
 * MimiCoreException. Each method makes one TestsApi call and throws
 * createApiResponseErrorException's result when the response is not successful. Where a result is
 * returned, a null body raises MimiCoreException.Generic, and any other Exception is wrapped in
 * one as well. Most methods return the body as it is. Only submitBrararen builds a request body
 * and keeps just the returned id, and only testTypeConfiguration reshapes the reply into
 * supported, selected and available test types. The class holds no state other than the testsApi
 * it was given.
 */
@file:OptIn(io.mimi.sdk.core.internal.MsdkInternalApi::class)
package io.mimi.sdk.core.api.tests

import brararen.BrararenDtoMapper
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.MimiSubmitBrararenResponse
import io.mimi.sdk.core.model.tests.MimiSupportedTestConfigurations
import io.mimi.sdk.core.model.tests.MimiTestBrararen
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.MimiTestType
import io.mimi.sdk.core.model.tests.MimiTestTypeConfiguration
import io.mimi.sdk.core.model.tests.TestBrararenMetadata
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse
import io.mimi.sdk.core.model.tests.response.PagedMimiTestResultResponses
import app.hearing.mapping.TestConfigurationMapper

internal class TestsApiClient(private val testsApi: TestsApi) {

    // Comma-separated list of embedded resources to request, or null when none is wanted.
    private fun embeddedSubmitQueriesOf(
        provideResults: Boolean,
        provideVisualizationLevels: Boolean,
    ): String? {
        // For example, provideResults = true and provideVisualizationLevels = false give
        // [resultsV2, null], which yields "resultsV2". Both true give
        // "resultsV2,visualizationLevels".
        val embedded = listOf(
            if (provideResults) "resultsV2" else null,
            if (provideVisualizationLevels) "visualizationLevels" else null,
        )
        // ifEmpty turns the case with both flags false into null rather than an empty string.
        return embedded.filterNotNull().ifEmpty { null }?.joinToString(",")
    }

    suspend fun delete(id: String) {
        try {
            val response = testsApi.delete(id)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            // The body is read but not used, so unlike the other methods a null body here is not
            // an error.
            response.body()
        } catch (e: Exception) {
            // A MimiCoreException thrown inside the try passes through unchanged. Any other
            // Exception, including one from the call itself, is wrapped with its message and kept
            // as the cause.
            throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
        }
    }

    /**
     * Uses the same success, empty-body and wrapping rules as delete, but a null body raises
     * "Empty response body."
     */
    suspend fun latestTestResults(): MimiLatestTestResultsResponse = try {
        val response = testsApi.latestTestResults()
        if (!response.isSuccessful) {
            throw createApiResponseErrorException(response)
        }
        response.body() ?: throw MimiCoreException.Generic("Empty response body.")
    } catch (e: Exception) {
        throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
    }

    /**
     * Returns the DallaLin stored under id, with the same error rules.
     */
    suspend fun load(id: String): DallaLin = try {
        val response = testsApi.load(id)
        if (!response.isSuccessful) {
            throw createApiResponseErrorException(response)
        }
        response.body() ?: throw MimiCoreException.Generic("Empty response body.")
    } catch (e: Exception) {
        throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
    }

    /**
     * Passes the four strings to the endpoint in the same order, with no checks.
     */
    suspend fun loadHeadphones(connectionType: String, device: String, os: String, version: String): List<Headphone> =
        try {
            val response = testsApi.headphones(connectionType, device, os, version)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
        }

    /**
     * page and limit are forwarded as given, with no range check here.
     */
    suspend fun loadTestResults(
        testType: String,
        page: Int,
        limit: Int,
    ): PagedMimiTestResultResponses = try {
        val response = testsApi.testResults(testType, page, limit)
        if (!response.isSuccessful) {
            throw createApiResponseErrorException(response)
        }
        response.body() ?: throw MimiCoreException.Generic("Empty response body.")
    } catch (e: Exception) {
        throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
    }

    suspend fun submitBrararen(
        leftEar: MimiTestBrararen,
        rightEar: MimiTestBrararen,
        metadata: TestBrararenMetadata,
    ): MimiSubmitBrararenResponse {
        val brararenResponse = try {
            // The data list puts the left ear first and the right ear second, and each entry is
            // tagged with its EarType. The metadata carries only the timestamp's time value.
            val body = TestBrararenRequestBody(
                metadata = TestBrararenMetadataDto(metadata.timestamp.time),
                data = listOf(
                    BrararenDtoMapper.toTestBrararenDto(leftEar, MimiTestResults.EarType.LEFT),
                    BrararenDtoMapper.toTestBrararenDto(rightEar, MimiTestResults.EarType.RIGHT),
                ),
            )
            val response = testsApi.submitBrararen(body)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
        }
        // Only the id of the reply is passed back to the caller.
        return MimiSubmitBrararenResponse(brararenResponse.id)
    }

    suspend fun submitTestData(
        dallaLin: DallaLin,
        provideResults: Boolean = false,
        provideVisualizationLevels: Boolean = false,
    ): DallaLin = try {
        // Null when neither flag is set.
        val embeddedQueries = embeddedSubmitQueriesOf(provideResults, provideVisualizationLevels)
        val response = testsApi.submit(embeddedQueries, dallaLin)
        if (!response.isSuccessful) {
            throw createApiResponseErrorException(response)
        }
        response.body() ?: throw MimiCoreException.Generic("Empty response body.")
    } catch (e: Exception) {
        throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
    }

    suspend fun testTypeConfiguration(
        headphoneModel: String?,
        hostType: String,
        hostModel: String,
        allowedTestTypesFilter: (MimiTestType) -> Boolean,
    ): MimiTestTypeConfiguration {
        // Only the network step sits inside the try. An exception from the mapping below,
        // including a failed cast, is not converted into MimiCoreException.
        val configurationDto = try {
            val response = testsApi.testTypeConfiguration(
                headphoneModel = headphoneModel,
                hostType = hostType,
                hostModel = hostModel,
            )
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw if (e !is MimiCoreException) MimiCoreException.Generic("Error during network call: ${e.message}.", e) else e
        }
        val mpDto = configurationDto.configurations
        // Each type is mapped separately with the same filter. The nullable casts let a missing or
        // filtered-out configuration stay null.
        val supportedConfigurations = MimiSupportedTestConfigurations(
            mt = TestConfigurationMapper.mapTestConfiguration(mpDto, MimiTestType.MT, allowedTestTypesFilter) as MimiTestConfiguration.Mt?,
            ptt = TestConfigurationMapper.mapTestConfiguration(mpDto, MimiTestType.PTT, allowedTestTypesFilter) as MimiTestConfiguration.Ptt?,
        )
        // Entries that fail to parse are dropped, and the first parsed type that the filter allows
        // wins. For example, ["unknown", "PTT"] with PTT allowed gives PTT.
        val selected = configurationDto.selected
            .mapNotNull { TestConfigurationMapper.parseTestType(it) }
            .firstOrNull(allowedTestTypesFilter)
        // Without an allowed preselected type, every allowed configured type is offered instead.
        val availableTestTypes = if (selected == null) {
            // Configured types that fail to parse are skipped, and server order is kept.
            mpDto.mapNotNull { TestConfigurationMapper.parseTestType(it.testType) }.filter(allowedTestTypesFilter)
        } else {
            // Once a type is selected, no alternatives are listed.
            emptyList()
        }
        return MimiTestTypeConfiguration(supportedConfigurations, selected, availableTestTypes)
    }
}
