package app.fota4

import androidx.navigation.fragment.findNavController
import app.update.DebugLogKeys
import app.levels.ParcelableLevelId
import fota.FotaScreenResult
import extensions.requireValue
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaFragment

suspend fun FotaResultCoroutine(fragment: FotaFragment) {
    // fails if the result contract has not been initialized
    fragment.coordinator
    val navController = fragment.findNavController()
    val initiator = fragment.detailsState.details.initiator
    // The "back_from_fota" result (read by PanelControlFragment) redirects to the feature that
    // started the update, if a feature did; otherwise it reports success.
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "back_from_fota",
        if (initiator is ParcelableLevelId) FotaScreenResult.Redirect(initiator.id) else FotaScreenResult.Success
    )

    fragment.fotaViewModel.appStateRepository.update(FotaAppState.idle)

    fragment.updateViewModel.apply {
        stateFlow.value = DebugLogKeys

        homeState.value = homeState.requireValue().copy(
            availableFota = null,
            requiredFota = null
        )


        // Reconnects only after the home state no longer reports an available or required update.
        connectToDevice(true)

    }

    // Pops the dashboard destination too, because inclusive is true.
    fragment.findNavController().popBackStack(R.id.dashboard, true)
}
