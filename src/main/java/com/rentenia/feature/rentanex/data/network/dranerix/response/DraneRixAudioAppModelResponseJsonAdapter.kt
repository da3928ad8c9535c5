/*
 * Reads and writes DraneRixAudioAppModelResponse as a JSON object with five keys. fromJson walks
 * the object once and matches each name against the options table by index. It collects the values
 * in nullable locals and builds the response only after endObject, so keys may arrive in any
 * order. All four string fields share one adapter taken from the Moshi instance. The package list
 * uses a list adapter that delegates each element to the DraneRixPackageResponse adapter. toJson
 * writes the same five keys in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DraneRixAudioAppModelResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DraneRixAudioAppModelResponse>() {
  /**
   * The index of each name here is its branch number in the when inside fromJson, so reordering
   * these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "product", "version",
      "release", "packages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val listOfDraneRixPackageResponseAdapter:
      JsonAdapter<List<DraneRixPackageResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DraneRixPackageResponse::class.java), emptySet(), "packages")

  override fun fromJson(reader: JsonReader): DraneRixAudioAppModelResponse {
    var brand: String? = null
    var product: String? = null
    var version: String? = null
    var release: String? = null
    var packages: List<DraneRixPackageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws at once instead of leaving the field unset.
        0 -> brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brand", "brand",
            reader)
        1 -> product = stringAdapter.fromJson(reader) ?: throw unexpectedNull("product", "product",
            reader)
        2 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
            reader)
        3 -> release = stringAdapter.fromJson(reader) ?: throw unexpectedNull("release", "release",
            reader)
        4 -> packages = listOfDraneRixPackageResponseAdapter.fromJson(reader) ?: throw unexpectedNull("packages",
            "packages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears more than once keeps its last value. A key that never appears throws
    // here, checked in declaration order. For example, an object with only brand fails on product.
    return DraneRixAudioAppModelResponse(
        brand = brand ?: throw missingProperty("brand", "brand", reader),
        product = product ?: throw missingProperty("product", "product", reader),
        version = version ?: throw missingProperty("version", "version", reader),
        release = release ?: throw missingProperty("release", "release", reader),
        packages = packages ?: throw missingProperty("packages", "packages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraneRixAudioAppModelResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("product")
    stringAdapter.toJson(writer, value_.product)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("release")
    stringAdapter.toJson(writer, value_.release)
    writer.name("packages")
    listOfDraneRixPackageResponseAdapter.toJson(writer, value_.packages)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the finished text (21 + 29 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DraneRixAudioAppModelResponse").append(')') }
}
