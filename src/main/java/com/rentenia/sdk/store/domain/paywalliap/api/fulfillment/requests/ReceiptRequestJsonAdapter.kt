/*
 * Reads and writes ReceiptRequest as a JSON object of four string keys. A strict adapter serves
 * the required packageName and token, and a nullable one serves productId and subscriptionId.
 * fromJson matches keys by index and skips unknown keys. Only the required pair is checked, first
 * for a JSON null as it is read and again for absence after the object is closed. toJson writes
 * all four keys in list order.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class ReceiptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptRequest>() {
    /**
     * The index of each name is what selectName returns to the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName", "productId", "subscriptionId", "token")
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "packageName")
        // Both adapters are built from String::class.java; the declared nullable type is what lets
        // the optional fields hold null.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "productId")
    }

    override fun fromJson(reader: JsonReader): ReceiptRequest {
        reader.beginObject()
        var packageName: String? = null
        var productId: String? = null
        var subscriptionId: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Consuming name and value keeps the reader in step.
                    reader.skipValue()
                }

                0 -> {
                    packageName = stringAdapter.fromJson(reader)
                    if (packageName == null) {
                        throw JsonReaderErrors.missingProperty("packageName", "packageName", reader)
                    }
                }

                // The optional ids get no null or presence check, so each stays null when its key
                // is absent.
                1 -> productId = nullableStringAdapter.fromJson(reader)
                2 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    token = stringAdapter.fromJson(reader)
                    // A JSON null token fails immediately, before the rest of the object is read.
                    if (token == null) {
                        throw JsonReaderErrors.missingProperty("token", "token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked after the loop; for example,
        // {"packageName":"a","token":"t"} passes, with both ids null.
        if (packageName == null) {
            throw JsonReaderErrors.unexpectedNull("packageName", "packageName", reader)
        }
        if (token == null) {
            throw JsonReaderErrors.unexpectedNull("token", "token", reader)
        }
        return ReceiptRequest(
            packageName = packageName,
            productId = productId,
            subscriptionId = subscriptionId,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptRequest?) {
        // Null input throws; nullSafe() is needed to write a null receipt.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("productId")
        // For a null id, whether the key is emitted depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 is 21 for the prefix, plus 14 for the type name, plus 1.
        return buildString(36) { append("GeneratedJsonAdapter(").append("ReceiptRequest").append(')') }
    }
}
