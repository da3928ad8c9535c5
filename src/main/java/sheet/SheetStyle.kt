package sheet

import app.tormelor.BridaNixFragment2

/**
 * The bottom sheet shown beneath a screen (e.g. the cross-selling sheet under the hearing modes):
 * the sheet fragment and the id of the view that hosts it.
 */
data class SheetStyle(val bottomSheetFragment: BridaNixFragment2, val decorViewId: Int)
