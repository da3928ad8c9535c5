package tuning

import androidx.lifecycle.ViewModel
import container.MimiSdkContainer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The sound-processing view model of the PTT results view (its own view model store). */
internal class ProcessingViewModel : ViewModel() {

    /**
     * Whether the running processing session has processing on (its enabled parameter), false while
     * no session runs; each change once. The PTT results view shows it on its comparison switch
     * (PTTResultsView.onPttEvent, collected by app.profile.ptt.collectPttResults).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val events: Flow<Boolean> = MimiSdkContainer.instance.getService().sessions.state
        .flatMapLatest { session ->
            session?.enabled?.state?.map { it.value == true } ?: flowOf(false)
        }
        .distinctUntilChanged()
}
