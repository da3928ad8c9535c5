package com.rentenia.plugins.galvozo.eq.storage

/**
 * One band of a stored EQ setting: its gain. The `gains` column of eq_settings holds the bands'
 * gains comma-separated, in band order (see [ixrovo.EqConverters]).
 */
data class EqBand(val gain: Float)
