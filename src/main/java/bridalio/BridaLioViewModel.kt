package bridalio

import kotlinx.coroutines.flow.MutableStateFlow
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
    val useCase: FotaBatteryCheck
) : BaseViewModel() {

    /** True while the headset's battery is too low for an update (the intro waits for charging). */
    val loading = MutableStateFlow(false)

    init {
        launch {
            // Device data and status updates are merged, mapped, retried on error and collected in this scope.
            merge(
                flow { emit(repositoryHolder.repository.getBatteryStatus()) },
                tool.observe()
            )
                .map { level -> useCase.isLow(level) }
                .retryWhen { cause, attempt -> RetryOnErrorJob(RetryOnErrorJob.Type.REPOSITORY_ERROR)(this, cause, attempt) }
                .onEach { isLow -> loading.value = isLow }
                .launchIn(this@BridaLioViewModel)
        }
    }

    /** Reads the battery level again (the intro's retry button). */
    fun onRetry() {
        launch { loading.value = useCase.isLow(repositoryHolder.repository.getBatteryStatus()) }
    }
}
