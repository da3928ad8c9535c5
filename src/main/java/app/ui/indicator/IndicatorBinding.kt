package app.ui.indicator

import android.view.View
import android.widget.FrameLayout
import app.util2.AppUtilsKt
import binding.BindingBase
import binding.BindingComponent
import com.google.android.material.progressindicator.CircularProgressIndicator

class IndicatorBinding(
    bindingComponent: BindingComponent?,
    view: View?,
    val frameLayout: FrameLayout?,
    val progressIndicator: CircularProgressIndicator
) : BindingBase(0, view, bindingComponent) {

    var mIndicatorColor: Int? = null
    var mDirtyFlags: Long = 0L

    fun setIndicatorColor(indicatorColor: Int?) {
        mIndicatorColor = indicatorColor
        synchronized(this) {
            // Bit 1 marks the color as changed. executeBindings reads and clears all bits under
            // the same lock.
            mDirtyFlags = mDirtyFlags or 1.toLong()
        }
        notifyPropertyChanged(8)
        scheduleRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0.toLong()
        }

        val indicatorColor: Int? = mIndicatorColor

        // Mask 3 covers a color change (bit 1) and a full rebind request (bit 2), so either one
        // reapplies the color.
        if (dirtyFlags and 3.toLong() != 0L) {
            // Fall back to the theme color when no explicit color is set
            val color = indicatorColor
                ?: AppUtilsKt.resolveThemeColor(2130968921, progressIndicator.context)
            progressIndicator.setIndicatorColor(color)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun requestRebind() {
        synchronized(this) {
            // This assignment replaces any pending bits rather than adding to them. Bit 2 alone
            // still passes the mask of 3 in executeBindings.
            mDirtyFlags = 2.toLong()
        }
        scheduleRebind()
    }

    override fun onFieldChange(mDirtyFlags: Int, indicatorColorInt: Any?): Boolean {
        var indicatorColor = false
        return indicatorColor
    }
}
