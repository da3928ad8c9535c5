package bridalio

import androidx.lifecycle.Y_2
import app.dashboard.RetryOnErrorJob
import app.device.DeviceRepositoryHolder
import app.dispatch3.TaggedDelegate
import app.flow.ValueFlow
import app.inject.MapKey
import app.profile.cards.CardsFlow
import app.ui4.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

@HiltViewModel
class BridaLioViewModel @Inject constructor(
    repositoryHolder: DeviceRepositoryHolder,
    tool: TaggedDelegate,
    val savedState: MapKey
) : BaseViewModel() {

    val uiState = Y_2(BridaLioState())

    init {
        launch {
            // Device data and status updates are merged, mapped, retried on error and collected in this scope.
            CardsFlow(
                merge(
                    ValueFlow(repositoryHolder.device.fetch(), 5),
                    tool.createStatusObservable()
                ),
                this@BridaLioViewModel,
                3
            )
                .retryWhen(RetryOnErrorJob(4, null, 1))
                .onEach(FotaStateHandler(this@BridaLioViewModel, null))
                .launchIn(this@BridaLioViewModel)
        }
    }
}
