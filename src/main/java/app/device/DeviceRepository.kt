package app.device

import app.rentenia.session.DeviceSessionManager
import com.rentenia.sdk.android.Rentenia

/**
 * The device session manager as the scan steps use it (app.scan.ScanStepFunction): the SDK client
 * that starts a found headset. (Not the app kit's app.rentenia.session.DeviceRepository.)
 */
typealias DeviceRepository = DeviceSessionManager

/** The SDK client that starts devices. */
val DeviceRepository.deviceProvider: Rentenia
    get() = rentenia
