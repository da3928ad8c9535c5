package app.dispatch8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.device4.DeviceHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class SharedProfileViewModel(private val preferencesStore: DeviceHolder) : ViewModel() {

    /**
     * No replay and no buffer, so events emitted while nothing collects are lost.
     */
    val sharedEvents = MutableSharedFlow<Unit>()

    val events: SharedFlow<Unit> = sharedEvents

    /**
     * Each call starts a separate emission, which is cancelled if the view model is cleared first.
     */
    fun launchEmit(): Job = viewModelScope.launch {
        EventEmitCoroutine()
    }

    companion object {
        val factory = viewModelFactory {
            initializer {
                ViewModelInitializer.SHARED_PROFILE(this) as SharedProfileViewModel
            }
        }
    }

}
