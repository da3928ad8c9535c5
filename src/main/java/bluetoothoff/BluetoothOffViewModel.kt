/*
 * Exposes Bluetooth connection state to the off screen in two forms: the injected LiveData itself,
 * and a StateFlow that reports whether Bluetooth is off.
 */
package bluetoothoff

import bluetooth.BluetoothConnectionLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui4.BaseViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BluetoothOffViewModel @Inject constructor(bluetoothConnectionLiveData: BluetoothConnectionLiveData) :
    BaseViewModel() {

        /**
         * This is the same instance the screen observes, where it starts from false until the
         * LiveData first emits.
         */
        val bluetoothConnection: BluetoothConnectionLiveData = bluetoothConnectionLiveData

        /** True while Bluetooth is off (also before the first reading). */
        val bluetoothStateIsOff: StateFlow<Boolean> = bluetoothConnection.asFlow()
            .map { on -> on != true }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

}
