/*
 * Converts SystemPromptsResponse to and from JSON with Moshi. fromJson reads the object in one
 * pass: languageCode goes through a String adapter and voices through a List adapter, both built
 * from the Moshi passed in. A bit mask records whether voices appeared. The mask then decides
 * between the plain constructor and a cached reflective call to the Kotlin default-arguments
 * constructor. toJson writes both keys in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types as TypeFactory

internal class SystemPromptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SystemPromptsResponse>() {

    /**
     * selectName returns 0 for languageCode, 1 for voices and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("languageCode", "voices"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "languageCode")

    private val listOfVoiceSystemPromptsResponseAdapter: JsonAdapter<List<VoiceSystemPromptsResponse>> = moshi.adapter(
        TypeFactory.newParameterizedType(
            List::class.java,
            VoiceSystemPromptsResponse::class.java),
        emptySet(),
        "voices"
    )

    /**
     * The constructor is looked up only the first time voices is missing. It is volatile so other
     * threads see the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SystemPromptsResponse>? = null

    override fun fromJson(reader: JsonReader): SystemPromptsResponse {
        var languageCode: String? = null
        var voices: List<VoiceSystemPromptsResponse>? = null
        // The mask starts with all bits set, and clearing bit 1 records that voices was read. Bit
        // 0 is never cleared, so languageCode is checked separately.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected here, while an absent key is caught after the
                    // loop by missingProperty.
                    languageCode = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("languageCode", "languageCode", reader)
                }
                1 -> {
                    voices = listOfVoiceSystemPromptsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("voices", "voices", reader)
                    // Clearing bit 1 turns -1 into 0xFFFFFFFD, the value the return checks for.
                    mask0 = mask0 and 0XFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The mask equals 0xFFFFFFFD only when voices was assigned, so the cast below holds.
        // Otherwise bit 1 stays set, and the synthetic constructor uses the class's default for
        // voices in place of the null passed.
        return if (mask0 == 0XFFFFFFFD.toInt()) {
            SystemPromptsResponse(
                languageCode = languageCode ?: throw JsonReaderErrors.missingProperty("languageCode", "languageCode", reader),
                voices = voices as List<VoiceSystemPromptsResponse>
            )
        } else {
            val localConstructor: Constructor<SystemPromptsResponse> = this.constructorRef ?: SystemPromptsResponse::class.java
                .getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
                .also { constructorRef = it}
            localConstructor.newInstance(languageCode ?: throw JsonReaderErrors.missingProperty("languageCode", "languageCode", reader), voices, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: SystemPromptsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("languageCode")
            stringAdapter.toJson(writer, value_.languageCode)
            writer.name("voices")
            listOfVoiceSystemPromptsResponseAdapter.toJson(writer, value_.voices)
            writer.endObject()
        }
    }

    /**
     * The capacity of 43 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SystemPromptsResponse)") }

}
