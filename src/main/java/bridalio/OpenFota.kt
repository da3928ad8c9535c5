/*
 * Navigation action to R.id.action_openFota that packs its FotaDetails into a Bundle under
 * "details".
 */
package bridalio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails
import java.io.Serializable

data class OpenFota(
    val details: FotaDetails,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_openFota

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // Builds a new Bundle on every read of arguments.
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable. A type implementing neither throws on every read.
            if (Parcelable::class.java.isAssignableFrom(FotaDetails::class.java)) {
                result.putParcelable("details", this.details as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FotaDetails::class.java)) {
                result.putSerializable("details", this.details as Serializable)
            } else {
                throw UnsupportedOperationException(FotaDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
