/*
 * Bundles an update's type, download url, version and initiating level into one Parcelable value
 * that can travel in a Bundle.
 */
package com.rentenia.earbuds.presentation.fota

import android.os.Parcelable
import androidx.annotation.Keep
import app.fota4.VoiceLanguageSource as FotaType
import kotlinx.parcelize.Parcelize
import app.levels.ParcelableLevel

@Parcelize
@Keep
data class FotaDetails(
    val type: FotaType,
    val url: String,
    val version: String,
    val initiator: ParcelableLevel
) : Parcelable
