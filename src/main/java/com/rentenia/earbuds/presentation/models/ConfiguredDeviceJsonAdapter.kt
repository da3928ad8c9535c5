/*
 * Converts ConfiguredDevice to and from a JSON object with "id" and "name" keys, delegating each
 * value to Moshi's nullable Int and String adapters. While reading, a bit mask records which keys
 * appeared. When both appeared, the primary constructor is called. Otherwise a reflected
 * constructor that takes the mask fills the missing fields with the class's declared defaults.
 * Writing always emits both keys in a fixed order.
 */
package com.rentenia.earbuds.presentation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ConfiguredDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<ConfiguredDevice>() {
    /**
     * Index 0 is "id" and index 1 is "name". The branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    @Volatile
    private var constructorRef: Constructor<ConfiguredDevice>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ConfiguredDevice")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ConfiguredDevice {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()

        // Starts with every bit set. Reading "id" clears bit 0 and reading "name" clears bit 1,
        // even when the value is JSON null. For example, {"name":"A"} leaves 0xfffffffd. Bit 0 is
        // still set, so id falls back to its default of 0.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. That key and its value are skipped,
            // and continue moves on to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        // A matched key with an explicit null keeps null rather than the default, because its bit
        // is already cleared.
        reader.endObject()
        // All fields were present, so the primary constructor can be used directly
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ConfiguredDevice(
                id = id,
                name = name
            )
        } else {
            val localConstructor: Constructor<ConfiguredDevice> = this.constructorRef
                ?: ConfiguredDevice::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The mask's set bits tell the Kotlin defaults constructor which arguments to replace
            // with defaults. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                name,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfiguredDevice?) {
        // A null value is rejected here; nullable values are written only through a nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
