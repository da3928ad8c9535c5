/*
 * Reads and writes BundleResponse JSON with Moshi's streaming API. fromJson walks the object once:
 * the options table turns each key into an index, and each value goes into a nullable local. Only
 * after endObject does it check required fields and build the result, so key order is free and
 * unknown keys are skipped. Required fields throw on an explicit null during the loop and on
 * absence at construction. Nested features and story go through the adapters Moshi resolves for
 * ExperienceResponse and StoryResponse. toJson emits the thirteen keys in a fixed order.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class BundleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BundleResponse>() {
  /**
   * selectName returns positions in this table, so the when branches in fromJson must follow this
   * order: 0 is bundleId and 12 is story.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bundleId", "categoryId", "name",
      "title", "description", "imageURI", "isFreeOfCharge", "status", "features", "orderNumber",
      "premiumBundleId", "publisher", "story")

  /**
   * Shared by the five optional string fields: bundleId, categoryId, status, premiumBundleId and
   * publisher.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bundleId")

  /**
   * Shared by the four required strings; it returns null for a JSON null, which fromJson turns
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFreeOfCharge")

  /**
   * Built from a parameterized List<ExperienceResponse> type, so each array element is read by the
   * ExperienceResponse adapter.
   */
  private val nullableListOfExperienceResponseAdapter: JsonAdapter<List<ExperienceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperienceResponse::class.java),
      emptySet(), "features")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "order")

  private val nullableStoryResponseAdapter: JsonAdapter<StoryResponse?> =
      moshi.adapter(StoryResponse::class.java, emptySet(), "story")

  /**
   * Every local starts null, including the Boolean and Int ones, so a key never seen can be told
   * apart from one read with a value.
   */
  public override fun fromJson(reader: JsonReader): BundleResponse {
    var bundleId: String? = null
    var categoryId: String? = null
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var imageUri: String? = null
    var isFreeOfCharge: Boolean? = null
    var status: String? = null
    var features: List<ExperienceResponse>? = null
    var order: Int? = null
    var premiumBundleId: String? = null
    var publisher: String? = null
    var story: StoryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // An optional field takes a JSON null as is, leaving the local null exactly as if the key
        // were absent.
        0 -> bundleId = nullableStringAdapter.fromJson(reader)
        1 -> categoryId = nullableStringAdapter.fromJson(reader)
        // A required field rejects an explicit JSON null here, before the rest of the object is
        // read.
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // The error names both the property imageUri and the JSON key imageURI, since they differ.
        5 -> imageUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUri",
            "imageURI", reader)
        6 -> isFreeOfCharge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isFreeOfCharge", "isFreeOfCharge", reader)
        7 -> status = nullableStringAdapter.fromJson(reader)
        8 -> features = nullableListOfExperienceResponseAdapter.fromJson(reader)
        // The key orderNumber feeds the property order; a null value fails here.
        9 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "orderNumber",
            reader)
        10 -> premiumBundleId = nullableStringAdapter.fromJson(reader)
        11 -> publisher = nullableStringAdapter.fromJson(reader)
        12 -> story = nullableStoryResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared. Example:
    // {"name":"A","title":"T","description":"D","imageURI":"u","isFreeOfCharge":false} reads every
    // key, then fails on order because orderNumber is absent. Adding "orderNumber":3 yields order
    // 3, with all optional fields null.
    return BundleResponse(
        bundleId = bundleId,
        categoryId = categoryId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        imageUri = imageUri ?: throw Util.missingProperty("imageUri", "imageURI", reader),
        isFreeOfCharge = isFreeOfCharge ?: throw Util.missingProperty("isFreeOfCharge", "isFreeOfCharge",
            reader),
        status = status,
        features = features,
        order = order ?: throw Util.missingProperty("order", "orderNumber", reader),
        premiumBundleId = premiumBundleId,
        publisher = publisher,
        story = story
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BundleResponse?) {
    // A null bundle is refused; wrap the adapter with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order. Null optional values go through the nullable adapters,
    // and whether they appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("bundleId")
    nullableStringAdapter.toJson(writer, value_.bundleId)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageURI")
    stringAdapter.toJson(writer, value_.imageUri)
    writer.name("isFreeOfCharge")
    booleanAdapter.toJson(writer, value_.isFreeOfCharge)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("features")
    nullableListOfExperienceResponseAdapter.toJson(writer, value_.features)
    writer.name("orderNumber")
    intAdapter.toJson(writer, value_.order)
    writer.name("premiumBundleId")
    nullableStringAdapter.toJson(writer, value_.premiumBundleId)
    writer.name("publisher")
    nullableStringAdapter.toJson(writer, value_.publisher)
    writer.name("story")
    nullableStoryResponseAdapter.toJson(writer, value_.story)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BundleResponse").append(')') }
}
