// Stand-in for the Qualcomm GAIA client library (not served by any registry): reads the levels of
// the given batteries, retrying up to retries times when the device is busy.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetBatteryLevelsRequest(val batteries: Set<Battery>, val retries: Int) : Request()
