/*
 * Writes a LanguageInfoResponse as a JSON object holding the current locale code and a flat array
 * of the available language codes.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosLanguageRpc.LanguageInfoResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class LanguageInfoResponseSerializer: JsonSerializer<LanguageInfoResponse> {

    override fun serialize(src: LanguageInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        // A null src or locale writes a JSON null here instead of dropping the key.
        jsonObject.addProperty("locale", src?.locale?.code)


        val languages = src?.languagesList
        val jsonArray = JsonArray()
        languages?.takeIf { it.isNotEmpty() }?.forEach {
            jsonArray.add(it.code)
        }

        // The array is always added, so a response with no languages yields "languagesList": [].
        jsonObject.add("languagesList", jsonArray)

        return jsonObject
    }
}
