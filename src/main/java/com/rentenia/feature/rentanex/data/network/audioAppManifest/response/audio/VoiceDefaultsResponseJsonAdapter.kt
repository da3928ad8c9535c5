/*
 * Converts VoiceDefaultsResponse to and from JSON with Moshi. fromJson matches each name against
 * options by index and skips unknown names. For each of the two fields it finds, it clears one bit
 * in a mask. If both fields were seen, it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor through reflection, caching it in constructorRef, so absent
 * fields take their Kotlin defaults. toJson writes both fields in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class VoiceDefaultsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoiceDefaultsResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is cloudVoiceId and 1 is
     * onDeviceVoiceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cloudVoiceId", "onDeviceVoiceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "cloudVoiceId")

    /**
     * Holds the constructor after the first lookup. Volatile makes the stored reference visible
     * across threads, and two racing threads would only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VoiceDefaultsResponse>? = null

    override fun fromJson(reader: JsonReader): VoiceDefaultsResponse {
        var cloudVoiceId: String? = null
        var onDeviceVoiceId: String? = null
        // A set bit marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cloudVoiceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cloudVoiceId",
                                "cloudVoiceId",
                                reader,
                            )
                    // Clearing bit 0 marks cloudVoiceId as present. An explicit JSON null throws
                    // above instead of falling back to the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    onDeviceVoiceId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "onDeviceVoiceId",
                                "onDeviceVoiceId",
                                reader,
                            )
                    // Clearing bit 1 marks onDeviceVoiceId as present. For example, seeing both
                    // fields gives -1 with bits 0 and 1 cleared, which is 0xFFFFFFFC.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Only when both bits are cleared are both locals assigned, so the casts cannot fail on
        // this path.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            VoiceDefaultsResponse(
                cloudVoiceId = cloudVoiceId as String,
                onDeviceVoiceId = onDeviceVoiceId as String,
            )
        } else {
            // The synthetic constructor takes the two fields, the mask and a marker. Each set bit
            // tells it to ignore the passed value, possibly null, and use that parameter's
            // default.
            val localConstructor: Constructor<VoiceDefaultsResponse> =
                constructorRef
                    ?: VoiceDefaultsResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also { constructorRef = it }
            localConstructor.newInstance(
                cloudVoiceId,
                onDeviceVoiceId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VoiceDefaultsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloudVoiceId")
        stringAdapter.toJson(writer, value.cloudVoiceId)
        writer.name("onDeviceVoiceId")
        stringAdapter.toJson(writer, value.onDeviceVoiceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter").append('(').append("VoiceDefaultsResponse").append(')') }
}
