package app.dashboard

import android.view.WindowManager
import com.rentenia.earbuds.presentation.fota.FotaFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The keep-screen-on role (PLAY_PAUSE_WAKELOCK) of the merged [ObservableSettingDelegate], for
 * [FotaFragment]: starts false, matching a window without the keep-screen-on flag; a write of a
 * different Boolean adds or clears FLAG_KEEP_SCREEN_ON on the fragment's activity window.
 */
class KeepScreenOnDelegate(private val fragment: FotaFragment) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        this.value = value
        // Window flags change only on a real change, so repeated writes of the same value do
        // nothing.
        if (oldValue as Boolean != value as Boolean) {
            val window = fragment.requireActivity().window
            if (value) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
