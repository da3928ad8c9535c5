package sheet

import android.view.View

/**
 * A sheet that is hidden when its animation ends (AnimationListener kind 7 calls [hide] once and
 * then detaches itself): hiding sets the sheet's view GONE.
 */
class SheetController(@JvmField val view: View) {
    fun hide() {
        view.visibility = View.GONE
    }
}
