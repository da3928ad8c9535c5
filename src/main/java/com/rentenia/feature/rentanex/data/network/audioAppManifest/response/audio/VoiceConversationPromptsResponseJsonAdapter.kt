/*
 * Converts VoiceConversationPromptsResponse to and from JSON with Moshi. fromJson reads each known
 * key into a local and clears one mask bit for each defaulted property it sees. If every such
 * property was present, it calls the primary constructor. Otherwise it calls the cached Kotlin
 * default-arguments constructor, which fills in the missing ones from the class defaults. toJson
 * writes all five keys in declaration order.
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

internal class VoiceConversationPromptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceConversationPromptsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("voiceId", "intro", "outro", "thinkingFeedback", "onboarding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "voiceId")

    /**
     * One list adapter serves intro, outro and thinkingFeedback, and the name passed is used for
     * error reporting.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        TypeFactory.newParameterizedType(
            List::class.java,
            String::class.java),
        emptySet(),
        "intro")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "onboarding")

    /**
     * The constructor is resolved the first time any defaulted property is missing and reused
     * after that. Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<VoiceConversationPromptsResponse>? = null

    override fun fromJson(reader: JsonReader): VoiceConversationPromptsResponse {
        var voiceId: String? = null
        var intro: List<String>? = null
        var outro: List<String>? = null
        var thinkingFeedback: List<String>? = null
        var onboarding: String? = null
        // Bits 1 to 4 map to intro, outro, thinkingFeedback and onboarding, the constructor's
        // parameters 1 to 4. Bit 0, for voiceId, is never cleared because voiceId has no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    voiceId = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("voiceId", "voiceId", reader)
                }
                1 -> {
                    // An explicit null throws for the list fields, unlike an absent key, which
                    // falls back to an empty list.
                    intro = listOfStringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("intro", "intro", reader)
                    mask0 = mask0 and 0XFFFFFFFD.toInt()
                }
                2 -> {
                    outro = listOfStringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("outro", "outro", reader)
                    mask0 = mask0 and 0XFFFFFFFB.toInt()
                }
                3 -> {
                    thinkingFeedback = listOfStringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("thinkingFeedback", "thinkingFeedback", reader)
                    mask0 = mask0 and 0XFFFFFFF7.toInt()
                }
                4 -> {
                    // A null is accepted here and still clears bit 4, so onboarding ends up null
                    // as given rather than defaulted.
                    onboarding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFE1 is -1 with bits 1 to 4 cleared, meaning all four defaulted keys appeared. For
        // example, if only voiceId and intro are present, the mask is 0xFFFFFFFD. The reflective
        // branch then runs with bits 2, 3 and 4 set, giving outro and thinkingFeedback as empty
        // lists and onboarding as null.
        return if (mask0 == 0xFFFFFFE1.toInt()) {
            VoiceConversationPromptsResponse(voiceId = voiceId ?: throw JsonReaderErrors.missingProperty("voiceId", "voiceId", reader),
                intro = intro as List<String>,
                outro = outro as List<String>,
                thinkingFeedback = thinkingFeedback as List<String>,
                onboarding = onboarding)
        } else {
            // The parameter types mirror the five properties, plus the Int mask and the
            // DefaultConstructorMarker that Kotlin appends to the default-arguments constructor.
            val localConstructor: Constructor<VoiceConversationPromptsResponse> = this.constructorRef ?: VoiceConversationPromptsResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java,
                )
                .also { constructorRef = it }
            // A missing voiceId fails here before the reflective call. The nulls passed for absent
            // properties are ignored because their mask bits are set.
            localConstructor.newInstance(voiceId ?: throw JsonReaderErrors.missingProperty("voiceId", "voiceId", reader),
                intro,
                outro,
                thinkingFeedback,
                onboarding,
                mask0,
                null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: VoiceConversationPromptsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("voiceId")
        stringAdapter.toJson(writer, value_.voiceId)
        writer.name("intro")
        listOfStringAdapter.toJson(writer, value_.intro)
        writer.name("outro")
        listOfStringAdapter.toJson(writer, value_.outro)
        writer.name("thinkingFeedback")
        listOfStringAdapter.toJson(writer, value_.thinkingFeedback)
        // onboarding is written even when null, as JSON null, subject to the writer's
        // serializeNulls setting.
        writer.name("onboarding")
        nullableStringAdapter.toJson(writer, value_.onboarding)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(VoiceConversationPromptsResponse)") }
}
