package app.bluetooth

/**
 * Posted on the experience events when an experience picked a firmware language (a
 * LanguageSelected from the experience library): the language, the firmware it comes with, that
 * firmware's version, and the language's remark.
 */
data class LanguageUpdate(
    val language: String,
    val firmware: String,
    val version: String,
    val remark: String?,
)
