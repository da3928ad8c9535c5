// Stand-in for the Qualcomm GAIA client library (not served by any registry): whether the
// headset keeps one or several phones connected.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data

enum class MultipointType {
    SINGLE_POINT,
    MULTI_POINT
}
