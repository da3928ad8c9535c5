package app.dispatch8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.device4.ProfilePreferencesHolder as DeviceHolder
import io.mimi.sdk.profile.repository.ProfilePreferencesStoreImpl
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

    /**
     * Hides the test-issues card for the result with [timestamp] (the result shown when the user
     * dismissed it) by storing it as the last hidden one; a later result shows the card again.
     */
    /** The profile preferences this view model writes (ViewModelFactoryProvider kind 18 reads them so). */
    val repository: app.auth3.ProfilePreferencesAccess
        get() = app.auth3.ProfilePreferencesAccess(preferencesStore.first as ProfilePreferencesStoreImpl)

    fun dismissIssues(timestamp: Long?) {
        (preferencesStore.first as ProfilePreferencesStoreImpl).lastHiddenTestResultIssuesTimestamp = timestamp
    }

    companion object {
        val factory = viewModelFactory {
            initializer {
                ViewModelInitializer.SHARED_PROFILE(this) as SharedProfileViewModel
            }
        }
    }

}
