// Stand-in for the Qualcomm GAIA client library (not served by any registry): writes one setting
// of the handset service.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.HandsetServiceInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class SetHandsetServiceRequest(val info: HandsetServiceInfo, val value: Any) : Request()
