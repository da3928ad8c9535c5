package com.rentenia.earbuds.domain.useCases.connection

/**
 * The name the view models and the FOTA dependencies give the "is the headset fully connected"
 * use case over the app kit's device repository.
 */
typealias ConnectionStatusProvider = CheckIfBluetoothDeviceIsFullyConnectedUseCase
