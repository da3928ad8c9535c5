// Stand-in for the Qualcomm GAIA client library (not served by any registry): the feed-forward gains
// of the ANC filters, per earbud.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudPosition

data class Gain(val gains: Map<EarbudPosition, List<GainValue>>)

/** One gain of an earbud, 0 to 255. */
data class GainValue(val value: Int)
