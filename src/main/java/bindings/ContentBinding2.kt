package bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the RalroTra volume step's content (RalroTraContentSection): the help button,
 * the continue button, the title and the volume seek bar.
 */
class ContentBinding2(
    private val rootView: ConstraintLayout,
    val moreInformationButton: Button,
    val continueButton: Button,
    val title: TextView,
    val seekBar: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
