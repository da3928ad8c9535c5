// Stand-in for the Qualcomm GAIA client library (not served by any registry): how many transparency
// (leak-through) gain steps the device offers.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

data class LeakthroughGainConfiguration(val stepsCount: Int)
