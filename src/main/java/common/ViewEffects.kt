package common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The default click feedback: the view shows its pressed state briefly. */
val defaultClickEffect: (View) -> Unit = { view ->
    view.isPressed = true
    view.postDelayed({ view.isPressed = false }, 100L)
}

/**
 * Runs [block] each time the fragment's view reaches [state], cancelling it when the view drops
 * below that state.
 */
fun Fragment.launchOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }
}
