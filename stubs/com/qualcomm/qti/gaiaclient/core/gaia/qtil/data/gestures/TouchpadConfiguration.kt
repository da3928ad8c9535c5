// Stand-in for the Qualcomm GAIA client library (not served by any registry): the touchpads a
// device reports.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

data class TouchpadConfiguration(val type: TouchpadType)
