/*
 * Converts the end-of-turn timing object between JSON and
 * DraneRixSttPackageParamsEndOfTurnResponse, using one Long adapter for all six keys. fromJson
 * accepts keys in any order and ignores unknown ones. It builds the response only after the
 * closing brace, once every key has been seen. toJson writes the six keys back in a fixed order.
 * JSON keys differ from property names; for example, max_time_interval fills
 * maxTimeIntervalBetweenPredictions.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class DraneRixSttPackageParamsEndOfTurnResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DraneRixSttPackageParamsEndOfTurnResponse>() {
  /**
   * selectName returns a key's position in this list, so eot_timeout_ms yields 4 and
   * max_time_interval yields 5. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("speech_duration_ms",
      "silence_duration_ms", "min_speech_duration_ms", "min_silence_duration_ms", "eot_timeout_ms",
      "max_time_interval")

  /**
   * One adapter, requested for the primitive long type, reads and writes all six fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "speechDurationInMillis")

  public override fun fromJson(reader: JsonReader): DraneRixSttPackageParamsEndOfTurnResponse {
    // Each local stays null until its key is read, which is how a missing key is detected after
    // the loop.
    var speechDurationInMillis: Long? = null
    var silenceDurationInMillis: Long? = null
    var minSpeechDurationInMillisForPrediction: Long? = null
    var minSilenceDurationInMillisForPrediction: Long? = null
    var eotTimeoutInMillis: Long? = null
    var maxTimeIntervalBetweenPredictions: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1. A key appearing twice is assigned twice, and the later value is
      // kept.
      when (reader.selectName(options)) {
        // A null result throws at once, naming both the property and the JSON key, rather than
        // waiting for the missing-key check.
        0 -> speechDurationInMillis = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("speechDurationInMillis", "speech_duration_ms", reader)

        1 -> silenceDurationInMillis = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("silenceDurationInMillis", "silence_duration_ms", reader)

        2 -> minSpeechDurationInMillisForPrediction = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("minSpeechDurationInMillisForPrediction", "min_speech_duration_ms",
            reader)

        3 -> minSilenceDurationInMillisForPrediction = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("minSilenceDurationInMillisForPrediction", "min_silence_duration_ms",
            reader)

        4 -> eotTimeoutInMillis = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("eotTimeoutInMillis", "eot_timeout_ms", reader)

        5 -> maxTimeIntervalBetweenPredictions = longAdapter.fromJson(reader) ?: throw
            JsonReaderErrors.unexpectedNull("maxTimeIntervalBetweenPredictions", "max_time_interval", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name lets unknown keys carry any JSON, nested
          // objects included, without breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor order, so if speech_duration_ms and eot_timeout_ms are both
    // absent, the error names speech_duration_ms.
    return DraneRixSttPackageParamsEndOfTurnResponse(speechDurationInMillis =
        speechDurationInMillis ?: throw JsonReaderErrors.missingProperty("speechDurationInMillis",
        "speech_duration_ms", reader), silenceDurationInMillis = silenceDurationInMillis ?: throw
        JsonReaderErrors.missingProperty("silenceDurationInMillis", "silence_duration_ms", reader),
        minSpeechDurationInMillisForPrediction = minSpeechDurationInMillisForPrediction ?: throw
        JsonReaderErrors.missingProperty("minSpeechDurationInMillisForPrediction",
        "min_speech_duration_ms", reader), minSilenceDurationInMillisForPrediction =
        minSilenceDurationInMillisForPrediction ?: throw
        JsonReaderErrors.missingProperty("minSilenceDurationInMillisForPrediction",
        "min_silence_duration_ms", reader), eotTimeoutInMillis = eotTimeoutInMillis ?: throw
        JsonReaderErrors.missingProperty("eotTimeoutInMillis", "eot_timeout_ms", reader),
        maxTimeIntervalBetweenPredictions = maxTimeIntervalBetweenPredictions ?: throw
        JsonReaderErrors.missingProperty("maxTimeIntervalBetweenPredictions", "max_time_interval", reader))
  }

  /**
   * A null value throws NullPointerException. Otherwise all six keys are written in the same order
   * as the options list.
   */
  public override
      fun toJson(writer: JsonWriter, value_: DraneRixSttPackageParamsEndOfTurnResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("speech_duration_ms")
    longAdapter.toJson(writer, value_.speechDurationInMillis)
    writer.name("silence_duration_ms")
    longAdapter.toJson(writer, value_.silenceDurationInMillis)
    writer.name("min_speech_duration_ms")
    longAdapter.toJson(writer, value_.minSpeechDurationInMillisForPrediction)
    writer.name("min_silence_duration_ms")
    longAdapter.toJson(writer, value_.minSilenceDurationInMillisForPrediction)
    writer.name("eot_timeout_ms")
    longAdapter.toJson(writer, value_.eotTimeoutInMillis)
    writer.name("max_time_interval")
    longAdapter.toJson(writer, value_.maxTimeIntervalBetweenPredictions)
    writer.endObject()
  }

  /**
   * 63 is the exact length: 21 for the prefix, 41 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("DraneRixSttPackageParamsEndOfTurnResponse").append(')') }
}
