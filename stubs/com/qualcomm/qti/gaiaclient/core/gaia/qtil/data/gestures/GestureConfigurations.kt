// Stand-in for the Qualcomm GAIA client library (not served by any registry): every configuration
// written for one gesture in a single set request.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

data class GestureConfigurations(
    val gestureId: Int,
    val configurations: Set<GestureConfiguration>
)
