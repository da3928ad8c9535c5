package app.bramedor

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.bramedor.HeadGesturesSheet as SheetContent
import app.settings.ui2.AssignCommandViewModel
import app.ui.QuariDexBottomSheetFragment
import calibration.CalibrationViewModel
import com.google.android.material.color.MaterialColors

/**
 * Bottom sheet of the head gestures: the calibration, its info page and the gesture assignment.
 * [SheetContent] draws it and [SheetActions] holds its callbacks.
 */
class CalibrationBottomSheet : QuariDexBottomSheetFragment() {

    val brameDorViewModel: BrameDorViewModel by viewModels()
    val calibrationViewModel: CalibrationViewModel by viewModels()
    val assignCommandViewModel: AssignCommandViewModel by viewModels()

    /** True while dragging is locked because the content is away from its first page. */
    var dragDisabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val composeView = this
            setContent { SheetContent(this@CalibrationBottomSheet, composeView, 0).invoke(currentComposer, 0) }
        }

    /**
     * Paints the sheet's view with a vertical gradient of the theme's container and surface
     * colours; only the top corners are rounded (32dp).
     */
    @Suppress("UNUSED_PARAMETER")
    fun BindComposeView(view: ComposeView, composer: Composer, changed: Int) {
        val colors = intArrayOf(
            MaterialColors.getColor(view, com.google.android.material.R.attr.colorPrimaryContainer, 0),
            MaterialColors.getColor(view, com.google.android.material.R.attr.colorSurface, 0),
        )
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    companion object
}
