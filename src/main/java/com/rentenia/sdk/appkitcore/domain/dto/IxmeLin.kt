package com.rentenia.sdk.appkitcore.domain.dto

/** One voice-control pack of the manifest: its language, version and model/config locations. */
data class IxmeLin(
    val language: VoiceLanguage,
    val wakeWordsModelUrl: String,
    val keyWordsModelUrl: String,
    val configurationUrl: String,
    val version: VoiceVersion,
    val promptsOnlyRemark: String?,
)
