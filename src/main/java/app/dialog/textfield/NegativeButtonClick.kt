/*
 * The negative-button result, which carries the text entered in the dialog. Only that one string
 * is written to the parcel, and it declares no special contents.
 */
package app.dialog.textfield

import android.os.Parcel
import android.os.Parcelable
import app.dialog2.DialogResultCreator as ParcelCreator

data class NegativeButtonClick(
    val textFieldValue: String
) : BaseParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textFieldValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NegativeButtonClick> = ParcelCreator(13) as Parcelable.Creator<NegativeButtonClick>
    }
}
