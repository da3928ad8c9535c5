// Stand-in for the Qualcomm GAIA client library (not served by any registry): a touch gesture,
// identified on the wire by its id.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

interface Gesture {
    val id: Int
}
