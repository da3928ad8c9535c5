/*
 * Turns a device battery reading into UI item states, paired with an optional charging-case state.
 * createGaltetoState picks a speaker, headset or earbuds shape from the primary-device flag and
 * the device info. It scales each percent level to a 0–1 fraction and asks averageEstimate for a
 * remaining-time figure for each item. averageEstimate picks an estimator by model name and
 * averages its media and telephony hours as minutes.
 */
package app.battery4

import app.auth3.BatteryTimePredictor
import app.media3.AppHelper
import app.bluetooth.scan.sizeOf
import app.logging.Logger2
import rentenia.device.DeviceModel2 as DeviceModel
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import app.levels.BatteryLevel
import app.levels.DualLevel
import app.levels.SingleLevel
import device.battery.AppKitDeviceInfo

object BatteryStateMapper {
    fun createGaltetoState(
        batteryLevel: BatteryLevel,
        isPrimaryDeviceBuds: Boolean,
        appKitDeviceInfo: AppKitDeviceInfo?
    ): Pair<GaltetoItemTypeState?, GaltetoItemState?> {
        // Only a SingleLevel carries this value; any other reading falls back to -1, which becomes
        // -0.01 after the division by 100 below.
        var leftOrGaltetoBattery = ((batteryLevel as? SingleLevel)?.level ?: -1).toFloat()
        val totalBattery = batteryLevel.sizeOf().toFloat()
        // Only evaluated for speaker and headset devices
        val speaker by lazy {
            GaltetoItemState(
                leftOrGaltetoBattery / 100f,
                averageEstimate(
                    BatteryStatus(single = totalBattery.toInt()),
                    appKitDeviceInfo
                )
            )
        }

        // Speaker is tested before headset because a buds-primary device can also be a speaker;
        // both single-device branches return a null case state.
        return if (isPrimaryDeviceBuds && appKitDeviceInfo?.isSpeaker == true) {
            GaltetoItemTypeState.Speaker(speaker) to null
        } else if (isPrimaryDeviceBuds) {
            GaltetoItemTypeState.Headset(speaker) to null
        } else {
            val left =
                GaltetoItemState(
                    totalBattery / 100f,
                    averageEstimate(
                        BatteryStatus(left = totalBattery.toInt()),
                        appKitDeviceInfo
                    )
                )
            // The right level and its estimate input both read DualLevel.rightLevel, and both
            // default to -1 for a reading that is not dual.
            val rightBattery = ((batteryLevel as? DualLevel)?.rightLevel ?: -1).toFloat()
            val right = GaltetoItemState(
                rightBattery / 100f,
                averageEstimate(
                    BatteryStatus(right = (batteryLevel as? DualLevel)?.rightLevel ?: -1),
                    appKitDeviceInfo
                )
            )
            // The second element of the pair is the charging case's state, null where the
            // earbuds report no case level.
            val caseLevel = (batteryLevel as? DualLevel)?.caseLevel ?: -1
            // The case state always gets an estimate of 0; a case level of 55, for example, gives
            // a fraction of 0.55.
            GaltetoItemTypeState.Earbuds(left, right) to
                (if (caseLevel >= 0) GaltetoItemState(caseLevel / 100f, 0) else null)
        }
    }

    fun averageEstimate(
        batteryStatus: BatteryStatus,
        appKitDeviceInfo: AppKitDeviceInfo?
    ): Int {
        // Without device info there is no model name, so no estimate is attempted and 0 is
        // returned as the time.
        if (appKitDeviceInfo == null) return 0
        val modelName = appKitDeviceInfo.model
        return try {
            val estimator = if (DeviceModel.BRUSSELS.names.contains(modelName)) {
                AppHelper()
            } else {
                BatteryTimePredictor()
            }

            val estimate = estimator.estimate(
                batteryStatus.left,
                batteryStatus.right,
                batteryStatus.single,
                modelName
            )

            // Hours become minutes before averaging: 10 media hours and 8 telephony hours give
            // (600 + 480) / 2 = 540, truncated to Int.
            listOfNotNull(
                estimate.mediaHours * 60.0,
                estimate.telephonyHours * 60.0
            ).average().toInt()
        } catch (ex: Exception) {
            // Any estimator failure is logged and returns 0, the same result as missing device
            // info.
            Logger2.instance.logException(ex)
            0
        }
    }
}
