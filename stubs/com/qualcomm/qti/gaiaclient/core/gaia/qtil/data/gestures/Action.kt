// Stand-in for the Qualcomm GAIA client library (not served by any registry): something a gesture
// triggers, identified on the wire by its id.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures

interface Action {
    val id: Int
}
