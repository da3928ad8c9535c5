/*
 * Log session metadata with three nullable strings: location, mode and notes. It is
 * JSON-serializable through Moshi and parcelled by hand.
 */
package com.rentenia.earbuds.presentation.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class LogSession(
    var location: String? = "",
    var mode: String? = "",
    var notes: String? = ""
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them. Reordering either side would
     * swap fields. Nulls are accepted, since each field is nullable.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
        dest.writeString(mode)
        dest.writeString(notes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogSession> = object : Parcelable.Creator<LogSession> {
            override fun createFromParcel(source: Parcel): LogSession = LogSession(source)

            override fun newArray(size: Int): Array<LogSession?> = arrayOfNulls(size)
        }
    }
}
