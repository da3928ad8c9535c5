// Stand-in for the Qualcomm GAIA client library (not served by any registry): an audio-curation
// mode by its index (the filter number); a device reply also tells its type.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

data class Mode(val filter: Int, val modeType: ModeType? = null)
