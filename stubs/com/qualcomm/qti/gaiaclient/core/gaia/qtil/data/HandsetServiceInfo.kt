// Stand-in for the Qualcomm GAIA client library (not served by any registry): the settings of the
// handset service, read and written with their value.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data

enum class HandsetServiceInfo {
    MULTIPOINT_TYPE
}
