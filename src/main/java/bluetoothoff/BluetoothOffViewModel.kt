package bluetoothoff

import bluetooth.BluetoothConnectionLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui4.BaseViewModel

@HiltViewModel
class BluetoothOffViewModel @Inject constructor(bluetoothConnectionLiveData: BluetoothConnectionLiveData) :
    BaseViewModel() {

        /**
         * Passes the injected LiveData through unchanged so the screen can observe connection
         * state.
         */
        val bluetoothConnection: BluetoothConnectionLiveData = bluetoothConnectionLiveData

}
