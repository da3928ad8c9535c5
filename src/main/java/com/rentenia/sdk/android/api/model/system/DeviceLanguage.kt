package com.rentenia.sdk.android.api.model.system

/**
 * The headset's prompt language and the language packs installed on it.
 */
class DeviceLanguage(val language: String) {

    var packs: List<String> = emptyList()

    override fun equals(other: Any?): Boolean =
        other is DeviceLanguage && language == other.language && packs == other.packs

    override fun hashCode(): Int = 31 * language.hashCode() + packs.hashCode()

    override fun toString(): String = "DeviceLanguage(language=$language, packs=$packs)"
}
