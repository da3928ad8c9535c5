// Stand-in for the Qualcomm GAIA client library (not served by any registry): the current
// transparency (leak-through) gain step.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

data class LeakthroughGainStep(val gainStep: Int)
