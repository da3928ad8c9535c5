// Stand-in for the Qualcomm GAIA client library (not served by any registry): the charge of one
// battery, in percent.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery

data class BatteryLevel(val location: Battery, val level: Int)
