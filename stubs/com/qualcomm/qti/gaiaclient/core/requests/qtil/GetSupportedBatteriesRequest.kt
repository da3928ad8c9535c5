// Stand-in for the Qualcomm GAIA client library (not served by any registry): asks which
// batteries the device can report; the answer reaches the BatterySubscribers.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetSupportedBatteriesRequest : Request()
