package bridalio

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import channel.EventChannel
import app.dashboard.RetryOnErrorJob
import app.device.DeviceRepositoryHolder
import app.dispatch3.TaggedDelegate
import app.dashboard.observe
import com.rentenia.earbuds.domain.useCases.fota.FotaBatteryCheck
import kotlinx.coroutines.flow.flow
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

@HiltViewModel
class BridaLioViewModel @Inject constructor(
    private val repositoryHolder: DeviceRepositoryHolder,
    tool: TaggedDelegate,
    val useCase: FotaBatteryCheck,
    val savedState: SavedStateHandle
) : BaseViewModel() {

    /** True while the headset's battery is too low for an update (the intro waits for charging). */
    val loading = MutableStateFlow(false)

    /** Where the intro goes next (the FOTA screen), once. */
    val navigation = EventChannel<NavDirections>()

    init {
        launch {
            // Device data and status updates are merged, mapped, retried on error and collected in this scope.
            merge(
                flow { emit(repositoryHolder.repository.getBatteryStatus()) },
                tool.observe()
            )
                .map { level -> useCase.isLow(level) }
                .retryWhen { cause, attempt -> RetryOnErrorJob(RetryOnErrorJob.Type.REPOSITORY_ERROR)(this, cause, attempt) }
                .onEach(FotaStateHandler(this@BridaLioViewModel, null))
                .launchIn(this@BridaLioViewModel)
        }
    }

    /** Reads the battery level again (the intro's retry button). */
    fun onRetry() {
        launch { FotaStateHandler(this@BridaLioViewModel, null)(useCase.isLow(repositoryHolder.repository.getBatteryStatus())) }
    }
}
