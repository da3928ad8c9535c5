package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The hearing ID card's own requests: a tap on its cloud icon asks for the hearing-ID cloud info,
 * which the card collects from [cloudInfoRequests] to show it (the connect-device sheet).
 */
internal class HearingIdViewModel : ViewModel() {

    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val cloudInfoRequests: SharedFlow<Unit> = requests.asSharedFlow()

    fun openCloudInfo() {
        requests.tryEmit(Unit)
    }
}
