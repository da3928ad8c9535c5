/*
 * Hilt-injected view model whose only job is to expose the injected BluetoothConnectionLiveData
 * for observers; it adds no logic.
 */
package app.scanning.viewmodels

import app.ui4.BaseViewModel

import bluetooth.BluetoothConnectionLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class BluetoothConnectionViewModel @Inject constructor(val bluetoothConnectionLiveData: BluetoothConnectionLiveData) :
    BaseViewModel() {
}
