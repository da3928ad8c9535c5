/*
 * Stateless singleton emitted on the basic dialog's confirm path; its parcel form is a single int
 * and carries no fields.
 */
package app.dialog2

import android.os.Parcel
import android.os.Parcelable

object ConfirmResult : DeviceInfoContinuation {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ConfirmResult> = DialogResultCreator(0) as Parcelable.Creator<ConfirmResult>

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
