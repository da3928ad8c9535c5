/*
 * Estimates the remaining music-streaming and phone-call time for a headset from two bud levels, a
 * casing level and a model name. estimate calls predictBatteryMinutes once per usage type, which
 * decides which levels count and in which role. calculateBatteryPrediction then resolves the
 * model, takes a primary and secondary rate from rates, and applies a model-specific formula split
 * at level 15. Everything except estimate lives in the companion, and nothing keeps state between
 * calls.
 */
package app.auth3

import app.battery4.BatteryEstimator
import app.battery4.BatteryRole
import app.battery4.BatteryUsageType
import app.estimate.BatteryEstimate
import app.logging.Logger2
import rentenia.device.DeviceModel2

/**
 * The battery-estimate role of the R8-merged grab-bag [BatteryPredictor] (which also holds media
 * extractor, coroutine and version-parsing roles), carried over so its callers need not build the
 * grab-bag: remaining music and call time from the battery levels and the device model.
 */
class BatteryTimePredictor : BatteryEstimator {
    override fun estimate(batteryDevice: Int, batteryDevice2: Int, batteryDevice3: Int, deviceModel: String): BatteryEstimate {
        // A bud counts only when its level is above 4. A level of exactly 4 therefore makes this
        // false and sends both estimates down the single-battery path.
        val bothHaveBattery = batteryDevice > 4 && batteryDevice2 > 4
        val musicPrediction = predictBatteryMinutes(batteryDevice, batteryDevice2, batteryDevice3, bothHaveBattery, BatteryUsageType.MUSIC_STREAMING, deviceModel)
        val callPrediction = predictBatteryMinutes(batteryDevice, batteryDevice2, batteryDevice3, bothHaveBattery, BatteryUsageType.PHONE_CALL, deviceModel)
        return BatteryEstimate(musicPrediction, callPrediction)
    }

    companion object {
        // Primary and secondary drain rates for a usage type, role and device model.
        private fun rates(usageType: BatteryUsageType, mode: BatteryRole, deviceModel: DeviceModel2): Pair<Double, Double> {
            // Only PHONE_CALL has its own table. Every other usage type reads the second table.
            return when (usageType) {
                BatteryUsageType.PHONE_CALL -> {
                    when (mode) {
                        BatteryRole.AGENT -> {
                            // Models without their own entry, among them PUSH_ACTIVE, GRIND and
                            // GRIND_FUEL, take the else pair.
                            when (deviceModel) {
                                DeviceModel2.T70 -> 0.3 to 20.57
                                DeviceModel2.T80_PLUS -> 0.71 to 21.55
                                DeviceModel2.CHP200 -> 0.55 to 1.48
                                DeviceModel2.LOEWE_PHONIC -> 0.091 to 0.031
                                else -> 0.3 to 10.5
                            }
                        }

                        BatteryRole.PARTNER -> {
                            when (deviceModel) {
                                DeviceModel2.T70 -> 20.57 to 20.57
                                DeviceModel2.T80_PLUS -> 0.76 to 18.53
                                DeviceModel2.CHP200 -> 0.55 to 1.48
                                DeviceModel2.LOEWE_PHONIC -> 0.091 to 0.031
                                else -> 0.2 to 9.6
                            }
                        }
                    }
                }

                else -> {
                    when (mode) {
                        BatteryRole.AGENT -> {
                            when (deviceModel) {
                                DeviceModel2.T70 -> 0.31 to 11.42
                                DeviceModel2.T80_PLUS -> 0.23 to 11.62
                                DeviceModel2.CHP200 -> 0.1 to 3.0
                                DeviceModel2.LOEWE_PHONIC -> 0.091 to 0.031
                                else -> 0.3 to 10.5
                            }
                        }

                        BatteryRole.PARTNER -> {
                            when (deviceModel) {
                                DeviceModel2.T70 -> 11.42 to 11.42
                                DeviceModel2.T80_PLUS -> 0.25 to 10.0
                                DeviceModel2.CHP200 -> 0.1 to 3.0
                                DeviceModel2.LOEWE_PHONIC -> 0.091 to 0.031
                                else -> 0.2 to 9.6
                            }
                        }
                    }
                }
            }
        }

        /**
         * Estimates the remaining time for a battery level, using the drain rates of the
         * given usage type, role and device model. Levels above 15 use the secondary rate
         * for the part above 15.
         */
        fun calculateBatteryPrediction(
            batteryLevel: Double,
            predictionType: BatteryUsageType,
            deviceType: BatteryRole,
            deviceModel: String,
        ): Double {
            Logger2.instance.d(
                "Battery Prediction  | calculateBatteryPrediction: $batteryLevel $predictionType $deviceType",
            )

            // The name is looked up in each model's names, and the first match in declaration
            // order wins. An unmatched name becomes UNKNOWN, which falls to the else branch below
            // and yields 0.0.
            val model = DeviceModel2.entries.firstOrNull { deviceModel in it.names } ?: DeviceModel2.UNKNOWN
            val rates = rates(predictionType, deviceType, model)
            val rate = rates.first
            val secondaryRate = rates.second

            val time = when (model) {
                DeviceModel2.T70 -> {
                    // T70 returns from inside the when, so it never reaches the final return. In
                    // the AGENT formula only the first part is divided by 60.
                    return when (deviceType) {
                        BatteryRole.AGENT -> {
                            if (batteryLevel > 15) {
                                (((15 / rate) / 60) + (batteryLevel - 15) / secondaryRate)
                            } else {
                                (batteryLevel / rate) / 60
                            }
                        }

                        // The PARTNER formula has no level check, so it always uses the two-part
                        // sum.
                        BatteryRole.PARTNER -> ((15 / rate) / 60) + (batteryLevel - 15) / secondaryRate
                    }
                }

                // Here the whole sum is divided by 60. At level 45: 15 / 0.091 + 30 / 0.031 ≈
                // 164.8 + 967.7, and dividing by 60 gives about 18.9.
                DeviceModel2.LOEWE_PHONIC -> {
                    (if (batteryLevel > 15) (15 / rate + (batteryLevel - 15) / secondaryRate) else batteryLevel / rate) / 60
                }

                DeviceModel2.CHP200,
                DeviceModel2.T80_PLUS,
                -> {
                    // Example for T80_PLUS music as AGENT, with rates 0.23 and 11.62, at level 50:
                    // 15 / 0.23 / 60 ≈ 1.09, plus 35 / 11.62 ≈ 3.01, about 4.10 in all.
                    if (batteryLevel > 15) {
                        (((15 / rate) / 60) + (batteryLevel - 15) / secondaryRate)
                    } else {
                        (batteryLevel / rate) / 60
                    }
                }

                DeviceModel2.PUSH_ACTIVE,
                DeviceModel2.GRIND,
                DeviceModel2.GRIND_FUEL,
                -> {
                    // These models count only 11 of the first 15 levels, and at 15 or below they
                    // subtract 4 first. At level 10 with the else music AGENT rate of 0.3: (10 −
                    // 4) / 0.3 / 60 ≈ 0.33.
                    if (batteryLevel > 15) {
                        (((11 / rate) / 60) + (batteryLevel - 15) / secondaryRate)
                    } else {
                        ((batteryLevel - 4) / rate) / 60
                    }
                }

                else -> 0.0
            }
            // Reached for every model except T70.
            return time
        }

        fun predictBatteryMinutes(
            leftBudBattery: Int,
            rightBudBattery: Int,
            casingBattery: Int,
            bothAvailable: Boolean,
            predictionMode: BatteryUsageType,
            model: String,
        ): Double = if (bothAvailable) {
            // When both buds count, the left bud is estimated as AGENT and the right as PARTNER,
            // and the lower of the two is taken. The result therefore follows whichever bud runs
            // out first.
            minOf(
                calculateBatteryPrediction(leftBudBattery.toDouble(), predictionMode, BatteryRole.AGENT, model),
                calculateBatteryPrediction(rightBudBattery.toDouble(), predictionMode, BatteryRole.PARTNER, model),
            )
        } else {
            // Otherwise the first of the left, right and casing levels above 4 is used, always in
            // the AGENT role. If none is above 4, the level used is 0.
            val singleBattery = listOf(leftBudBattery, rightBudBattery, casingBattery).filter { it > 4 }.firstOrNull() ?: 0
            calculateBatteryPrediction(singleBattery.toDouble(), predictionMode, BatteryRole.AGENT, model)
        }
    }
}
