/*
 * Reads and writes AudioProfilePromptsResponse from an object with the list keys conversation and
 * system, each parsed by its own parameterized List adapter. fromJson rejects a null list but
 * allows either key to be missing, recording which keys were read in a two-bit mask. With both
 * keys present it calls the constructor directly. Otherwise it looks up the default-argument
 * constructor once, caches it in constructorRef and passes the mask so that missing lists become
 * empty. toJson always writes both keys.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

class AudioProfilePromptsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioProfilePromptsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("conversation", "system")

    private val listOfConversationPromptsResponseAdapter: JsonAdapter<List<ConversationPromptsResponse>> =
        moshi.adapter(
            BatteryLevel.newParameterizedType(List::class.java, ConversationPromptsResponse::class.java),
            emptySet(),
            "conversationPrompts"
        )

    private val listOfSystemPromptsResponseAdapter: JsonAdapter<List<SystemPromptsResponse>> =
        moshi.adapter(
            BatteryLevel.newParameterizedType(List::class.java, SystemPromptsResponse::class.java),
            emptySet(),
            "systemPrompts"
        )

    @Volatile
    private var constructorRef: Constructor<AudioProfilePromptsResponse>? = null

    override fun fromJson(reader: JsonReader): AudioProfilePromptsResponse {
        reader.beginObject()

        var conversationPrompts: List<ConversationPromptsResponse>? = null
        var systemPrompts: List<SystemPromptsResponse>? = null
        // Bit 0 stands for conversation and bit 1 for system; each read clears its bit, so -1
        // becomes -2 when only conversation was read, -3 when only system was read, and -4 when
        // both were.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For an explicit null, the error names both the Kotlin property and the JSON
                    // key, conversation.
                    conversationPrompts = listOfConversationPromptsResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("conversationPrompts", "conversation", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    systemPrompts = listOfSystemPromptsResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("systemPrompts", "system", reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // Only -4 means both lists were read, so the casts cannot meet null. For example, a body
        // with only conversation leaves mask -2 and takes the reflective path, where system
        // defaults to an empty list.
        return if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            AudioProfilePromptsResponse(
                conversationPrompts = conversationPrompts as List<ConversationPromptsResponse>,
                systemPrompts = systemPrompts as List<SystemPromptsResponse>,
            )
        } else {
            val localCtor = constructorRef ?: run {
                // The parameter types must match the default-argument constructor exactly: two
                // Lists, the int mask, then the marker class, which is passed as null below.
                val cs = arrayOf<Class<*>>(
                    List::class.java,
                    List::class.java,
                    Integer.TYPE,
                    JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                AudioProfilePromptsResponse::class.java
                    .getDeclaredConstructor(*cs)
                    .also { constructorRef = it }
            }

            // Missing values are filled in with defaults by the synthetic constructor, driven by the mask.
            localCtor.newInstance(
                conversationPrompts, // may be null
                systemPrompts,       // may be null
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioProfilePromptsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversation")
        listOfConversationPromptsResponseAdapter.toJson(writer, value.conversationPrompts)
        writer.name("system")
        listOfSystemPromptsResponseAdapter.toJson(writer, value.systemPrompts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioProfilePromptsResponse)"
}
