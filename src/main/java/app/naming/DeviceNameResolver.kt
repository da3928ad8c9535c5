/*
 * Picks the name a found headset is shown under, according to the build's brand type. One brand's
 * table is keyed by enum ordinal and another's by enum constant, and a third brand names only the
 * three Hydrabuds models. The companion tables are static and give null for any model they do not
 * name.
 */
package app.naming

import android.bluetooth.BluetoothDevice
import app.build.AppConfig
import brands.BrandChecks
import rentenia.device.DeviceModel2 as DeviceModel
import rentenia.device.DeviceModelResolver

/**
 * Gives a found headset the display name of the build's brand (the role of the R8-merged
 * app.device4.DeviceHolder kind 14, on its own): brands with their own model names use them, any
 * other build (or a model without a brand name) shows the Bluetooth device name.
 */
class DeviceNameResolver(
    @JvmField val appConfig: AppConfig,
    @JvmField val deviceModelResolver: DeviceModelResolver,
) {

    fun getDeviceDisplayName(deviceModel: DeviceModel, bluetoothDevice: BluetoothDevice): String? {
        // The brand type is read again on every call, so each lookup uses the value AppConfig
        // holds at that moment.
        val variant = appConfig.brandBuildType
        // The checks run in this order and the first one that is true wins, so a variant matched
        // by more than one check gets the earlier branch's names.
        val name: String? = if (BrandChecks.isPrimaryBrand(variant)) {
            getModelNameByOrdinal(deviceModel)
        } else if (BrandChecks.isSecondaryBrand(variant)) {
            // Only the Hydrabuds models get a name here; for example GRIND gives null and falls
            // through to the Bluetooth name.
            when (deviceModel) {
                DeviceModel.HYDRABUDS -> "Hydrabuds"
                DeviceModel.HYDRABUDS_SPORT -> "Hydrabuds Sport"
                DeviceModel.HYDRABUDS_ANC -> "Hydrabuds ANC"
                else -> null
            }
        } else if (BrandChecks.isPartnerBrand(variant)) {
            getDeviceModelName(deviceModel)
        } else {
            bluetoothDevice.name
        }
        // BluetoothDevice.getName can itself return null, so the result may still be null.
        return name ?: bluetoothDevice.name
    }

    companion object {

        @JvmStatic
        fun getDeviceModelName(deviceModel: DeviceModel): String? = when (deviceModel) {
            DeviceModel.GRIND -> "Grind"
            DeviceModel.GRIND_FUEL -> "Grind Fuel"
            DeviceModel.PUSH_ACTIVE -> "Push Active"
            DeviceModel.CHP200 -> "Crusher ANC 2"
            DeviceModel.T70 -> "Rail"
            DeviceModel.T80_PLUS -> "Rail ANC"
            DeviceModel.DEMO_QCC5181Rdp -> "Qualcomm InEar"
            DeviceModel.HYDRABUDS -> "Hydrabuds"
            DeviceModel.HYDRABUDS_SPORT -> "Hydrabuds Sport"
            DeviceModel.HYDRABUDS_ANC -> "Hydrabuds ANC"
            DeviceModel.T10 -> "EAR Micro/Norvale"
            else -> null
        }

        @JvmStatic
        fun getModelNameByOrdinal(deviceModel: DeviceModel): String? = when (deviceModel.ordinal) {
            6 -> "Method 360 ANC"
            0 -> "Grind"
            1 -> "Grind Fuel"
            2 -> "Push Active"
            3 -> "Crusher ANC 2"
            5 -> "Rail"
            4 -> "Rail ANC"
            else -> null
        }
    }
}
