package com.rentenia.sdk.appkitcore.domain.dto

/** A firmware build for one voice of a language. */
data class ManifestFirmwareVoice(
    val voice: String,
    val firmwareUrl: String,
    val languagePackUrl: String,
)
