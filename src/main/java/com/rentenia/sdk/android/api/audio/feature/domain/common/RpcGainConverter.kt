/*
 * Converts gains between an RPC scale that runs up to gainMax and a core scale that expresses gain
 * as a fraction of gainMax.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.common

import javax.inject.Inject
import kotlin.math.roundToInt

class RpcGainConverter @Inject constructor() {

  /**
   * A zero gainMax returns 0.0 instead of dividing by zero; otherwise 5.0 with gainMax 10 gives
   * 0.5.
   */
  fun getCoreGain(rpcGain: Double, gainMax: Int): Double =
      if (gainMax == 0) 0.0 else rpcGain / gainMax

  /**
   * Rounds the scaled value to the nearest whole step: 0.37 with gainMax 10 gives 3.7, which
   * becomes 4.0.
   */
  fun getRpcGain(coreGain: Double, gainMax: Int): Double = (coreGain * gainMax).roundToInt().toDouble()
}
