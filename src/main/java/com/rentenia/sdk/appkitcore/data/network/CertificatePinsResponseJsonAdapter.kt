/*
 * Converts between JSON objects carrying domains and version and CertificatePinsResponse. domains
 * is a map from string keys to CertificateDetailResponse, and each nested value goes through
 * whatever adapter Moshi returns for that type. fromJson accepts the two fields in any order and
 * builds the response only after the object ends. toJson writes domains first, then version.
 */
package com.rentenia.sdk.appkitcore.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes CertificatePinsResponse (the adapter its generateAdapter asks for); both fields
 * are mandatory and unknown keys are skipped.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class CertificatePinsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificatePinsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("domains", "version")

  /**
   * Types.newParameterizedType keeps the key and value types that a plain Map class would lose to
   * erasure, so Moshi can choose adapters for the keys and the nested values.
   */
  private val mapOfStringCertificateDetailResponseAdapter: JsonAdapter<Map<String, CertificateDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, CertificateDetailResponse::class.java), emptySet(), "domains")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

  public override fun fromJson(reader: JsonReader): CertificatePinsResponse {
    var domains: Map<String, CertificateDetailResponse>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is domains and 1 is version, following the order passed to Options.of.
        // Reordering that list without changing these branches would send each value to the wrong
        // field.
        0 -> domains = mapOfStringCertificateDetailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domains", "domains", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so a missing field is reported only once the whole object
    // has been read. With both fields missing, the error names domains, because it is checked
    // first.
    return CertificatePinsResponse(
        domains = domains ?: throw Util.missingProperty("domains", "domains", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CertificatePinsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in this fixed order regardless of the order they had in the input.
    writer.name("domains")
    mapOfStringCertificateDetailResponseAdapter.toJson(writer, value_.domains)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CertificatePinsResponse)"
}
