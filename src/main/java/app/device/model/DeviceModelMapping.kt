package app.device.model

import com.rentenia.sdk.android.api.model.config.DeviceModel
import rentenia.device.DeviceModel2

/**
 * The app's model for an SDK device model: the first known model that lists one of the names the
 * SDK model advertises; UNKNOWN for a model the app does not know.
 */
fun mapDeviceModel(model: DeviceModel): DeviceModel2 =
    DeviceModel2.values().firstOrNull { known -> model.modelNames.any { it in known.names } } ?: DeviceModel2.UNKNOWN
