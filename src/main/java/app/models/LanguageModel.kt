/*
 * Immutable language entry with optional remark, selection flag, version and url.
 */
package app.models

data class LanguageModel(
    val name: String,
    val remark: String?,
    val isSelected: Boolean,
    val version: String,
    val url: String,
)
