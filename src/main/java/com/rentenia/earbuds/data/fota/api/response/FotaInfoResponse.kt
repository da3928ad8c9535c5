/*
 * Holds a version string and package URL; Moshi gets a generated JSON adapter for it, and Android
 * can pass it between components as a Parcelable.
 */
package com.rentenia.earbuds.data.fota.api.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class FotaInfoResponse(
    val version: String,
    val packageUrl: String,
) : Parcelable
