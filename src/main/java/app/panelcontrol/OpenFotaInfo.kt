/*
 * Navigation directions to the R.id.fotaInfo destination, carrying one FotaDetails under the key
 * "details". Each read of arguments builds a fresh Bundle. It puts details as a Parcelable when
 * FotaDetails implements that interface, else as a Serializable, and throws
 * UnsupportedOperationException when neither applies.
 */
package app.panelcontrol

import androidx.navigation.NavDirections as F_2
import android.os.Bundle
import android.os.Parcelable
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails
import java.io.Serializable

data class OpenFotaInfo(
   val details: FotaDetails
) : F_2 {

   // Navigation arguments
   override val arguments: Bundle get() {
      val bundle = Bundle()
      val type = FotaDetails::class.java
      // Parcelable is tested first, so a class that implements both interfaces is stored as a
      // Parcelable.
      val parcelable = Parcelable::class.java.isAssignableFrom(FotaDetails::class.java)
      if (parcelable) {
         val details = this.details
         bundle.putParcelable("details", details as Parcelable)
      } else {
         val serializable: Boolean = Serializable::class.java.isAssignableFrom(FotaDetails::class.java)
         if (serializable) {
            val details2 = this.details
            bundle.putSerializable("details", details2 as Serializable)
         } else {
            throw UnsupportedOperationException(type.name + " must implement Parcelable or Serializable or must be an Enum.")
         }
      }
      return bundle
   }

   // Navigation target id
   override val actionId: Int get() {
      return R.id.fotaInfo
   }
}
