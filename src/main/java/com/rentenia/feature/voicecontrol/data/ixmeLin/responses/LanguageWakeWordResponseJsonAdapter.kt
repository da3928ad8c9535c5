/*
 * Converts LanguageWakeWordResponse to and from JSON objects using Moshi. fromJson matches each
 * key against a fixed name table, sends its value to one of four shared delegate adapters, skips
 * unknown keys, and throws at once on an explicit null for any field except prompt. The bits of
 * mask0 record whether prompt was present. If it was, the primary constructor is called directly;
 * if not, a synthetic constructor, looked up once and cached in constructorRef, lets the class
 * supply prompt's default. toJson writes the same seven keys in table order.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

@StabilityInferred(
    parameters = 0
)
public class LanguageWakeWordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanguageWakeWordResponse>() {
    /**
     * selectName returns a key's position in this list ("wwType" is 0, "uiText" is 6), and the
     * when branches in fromJson depend on these indexes, so reordering names means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wwType", "wakeWord", "phrases",
            "prompt", "supportedCommands", "confidenceLevel", "uiText")

    /**
     * One String adapter is shared by wwType, wakeWord and uiText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "wwType")

    /**
     * Builds the List<String> type so phrases and supportedCommands can share one adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(BatteryLevel.newParameterizedType(List::class.java, String::class.java), emptySet(), "phrases")

    /**
     * Uses the boxed Boolean type so that a JSON null decodes to null, because prompt is the only
     * nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "prompt"
    )

    /**
     * Uses the primitive double type, so a JSON null is rejected and confidenceLevel can never be
     * left null from input.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "confidenceLevel")

    // Synthetic constructor that fills in defaults, looked up on first use
    @Volatile
    private var constructorRef: Constructor<LanguageWakeWordResponse>? = null

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LanguageWakeWordResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): LanguageWakeWordResponse {
        var wwType: String? = null
        var wakeWord: String? = null
        var phrases: List<String>? = null
        var prompt: Boolean? = null
        var supportedCommands: List<String>? = null
        var confidenceLevel: Double? = null
        var uiText: String? = null
        // Every bit starts set, meaning "use the default". Bit 3 stands for prompt, the fourth
        // constructor parameter, and is cleared once prompt is read, leaving mask0 at -9.
        var mask0 = -1
        reader.beginObject();
        while (reader.hasNext()) {
            // Any key not in options maps to -1.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // An explicit null for a required field throws here, before the object is finished,
            // instead of being reported later as a missing property.
            0 -> wwType = stringAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("wwType", "wwType", reader)
            1 -> wakeWord = stringAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("wakeWord", "wakeWord", reader)
            2 -> phrases = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("phrases", "phrases", reader)
            3 -> {
                // A present "prompt": null still clears the bit, so an explicit null overrides the
                // default rather than triggering it.
                prompt = nullableBooleanAdapter.fromJson(reader)
                // prompt was given, so its default is not used
                mask0 = mask0 and (1 shl 3).inv()
            }
            4 -> supportedCommands = listOfStringAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("supportedCommands", "supportedCommands", reader)
            5 -> confidenceLevel = doubleAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("confidenceLevel", "confidenceLevel", reader)
            6 -> uiText = stringAdapter.fromJson(reader) ?:
                    throw JsonReaderErrors.unexpectedNull("uiText", "uiText", reader)
            }
        }
        // Missing required keys are only detected after the whole object has been consumed.
        reader.endObject();
        // prompt is the only property with a default, so mask0 equals ~(1 shl 3) exactly when
        // prompt appeared and no default is needed.
        if (mask0 == (1 shl 3).inv()) {
            return LanguageWakeWordResponse(
                wwType = wwType ?: throw JsonReaderErrors.missingProperty("wwType", "wwType", reader),
                wakeWord = wakeWord ?: throw JsonReaderErrors.missingProperty("wakeWord", "wakeWord", reader),
                phrases = phrases ?: throw JsonReaderErrors.missingProperty("phrases", "phrases", reader),
                prompt = prompt,
                supportedCommands = supportedCommands ?: throw JsonReaderErrors.missingProperty("supportedCommands",
                "supportedCommands", reader),
                confidenceLevel = confidenceLevel ?: throw JsonReaderErrors.missingProperty("confidenceLevel",
                "confidenceLevel", reader),
                uiText = uiText ?: throw JsonReaderErrors.missingProperty("uiText", "uiText", reader)
            )
        } else {
            // prompt is missing, so the default-filling constructor is called reflectively
            val localConstructor: Constructor<LanguageWakeWordResponse> = this.constructorRef ?:
                    LanguageWakeWordResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, Boolean::class.javaObjectType, List::class.java,
                    Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    JsonReaderErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the seven values, then mask0, whose still-set bit 3
            // tells it to replace the passed null with prompt's default, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                wwType ?: throw JsonReaderErrors.missingProperty("wwType", "wwType", reader),
                wakeWord ?: throw JsonReaderErrors.missingProperty("wakeWord", "wakeWord", reader),
                phrases ?: throw JsonReaderErrors.missingProperty("phrases", "phrases", reader),
                prompt,
                supportedCommands ?: throw JsonReaderErrors.missingProperty("supportedCommands",
                "supportedCommands", reader),
                confidenceLevel ?: throw JsonReaderErrors.missingProperty("confidenceLevel",
                "confidenceLevel", reader),
                uiText ?: throw JsonReaderErrors.missingProperty("uiText", "uiText", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter,
            value_: LanguageWakeWordResponse?) {
        // This adapter is not null-safe itself; nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
}
        // Keys are written in the same order as options, and prompt is passed on even when it is
        // null.
        writer.beginObject();
        writer.name("wwType")
        stringAdapter.toJson(writer, value_.wwType)
        writer.name("wakeWord")
        stringAdapter.toJson(writer, value_.wakeWord)
        writer.name("phrases")
        listOfStringAdapter.toJson(writer, value_.phrases)
        writer.name("prompt")
        nullableBooleanAdapter.toJson(writer, value_.prompt)
        writer.name("supportedCommands")
        listOfStringAdapter.toJson(writer, value_.supportedCommands)
        writer.name("confidenceLevel")
        doubleAdapter.toJson(writer, value_.confidenceLevel)
        writer.name("uiText")
        stringAdapter.toJson(writer, value_.uiText)
        writer.endObject()
    }
}
