package bridanix

import app.tormelor.BridaNixFragment2

/** The cross-sell fragment that an experience embeds, under the view id made for it. */
data class BridaNixContent(val fragment: BridaNixFragment2, val viewId: Int)
