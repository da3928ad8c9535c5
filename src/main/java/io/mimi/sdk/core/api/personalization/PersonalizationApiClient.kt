/*
 * Wraps the personalization endpoints so that callers get domain models or a MimiCoreException.
 * Each method builds its query, awaits the suspend call, and checks for an HTTP success code and a
 * non-null body before mapping the DTO. An error response becomes the exception from
 * createApiResponseErrorException. Any other exception is wrapped in MimiCoreException.Generic
 * with the original as cause, while MimiCoreExceptions pass through unchanged. Visualization data
 * is returned as the raw DTO.
 */
package io.mimi.sdk.core.api.personalization

import app.coroutines2.PresetRequest
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.personalization.Personalization
import io.mimi.sdk.core.model.personalization.updown.Default
import io.mimi.sdk.core.model.personalization.updown.Down
import io.mimi.sdk.core.model.personalization.updown.Metadata
import io.mimi.sdk.core.model.personalization.updown.Presets
import io.mimi.sdk.core.model.personalization.updown.Up
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import mapping.DtoMappers

internal class PersonalizationApiClient(
    private val personalizationApi: PersonalizationApi,
    private val dtoMappers: DtoMappers
) {

    suspend fun load(
        mode: Personalization.Mode,
        fitting: PresetRequest,
        sex: String? = null,
        age: Int? = null
    ): Personalization {
        // The try covers query building as well as the call, so a failure there is also reported
        // through the catch below.
        return try {
            // Parameters without a value are left out of the query
            @Suppress("UNCHECKED_CAST")
            val queryParams =
                mapOf(
                    "personalizationMode" to mode.name.lowercase(),
                    "techLevel" to fitting.techLevel.toString(),
                    "info" to fitting.info,
                    "sex" to sex,
                    "age" to age?.toString()
                ).filter { it.value != null } as Map<String, String>
            // The unchecked cast above holds because entries with null values were filtered out
            // first. Example: techLevel 3, no info, no sex and age 40 gives personalizationMode,
            // techLevel "3" and age "40".
            val response = personalizationApi.load(queryParams)
            if (response.isSuccessful) {
                // The body is null-checked before the !! below, so a successful response without
                // content throws Generic instead of a NullPointerException.
                if (response.body() != null) {
                    val personalizationResponse = response.body()!!
                    val payload = personalizationResponse.preset.payload
                    val personalizationPreset = Personalization.PersonalizationPreset(payload)
                    Personalization(personalizationPreset)
                } else {
                    throw MimiCoreException.Generic("Empty response body.")
                }
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (exception: Exception) {
            // MimiCoreExceptions raised inside the try, such as the empty-body and error-response
            // ones, are rethrown as they are. Anything else is wrapped once, with its message and
            // cause.
            throw if (exception !is MimiCoreException) {
                MimiCoreException.Generic(
                    "Error during network call: ${exception.message}.", exception
                )
            } else {
                exception
            }
        }
    }

    suspend fun loadUpDownPreset(fitting: PresetRequest): UpDownPreset {
        val upDownPresetMapper = dtoMappers.upDownPresetMapper
        return try {
            val queryParams =
                buildMap {
                    // Unlike load, this query sends only techLevel and, when present, info. No
                    // mode, sex or age is added.
                    put("techLevel", fitting.techLevel.toString())
                    fitting.info?.let { put("info", it) }
                }

            val response = personalizationApi.loadUpDownPreset(queryParams)
            if (response.isSuccessful) {
                if (response.body() != null) {
                    with(upDownPresetMapper) {
                        val upDownPresetDto = response.body()!!
                        val metadataDto = upDownPresetDto.metadata
                        val metadata = Metadata(metadataDto.name, metadataDto.techLevel, metadataDto.version)
                        val presetsDto = upDownPresetDto.presets
                        // Default, down and up are each optional in the DTO. A missing one stays
                        // null in Presets instead of failing the call.
                        val default = presetsDto.default?.let { Default(it.payload) }
                        val down = presetsDto.down?.let { Down(it.payload) }
                        val up = presetsDto.up?.let { Up(it.payload) }
                        UpDownPreset(metadata, Presets(default, down, up))
                    }
                } else {
                    throw MimiCoreException.Generic("Empty response body.")
                }
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (exception: Exception) {
            throw if (exception !is MimiCoreException) {
                MimiCoreException.Generic(
                    "Error during network call: ${exception.message}.", exception
                )
            } else {
                exception
            }
        }
    }

    suspend fun visualization(): PersonalizationVisualizationDto {
        return try {
            val response = personalizationApi.visualization()
            if (response.isSuccessful) {
                // A success with no body is turned into the same Generic empty-body error that the
                // other methods use.
                response.body()
                    ?: throw MimiCoreException.Generic("Empty response body.")
            } else {
                throw response.createApiResponseErrorException()
            }
        } catch (exception: Exception) {
            throw if (exception !is MimiCoreException) {
                MimiCoreException.Generic(
                    "Error during network call: ${exception.message}.", exception
                )
            } else {
                exception
            }
        }
    }
}
