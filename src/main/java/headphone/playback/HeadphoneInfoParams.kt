@file:JvmName("HeadphoneInfoParams")

package headphone.playback

import com.rentenia.sdk.android.api.model.device.DeviceInfo

/**
 * Analytics parameters describing the connected headphone, keyed by [HeadphoneInfoKey]
 * parameter names (APP_STATE is added by the sender).
 */
fun headphoneInfoParameters(info: DeviceInfo, productId: String, brand: String): Map<String, String> =
    linkedMapOf(
        HeadphoneInfoKey.BRAND.parameterName to brand,
        HeadphoneInfoKey.FW_VERSION.parameterName to info.firmwareVersion,
        HeadphoneInfoKey.FW_REVISION.parameterName to info.revision,
        HeadphoneInfoKey.MANUFACTURER.parameterName to info.manufacturer,
        HeadphoneInfoKey.NAME.parameterName to info.model,
        HeadphoneInfoKey.MODEL_NUM.parameterName to info.mn,
        HeadphoneInfoKey.SERIAL_NUM_PARTNER.parameterName to info.snPartner,
        HeadphoneInfoKey.SERIAL_NUM_AGENT.parameterName to info.snAgent,
        HeadphoneInfoKey.MODEL_ID.parameterName to productId,
    )
