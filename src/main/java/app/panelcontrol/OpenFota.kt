/*
 * Navigation directions to the R.id.fota destination, carrying one FotaDetails under the key
 * "details". arguments builds a new Bundle on each read. It stores details as a Parcelable if
 * FotaDetails implements that interface, otherwise as a Serializable. If FotaDetails implements
 * neither, it throws UnsupportedOperationException.
 */
package app.panelcontrol

import androidx.navigation.NavDirections as F_2
import android.os.Bundle
import android.os.Parcelable
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaDetails
import java.io.Serializable

data class OpenFota(val details: FotaDetails) : F_2 {

   // Navigation arguments
   override val arguments: Bundle get() {
      val bundle = Bundle()
      val type = FotaDetails::class.java
      // The check is made on the declared class, not on the instance, so every OpenFota takes the
      // same branch.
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
      return R.id.fota
   }
}
