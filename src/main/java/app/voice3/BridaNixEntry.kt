package app.voice3

import app.tormelor.BridaNixFragment2

/** The cross-selling fragment that BridaNixController puts in [BridaNixState.entryFlow], with a fresh view id for it. */
class BridaNixEntry(val fragment: BridaNixFragment2, val viewId: Int)
