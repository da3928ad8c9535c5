/*
 * Reads and writes AudioAppManifestAudioResponse, whose only key, profiles, may be absent or null.
 * fromJson tracks in a bitmask whether profiles was seen. When it was, the public constructor is
 * called directly. When it was not, Kotlin's default-argument constructor is found by reflection,
 * cached in constructorRef, and given the mask so that profiles takes its declared default.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

class AudioAppManifestAudioResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioAppManifestAudioResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profiles")

    private val nullableListOfAudioProfileResponseAdapter: JsonAdapter<List<AudioProfileResponse>?> =
        moshi.adapter(
            BatteryLevel.newParameterizedType(List::class.java, AudioProfileResponse::class.java),
            emptySet(),
            "profiles"
        )

    @Volatile
    private var constructorRef: Constructor<AudioAppManifestAudioResponse>? = null

    override fun fromJson(reader: JsonReader): AudioAppManifestAudioResponse {
        reader.beginObject()

        var profiles: List<AudioProfileResponse>? = null
        // Bit 0 set means profiles was not read; reading it clears the bit and gives -2, so a mask
        // still at -1 after the loop means the key was absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted here and still counts as present, giving mask -2 and
                    // a null profiles value.
                    profiles = nullableListOfAudioProfileResponseAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()

        return if (mask == -2) {
            AudioAppManifestAudioResponse(
                profiles = profiles
            )
        } else {
            // The lookup needs the field type, an int for the mask and the marker class; the
            // volatile field lets other threads see and reuse the cached constructor.
            val localCtor = constructorRef ?: run {
                val cs = arrayOf<Class<*>>(
                    List::class.java,
                    Integer.TYPE,
                    JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER!!
                )
                val newCtor = AudioAppManifestAudioResponse::class.java.getDeclaredConstructor(*cs)
                constructorRef = newCtor
                newCtor
            }

            localCtor.newInstance(
                profiles, // may be null if not present
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioAppManifestAudioResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profiles")
        nullableListOfAudioProfileResponseAdapter.toJson(writer, value.profiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioAppManifestAudioResponse)"
}
