/*
 * Holds a property value and reacts to writes in one of three ways, chosen by the constructor
 * used. A dashboard fragment gets its bottom navigation shown or hidden, a FOTA fragment gets the
 * keep-screen-on window flag toggled, and an options object blocks writes once it is locked. Reads
 * just return the stored value, and setValue runs the side effect after storing the new one.
 */
package app.dashboard

import android.view.View
import android.view.WindowManager
import com.rentenia.earbuds.presentation.dashboard.DashboardFragment
import com.rentenia.earbuds.presentation.fota.FotaFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class ObservableSettingDelegate private constructor(
    private val callback: Callback,
    private val referralInterface: Any?,
    private var value: Any?
) : ReadWriteProperty<Any?, Any?> {
    private enum class Callback {
        BOTTOM_NAV_VISIBILITY,
        PLAY_PAUSE_WAKELOCK,
        READONLY_OPTIONS,
    }

    /**
     * The value starts at true, but the bottom bar is only touched on the first write.
     */
    constructor(referralInterface: DashboardFragment) : this(Callback.BOTTOM_NAV_VISIBILITY, referralInterface, true)
    constructor(referralInterface: FotaFragment) : this(Callback.PLAY_PAUSE_WAKELOCK, referralInterface, false)
    constructor(value: Any?, options: DescriptorRendererOptionsImpl) : this(Callback.READONLY_OPTIONS, options, value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        // The lock is checked before the assignment, so a rejected write leaves the old value in
        // place.
        if (callback == Callback.READONLY_OPTIONS && (referralInterface as DescriptorRendererOptionsImpl).isLocked) {
            throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
        }
        this.value = value

        when (callback) {
            // Visibility is applied on every write, even when the value is unchanged: true gives
            // VISIBLE and false gives GONE.
            Callback.BOTTOM_NAV_VISIBILITY ->
                (referralInterface as DashboardFragment).binding.bottomNavigation.visibility =
                    when (value as Boolean) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
            // This branch acts only on a change. For example, false to true adds
            // FLAG_KEEP_SCREEN_ON, while true to true does nothing.
            Callback.PLAY_PAUSE_WAKELOCK -> if (oldValue as Boolean != value as Boolean) {
                val fragment = referralInterface as FotaFragment
                when (value) {
                    true -> fragment.requireActivity().window.addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    )
                    else -> fragment.requireActivity().window
                        .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            Callback.READONLY_OPTIONS -> {}
        }
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
