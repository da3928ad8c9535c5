package com.rentenia.sdk.appkitcore.domain.dto

/** A voice-control language, by its name as the manifest and the device report it (e.g. "en-US"). */
data class VoiceLanguage(val name: String)
