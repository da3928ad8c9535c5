package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the fragment's view lifecycle each time it reaches [state], cancelling it when
 * the view drops below that state again (IntroductionFragment collects its user flow this way).
 */
fun launchOnLifecycle(fragment: Fragment, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = fragment.viewLifecycleOwner
    return owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }
}
