/*
 * Parcelable singleton VoiceLanguageSource whose parcel holds only the int 0x01; its CREATOR is
 * built from ParcelCreator(21).
 */
package app.fota4

import android.os.Parcel
import android.os.Parcelable
import app.dialog2.DialogResultCreator as ParcelCreator

internal object DelayedRestart : VoiceLanguageSource {
    @JvmField
    val CREATOR: Parcelable.Creator<DelayedRestart> = ParcelCreator(21) as Parcelable.Creator<DelayedRestart>

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(0x01)
    }
}
