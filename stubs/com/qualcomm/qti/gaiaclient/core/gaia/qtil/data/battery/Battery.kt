// Stand-in for the Qualcomm GAIA client library (not served by any registry): the batteries a
// device can report.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery

enum class Battery {
    SINGLE_DEVICE,
    LEFT_DEVICE,
    RIGHT_DEVICE,
    CHARGER_CASE
}
