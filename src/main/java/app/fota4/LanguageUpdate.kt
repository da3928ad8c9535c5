/*
 * Parcelable VoiceLanguageSource carrying a language string, its only parcel content.
 * FotaProgressHandler checks for this type to report language-install analytics instead of
 * firmware results.
 */
package app.fota4

import android.os.Parcel
import android.os.Parcelable
import app.dialog2.DialogResultCreator as ParcelCreator

data class LanguageUpdate(val language: String) : VoiceLanguageSource {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageUpdate> = ParcelCreator(22) as Parcelable.Creator<LanguageUpdate>
    }
}
