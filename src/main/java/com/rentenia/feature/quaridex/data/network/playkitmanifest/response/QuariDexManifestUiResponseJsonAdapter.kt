/*
 * Reads and writes QuariDexManifestUiResponse as a JSON object with the keys url, webSocketURL,
 * title and icon. fromJson sends each key through a fixed options table to one of three delegate
 * adapters, and records in a bit mask whether webSocketURL appeared. That mask chooses between the
 * plain constructor and a reflective default-argument constructor, which is cached after its first
 * lookup. toJson writes all four keys in a fixed order.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("LocalVariableName")
internal class QuariDexManifestUiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariDexManifestUiResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: url is 0, webSocketURL
     * is 1, title is 2 and icon is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "webSocketURL", "title", "icon")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
         "url"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "webSocketURL"
    )
    private val quariDexManifestUiIconResponseAdapter: JsonAdapter<QuariDexManifestUiIconResponse> = moshi.adapter(
        QuariDexManifestUiIconResponse::class.java,
        emptySet(),
        "icon"
    )
    @Volatile
    private var constructorRef: Constructor<QuariDexManifestUiResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"QuariDexManifestUiResponse"})"

    override fun fromJson(reader: JsonReader): QuariDexManifestUiResponse {
        var url: String? = null
        var webSocketURL: String? = null
        var title: String? = null
        var icon: QuariDexManifestUiIconResponse? = null
        // All bits start set, and each set bit asks the synthetic constructor to use that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while an
                    // absent key fails after the loop with missingProperty.
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                }
                1 -> {
                    webSocketURL = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of webSocketURL, so mask becomes -3
                    // even when the value read is null.
                    mask = mask and -3
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    icon = quariDexManifestUiIconResponseAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, and a repeated known key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means webSocketURL was present, so no defaults are needed and the ordinary
        // constructor is called.
        if (mask == -3) {
            return QuariDexManifestUiResponse(
                url = url ?: throw missingProperty("url", "url", reader),
                webSocketURL = webSocketURL,
                title = title ?: throw missingProperty("title", "title", reader),
                icon = icon ?: throw missingProperty("icon", "icon", reader)
            )
        }
        // If webSocketURL was absent, mask stays -1 and the synthetic constructor, which takes the
        // mask and a marker, applies that parameter's declared default. A concurrent first call
        // only repeats this lookup.
        val localConstructor = this.constructorRef ?:
        QuariDexManifestUiResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            QuariDexManifestUiIconResponse::class.java,
            Int::class.javaPrimitiveType!!,
            DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            url ?: throw missingProperty("url", "url", reader),
            webSocketURL,
            title ?: throw missingProperty("title", "title", reader),
            icon ?: throw missingProperty("icon", "icon", reader),
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, response: QuariDexManifestUiResponse?) {
        // Null input is rejected rather than written as JSON null, and the nullSafe wrapper is
        // needed to write it.
        if (response === null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, response.url)
        writer.name("webSocketURL")
        nullableStringAdapter.toJson(writer, response.webSocketURL)
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("icon")
        quariDexManifestUiIconResponseAdapter.toJson(writer, response.icon)
        writer.endObject()
    }
}
