package bridalio

import com.rentenia.earbuds.presentation.fota.FotaDetails
import kotlin.coroutines.Continuation

/**
 * The update intro's step on each battery reading of its view model (whether the battery is too
 * low): a low battery keeps the intro waiting (loading); otherwise it goes on to the FOTA screen
 * with the update details it was opened with. [completion] is not used.
 */
class FotaStateHandler(private val viewModel: BridaLioViewModel, private val completion: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLow: Boolean) {
        viewModel.loading.value = isLow
        if (!isLow) viewModel.navigation.send(OpenFota(viewModel.savedState.get<FotaDetails>("details")!!))
    }
}
