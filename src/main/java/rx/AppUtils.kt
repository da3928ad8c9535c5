package rx

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** LiveData helpers. */
object AppUtils {

    /** Delivers each value of [liveData] to [observer] while [owner] is active. */
    @JvmStatic
    fun <T> observeValue(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /** The current value of [liveData]; fails when it holds none yet. */
    @JvmStatic
    fun <T> requireValue(liveData: LiveData<T>): T =
        liveData.value ?: throw IllegalStateException("LiveData has no value yet")

    /** The call button: a tap calls [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun CallButtons(enabled: Boolean, onClick: () -> Unit) {
        Button(onClick = onClick, enabled = enabled) {
            Text(text = "\u260E")
        }
    }
}
