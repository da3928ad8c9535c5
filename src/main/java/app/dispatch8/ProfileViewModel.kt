/*
 * Holds profile navigation state: when created, it launches a collector that maps the preference
 * flag to screens and sends them into a one-slot channel, which is read back as the destination
 * flow. Instances come from ViewModelInitializer.PROFILE through the factory, and collection stops
 * when viewModelScope is cancelled on clearing.
 */
package app.dispatch8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.ConfigurationProvider
import app.device4.ProfilePreferencesHolder as DeviceHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class ProfileViewModel(val preferencesStore: DeviceHolder) : ViewModel() {

    val logDisabled = ConfigurationProvider.configuration.settings.logDisabled

    /**
     * Channel with a buffer of one element; its contents are exposed through [destination].
     * */
    val events = Channel<Any>(1)

    /**
     * Each screen reaches one collector only, and a value that is not a screen would fail the
     * cast.
     */
    val destination: kotlinx.coroutines.flow.Flow<profileroot.ProfileScreen> = events.receiveAsFlow().map { it as profileroot.ProfileScreen }

    companion object {
        val factory = viewModelFactory {
            initializer {
                ViewModelInitializer.PROFILE(this) as ProfileViewModel
            }
        }
    }

    init {
        viewModelScope.launch {
            ProfileStateCollector()
        }
    }
}
