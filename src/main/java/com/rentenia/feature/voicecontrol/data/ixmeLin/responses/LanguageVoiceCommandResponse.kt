/*
 * Describes one voice command: the command string, its phrases, and an optional prompt flag and UI
 * text that both default to null.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class LanguageVoiceCommandResponse(
    val command: String,
    val phrases: List<String>,
    val prompt: Boolean? = null,
    val uiText: String? = null,
) : Parcelable
