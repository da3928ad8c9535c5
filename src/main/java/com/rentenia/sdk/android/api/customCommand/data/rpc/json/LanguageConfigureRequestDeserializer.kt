/*
 * Turns the "locale" string of a JSON object into a LanguageConfigureRequest by wrapping it in a
 * LanguageLocale message whose only set field is code.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosLanguageRpc.LanguageConfigureRequest
import com.rentenia.sdk.android.protobuf.BosLanguageRpc.LanguageLocale
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class LanguageConfigureRequestDeserializer: JsonDeserializer<LanguageConfigureRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LanguageConfigureRequest {
        val builder = LanguageConfigureRequest.newBuilder()

        json?.let {
            val jsonObject = it.asJsonObject
            // Example: {"locale": "fr"} yields a request whose locale.code is "fr", and without
            // the key the locale field stays unset.
            if (jsonObject.has("locale")) builder.locale = LanguageLocale.newBuilder().setCode(jsonObject["locale"].asString).build()
        }

        return builder.build()
    }

}
