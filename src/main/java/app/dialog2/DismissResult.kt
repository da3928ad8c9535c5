/*
 * Stateless singleton emitted on the basic dialog's dismiss path; its parcel form is a single int
 * and carries no fields.
 */
package app.dialog2

import android.os.Parcel
import android.os.Parcelable

object DismissResult : DeviceInfoContinuation {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<DismissResult> = DialogResultCreator(1) as Parcelable.Creator<DismissResult>

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
