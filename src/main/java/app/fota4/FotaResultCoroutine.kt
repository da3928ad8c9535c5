package app.fota4

import androidx.navigation.fragment.findNavController
import app.update.DebugLogKeys
import extensions.requireValue
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.fota.FotaFragment

suspend fun FotaResultCoroutine(fragment: FotaFragment) {
    // fails if the result contract has not been initialized
    fragment.coordinator
    val navController = fragment.findNavController()
    val initiator = fragment.detailsState.details.initiator
    // The key is the initiator from the args, so each caller finds its own "back_from_fota"
    // result.
    navController.currentBackStackEntry?.savedStateHandle?.set(
        initiator,
        "back_from_fota"
    )

    fragment.fotaViewModel.appStateRepository.update(FotaLambdas(7))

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
