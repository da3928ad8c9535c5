package app.dialog.args

import android.os.Parcel
import android.os.Parcelable
import app.dialog2.DialogResultCreator as ParcelCreator

/**
 * A stateless singleton with no file descriptors, so describeContents always reports 0.
 */
object NoOpParcelable : Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<NoOpParcelable> = ParcelCreator(8) as Parcelable.Creator<NoOpParcelable>

    override fun describeContents(): Int = 0

    // The instance carries no state; only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
