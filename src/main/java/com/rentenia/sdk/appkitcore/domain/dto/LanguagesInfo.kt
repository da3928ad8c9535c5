package com.rentenia.sdk.appkitcore.domain.dto

/** The device's current firmware language and every language it can be switched to. */
data class LanguagesInfo(
    val currentLanguage: String,
    val allLanguages: List<LanguageInfo>,
)
