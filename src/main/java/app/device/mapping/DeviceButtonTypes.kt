package app.device.mapping

import com.galvozo.devicemanager.data.DeviceButtonType
import com.rentenia.sdk.android.api.model.ui.Key

/**
 * The SDK key of a Galvozo button type. [isEdrVoiceEnabled] is the button plug-in's flag, set for
 * over-ear headphones: their function button is the centre one between the volume buttons
 * ([Key.CENTR]); earbuds have the single [Key.POWER] key the SDK gives earbud buttons. The volume
 * buttons are the upper and lower keys. A button type the device does not report (UNKNOWN) counts
 * as the function button. No line of the tree shows this table: it is read from the SDK's earbud
 * defaults (Key.POWER) and the three keys TouchControls draws for a headset.
 */
fun DeviceButtonType.toKey(isEdrVoiceEnabled: Boolean): Key = when (this) {
    DeviceButtonType.VOLUME_UP -> Key.UPPER
    DeviceButtonType.VOLUME_DOWN -> Key.LOWER
    DeviceButtonType.FUNCTION,
    DeviceButtonType.UNKNOWN -> if (isEdrVoiceEnabled) Key.CENTR else Key.POWER
}
