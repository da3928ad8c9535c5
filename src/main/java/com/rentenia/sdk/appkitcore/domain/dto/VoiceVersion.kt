package com.rentenia.sdk.appkitcore.domain.dto

/** Version of a voice-control pack, as named in the manifest. */
data class VoiceVersion(val version: String)
