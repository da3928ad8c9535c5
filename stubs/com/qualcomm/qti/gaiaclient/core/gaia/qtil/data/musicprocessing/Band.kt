// Stand-in for the Qualcomm GAIA client library (not served by any registry): one band of the
// user equalizer preset: centre frequency (Hz), quality factor and gain (dB).
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing

data class Band(val frequency: Int, val q: Double, val gain: Double)
