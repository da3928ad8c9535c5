// Stand-in for the Qualcomm GAIA client library (not served by any registry): reads one piece of
// device information; the answer reaches the DeviceInformationSubscribers.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetDeviceInformationRequest(val info: DeviceInfo) : Request()
