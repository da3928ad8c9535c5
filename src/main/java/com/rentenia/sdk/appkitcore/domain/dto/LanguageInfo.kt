package com.rentenia.sdk.appkitcore.domain.dto

/** A language the device can be switched to, with an optional remark and its firmware URL. */
data class LanguageInfo(
    val language: String,
    val remark: String?,
    val url: String?,
)
