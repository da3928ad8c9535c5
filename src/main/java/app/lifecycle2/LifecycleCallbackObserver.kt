/*
 * Observes a lifecycle and acts according to kind. Kind 0 delivers a one-shot value stored under
 * BAD_CONNECTION_CALLBACK on a back-stack entry, and kind 1 detaches another observer when the
 * entry is destroyed. Any other kind links a back-press dispatcher to an activity's back-invoked
 * dispatcher on create. target and callback are cast for each kind, so passing the wrong types
 * throws ClassCastException.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.activity.OnBackPressedDispatcher as BackDispatcher
import android.app.Activity as HostActivity

// Reacts to lifecycle events in one of several ways, selected by [kind].
class LifecycleCallbackObserver(
    val kind: Int,
    val target: Any,
    val callback: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {


                    (target as NavBackStackEntry).run {
                        val savedStateHandle = savedStateHandle

                        if (savedStateHandle.contains("BAD_CONNECTION_CALLBACK")) {

                            val value = savedStateHandle.get<Int>("BAD_CONNECTION_CALLBACK")
                            // A key that is present with a null value skips the callback but is
                            // still removed below.
                            if (value != null) {
                                (callback as (Any?) -> Unit)(value)
                            }
                            // Removing the key makes each stored value fire the callback on only
                            // one resume.
                            savedStateHandle.remove<Int>("BAD_CONNECTION_CALLBACK")
                        }
                    }
                }
            }
            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {


                    (target as NavBackStackEntry).lifecycle.removeObserver(callback as LifecycleCallbackObserver)
                }
            }
            else -> {
                val dispatcher = target as BackDispatcher
                val activity = callback as HostActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                }
            }
        }
    }
}
