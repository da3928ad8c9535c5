package com.rentenia.sdk.appkitcore.domain.dto

/** The firmware of one language: the full image and, when present, the language pack alone. */
data class ManifestFirmware(
    val language: String,
    val firmwareUrl: String,
    val languageUrl: String?,
    val voicePacks: List<ManifestFirmwareVoice>,
)
