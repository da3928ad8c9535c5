/*
 * Action to open a language update, carrying its version, download url, optional remark and
 * initiator.
 */
package app.dashboard

import app.levels.ParcelableLevel

internal data class OpenLanguageUpdate(
    val language: String,
    val version: String,
    val url: String,
    val remark: String?,
    val initiator: ParcelableLevel,
) : Action2
