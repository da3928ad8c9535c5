/*
 * Reads and writes AudioAppManifestConfigResponse with Moshi by matching three JSON names to a
 * string adapter, a nullable speech-processing adapter and a list-of-agents adapter. fromJson
 * fills nullable locals while walking the object and skips unknown names. Afterwards it requires
 * defaultAgentId and agents, while speechProcessing may stay null. toJson writes the three names
 * in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as BatteryLevel
import app.core2.CommonHelpers
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class AudioAppManifestConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioAppManifestConfigResponse>() {

    /**
     * The index selectName returns follows this order: 0 defaultAgentId, 1 speechProcessing, 2
     * agents. The when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultAgentId",
        "speechProcessing",
        "agents"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "defaultAgentId"
    )

    private val nullableSpeechProcessingResponseAdapter: JsonAdapter<SpeechProcessingResponse?> =
        moshi.adapter(
            SpeechProcessingResponse::class.java,
            emptySet(),
            "speechProcessing"
        )

    /**
     * BatteryLevel.newParameterizedType builds the List<AgentResponse> type, so Moshi returns a
     * list adapter that decodes each element as an AgentResponse.
     */
    private val listOfAgentResponseAdapter: JsonAdapter<List<AgentResponse>> =
        moshi.adapter(
            BatteryLevel.newParameterizedType(List::class.java, AgentResponse::class.java),
            emptySet(),
            "agents"
        )

    override fun fromJson(reader: JsonReader): AudioAppManifestConfigResponse {
        var defaultAgentId: String? = null
        var speechProcessing: SpeechProcessingResponse? = null
        var agents: List<AgentResponse>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for defaultAgentId throws unexpectedNull at once, not
                // missingProperty.
                0 -> defaultAgentId =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "defaultAgentId",
                        "defaultAgentId",
                        reader
                    )

                // There is no null check here. An explicit null and an absent key both leave
                // speechProcessing null, and the constructor accepts that.
                1 -> speechProcessing = nullableSpeechProcessingResponseAdapter.fromJson(reader)
                // An empty array gives an empty list and passes; only null or absence fails.
                2 -> agents = listOfAgentResponseAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("agents", "agents", reader)

                // Unknown name: skip it together with its value.
                -1 -> {
                    // The unknown name must be skipped before its value so the reader moves past
                    // both.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"defaultAgentId":"a","agents":[]} builds a config with null
        // speechProcessing and no agents. Dropping "agents" from it throws missingProperty for
        // agents.
        return AudioAppManifestConfigResponse(
            defaultAgentId = defaultAgentId
                ?: throw JsonReaderErrors.missingProperty("defaultAgentId", "defaultAgentId", reader),
            speechProcessing = speechProcessing,
            agents = agents ?: throw JsonReaderErrors.missingProperty("agents", "agents", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AudioAppManifestConfigResponse?,
    ) {
        // A null value is rejected here. Writing a nullable value needs the adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("defaultAgentId")
        stringAdapter.toJson(writer, value.defaultAgentId)
        writer.name("speechProcessing")
        nullableSpeechProcessingResponseAdapter.toJson(writer, value.speechProcessing)
        writer.name("agents")
        listOfAgentResponseAdapter.toJson(writer, value.agents)
        writer.endObject()
    }

    /**
     * 52 is the length of the returned text.
     */
    override fun toString(): String = CommonHelpers.buildStringWithCapacity(
        52,
        "GeneratedJsonAdapter(AudioAppManifestConfigResponse)"
    )
}
