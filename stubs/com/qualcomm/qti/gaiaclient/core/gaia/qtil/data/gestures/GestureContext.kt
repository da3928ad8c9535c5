// Stand-in for the Qualcomm GAIA client library (not served by any registry): the state of the
// headset in which a gesture's action applies, identified on the wire by its id.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

interface GestureContext {
    val id: Int
}
