// Stand-in for the Qualcomm GAIA client library (not served by any registry): listens to the
// batteries a device supports and to their levels.
package com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.BatteryLevel
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber

interface BatterySubscriber : Subscriber {
    fun onSupportedBatteries(batteries: Set<Battery>?)

    fun onBatteryLevels(batteryLevels: Set<BatteryLevel>?)
}
