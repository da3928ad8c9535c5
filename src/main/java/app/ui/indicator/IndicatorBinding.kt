/*
 * Data binding for a progress indicator inside a frame. Setting a color through setIndicatorColor
 * or setVariable(8) marks the color dirty and requests a rebind. executeBindings then applies that
 * color to the indicator, or a theme color when the value is null. The dirty bits are read and
 * cleared under the instance lock, so a color set during binding is kept for the next pass.
 */
package app.ui.indicator

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import resources.resolveThemeColor

class IndicatorBinding(
    bindingComponent: DataBindingComponent?,
    view: View?,
    val container: FrameLayout?,
    val progressIndicator: CircularProgressIndicator
) : ViewDataBinding(bindingComponent, view, 0) {

    var mIndicatorColor: Int? = null
    /**
     * Bit 1 means the color changed and bit 2 means everything was invalidated.
     */
    var dirtyFlags: Long = 0L

    fun setIndicatorColor(indicatorColor: Int?) {
        mIndicatorColor = indicatorColor
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1.toLong()
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0.toLong()
        }

        val indicatorColor: Int? = mIndicatorColor

        // After invalidateAll alone the flags are 2, and 2 and 3 is nonzero, so the color is
        // applied even if none was ever set.
        if (dirtyFlags and 3.toLong() != 0L) {
            // Fall back to the theme color when no explicit color is set
            val color = indicatorColor
                ?: resolveThemeColor(2130968921, progressIndicator.context)
            progressIndicator.setIndicatorColor(color)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2.toLong()
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 8 is the id notified by setIndicatorColor; any other variable is not in this layout.
        if (variableId == 8) {
            setIndicatorColor(variable as Int?)
            return true
        }
        return false
    }

    /**
     * The layout has no observable fields, so a field change never triggers a rebind.
     */
    override fun onFieldChange(mDirtyFlags: Int, indicatorColorInt: Any?, fieldId: Int): Boolean {
        var indicatorColor = false
        return indicatorColor
    }
}
