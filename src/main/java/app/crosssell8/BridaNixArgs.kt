package app.crosssell8

import app.tormelor.BridaNixFragment2

/** A cross-sell fragment to show and the id of the view container it goes into. */
data class BridaNixArgs(
    val container: BridaNixFragment2,
    val containerId: Int,
)
