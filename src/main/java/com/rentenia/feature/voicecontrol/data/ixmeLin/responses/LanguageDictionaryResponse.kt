/*
 * Holds a whitelist and a blacklist of strings, read from JSON through Moshi and passable between
 * Android components as a Parcelable.
 */
package com.rentenia.feature.voicecontrol.data.ixmeLin.responses

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class LanguageDictionaryResponse(
    val whitelist: List<String>,
    val blacklist: List<String>,
) : Parcelable
