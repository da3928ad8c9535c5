package app.dialog2

import android.os.Parcel
import android.os.Parcelable
import app.dialog.args.NoOpParcelable
import app.dialog.textfield.NegativeButtonClick
import app.dialog.textfield.PositiveButtonClick
import app.fota4.DelayedRestart
import app.fota4.ImmediateRestart
import app.fota4.LanguageUpdate

/**
 * The dialog-result and restart-choice role of the R8-merged ParcelCreator: the same ids, for the
 * results a dialog hands back (confirm, dismiss, no-op, text field buttons) and the firmware
 * update's restart choices. Each branch reads exactly what the type's writeToParcel writes.
 * The merged class stays out of the build; these types point here.
 */
@Suppress("UNCHECKED_CAST")
class DialogResultCreator(val jsFactoryId: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        return when (jsFactoryId) {
            // The singletons write one int, which is read and discarded to keep the parcel
            // position aligned; the shared instance is returned.
            0 -> {
                source.readInt()
                ConfirmResult
            }
            1 -> {
                source.readInt()
                DismissResult
            }
            8 -> {
                source.readInt()
                NoOpParcelable
            }
            13 -> NegativeButtonClick(source.readString()!!)
            14 -> PositiveButtonClick(source.readString()!!)
            20 -> {
                source.readInt()
                ImmediateRestart
            }
            21 -> {
                source.readInt()
                DelayedRestart
            }
            22 -> LanguageUpdate(source.readString()!!)
            else -> throw IllegalArgumentException("No parcel type for id $jsFactoryId")
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        return when (jsFactoryId) {
            0 -> arrayOfNulls<ConfirmResult>(size)
            1 -> arrayOfNulls<DismissResult>(size)
            8 -> arrayOfNulls<NoOpParcelable>(size)
            13 -> arrayOfNulls<NegativeButtonClick>(size)
            14 -> arrayOfNulls<PositiveButtonClick>(size)
            20 -> arrayOfNulls<ImmediateRestart>(size)
            21 -> arrayOfNulls<DelayedRestart>(size)
            22 -> arrayOfNulls<LanguageUpdate>(size)
            else -> throw IllegalArgumentException("No parcel type for id $jsFactoryId")
        } as Array<Any?>
    }
}
