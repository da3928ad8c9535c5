/*
 * Reads and writes LogSession as a JSON object with three nullable string fields, all handled by
 * one shared nullable String adapter. fromJson records in a bit mask which keys it saw. It uses
 * the plain constructor when all three keys are present, and otherwise a cached reflective
 * constructor that takes the mask, so the missing properties keep their defaults.
 */
package com.rentenia.earbuds.presentation.models

import app.core2.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors

class LogSessionJsonAdapter(moshi: Moshi) : JsonAdapter<LogSession>() {

    /**
     * Order matters: selectName returns the index into this list (0 location, 1 mode, 2 notes) and
     * -1 for any other key.
     */
    private val options = JsonReader.Options.of("location", "mode", "notes")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "location")

    @Volatile
    private var constructorRef: Constructor<LogSession>? = null

    override fun fromJson(reader: JsonReader): LogSession {
        reader.beginObject()
        // Starts with every bit set. Reading a key clears its bit even when the value is JSON
        // null, so an explicit null is kept while an absent key falls back to its default.
        var mask = -1
        var location: String? = null
        var mode: String? = null
        var notes: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // -1 is 0xFFFFFFFF, and clearing bits 0 to 2 gives 0xFFFFFFF8, which is -8, so this holds
        // only when all three keys were read.
        if (mask == -8) {
            return LogSession(location, mode, notes)
        }

        // The constructor is looked up once and kept in the volatile field; two threads racing
        // here only repeat the same lookup.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = LogSession::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // The trailing null fills the marker parameter. For example, with only location present
        // the mask is -2, so mode and notes take their defaults.
        return constructor.newInstance(location, mode, notes, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LogSession?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.endObject()
    }

    override fun toString() = CommonHelpers.buildStringWithCapacity(32, "GeneratedJsonAdapter(LogSession)")
}
