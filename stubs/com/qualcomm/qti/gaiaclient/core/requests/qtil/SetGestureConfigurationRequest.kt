// Stand-in for the Qualcomm GAIA client library (not served by any registry): writes the
// configurations of one gesture.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureConfigurations
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class SetGestureConfigurationRequest(val configurations: GestureConfigurations) : Request()
