/*
 * Describes the language service's two RPC methods by id. decode gives a Gson request template,
 * decodeFields adds the editable locale field for lang_configure, and decodeResponse turns reply
 * bytes into JSON.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosLanguageRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class LanguageDecoder @Inject constructor(
    private val gson: Gson
): BaseCustomDecoder() {

    override val serviceName: String = "language"

    override fun decode(methodId: Int): String {
        return when(methodId) {
            // lang_info takes no request body, so its template is an empty string.
            toMethodId("lang_info") -> {
                ""
            }

            toMethodId("lang_configure") -> {
                gson.toJson(BosLanguageRpc.LanguageConfigureRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: Int): DecodeField {
        // This is computed first, so an id unknown to decode reaches invalidDecode before this
        // when, and lang_info falls to the empty-map branch.
        val decode = decode(methodId)
        return when(methodId) {
            toMethodId("lang_configure") -> DecodeField(decode, mapOf(
                Pair("locale", ProtobufString())
            ))

            else -> { DecodeField(decode, emptyMap()) }
        }
    }


    override fun decodeResponse(methodId: Int, responseBytes: ByteArray)= when(methodId) {
        toMethodId("lang_info") -> {gson.toJson(BosLanguageRpc.LanguageInfoResponse.parseFrom(responseBytes))}
        // lang_configure returns no message, so its bytes go to parseEmptyResponse.
        toMethodId("lang_configure") -> {parseEmptyResponse(responseBytes)}
        else -> {invalidDecode(methodId)}
    }
}
