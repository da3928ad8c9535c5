/*
 * Starts the firmware download from the fragment's details when a network is available; otherwise
 * it navigates to another destination and does not download.
 */
package app.fota4

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import app.util4.isNetworkAvailable
import app.util4.safeNavigate
import com.rentenia.earbuds.presentation.fota.FotaFragment

suspend fun FotaDownloadCoroutine(fragment: FotaFragment) {
    val context: Context = fragment.requireContext()
    val isInternetConnected = isNetworkAvailable(context)

    if (isInternetConnected) {
        // type, url and version are read from the details object in scope.
        with(fragment.detailsState.details) {
            fragment.fotaViewModel.startDownload(type, url, version)
        }
    } else {
        fragment.safeNavigate(ActionOnlyNavDirections(2131363113))
    }
}
