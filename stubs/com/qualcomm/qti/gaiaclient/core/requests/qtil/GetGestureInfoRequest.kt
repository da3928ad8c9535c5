// Stand-in for the Qualcomm GAIA client library (not served by any registry): reads gesture
// service information; the configuration of one gesture needs its id.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetGestureInfoRequest(val info: GestureInfo, val gestureId: Int? = null) : Request()
