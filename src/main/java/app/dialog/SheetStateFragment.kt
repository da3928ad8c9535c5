package app.dialog

import app.spatialstate.BridaNixItem
import app.tormelor.BridaNixFragment2

/**
 * The cross-sell fragment that the spatial-audio sheet embeds: the fragment of the sheet state's
 * [SheetState.bridaNixItem] (a [BridaNixItem], set by UpdateStateLambda), or null.
 */
val SheetState.bridaNixFragment: BridaNixFragment2?
    get() = (bridaNixItem as? BridaNixItem)?.fragment
