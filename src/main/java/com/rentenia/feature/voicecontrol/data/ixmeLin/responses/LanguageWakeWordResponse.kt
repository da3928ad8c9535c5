/*
 * Describes a wake word with its type, phrases, supported command strings, confidence level and UI
 * text; only prompt is optional and defaults to null.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class LanguageWakeWordResponse(
    val wwType: String,
    val wakeWord: String,
    val phrases: List<String>,
    val prompt: Boolean? = null,
    val supportedCommands: List<String>,
    val confidenceLevel: Double,
    val uiText: String,
) : Parcelable
