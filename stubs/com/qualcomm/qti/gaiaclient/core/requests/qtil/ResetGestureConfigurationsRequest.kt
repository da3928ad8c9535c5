// Stand-in for the Qualcomm GAIA client library (not served by any registry): puts the
// configuration of one gesture, or of all gestures when none is given, back to its defaults.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class ResetGestureConfigurationsRequest(val gesture: Gesture?) : Request()
