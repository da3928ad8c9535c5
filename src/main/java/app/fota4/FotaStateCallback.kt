/*
 * Handles an observed value according to the fixed index: 0 handles a view-state update, 1 handles
 * a one-off screen event, and any other index treats the value as a flag that starts the update.
 */
package app.fota4

import com.rentenia.earbuds.presentation.fota.FotaFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FotaStateCallback(
    private val fragment: FotaFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as FotaViewState
                // The screen stays on only while the view model's current state, not the value
                // passed in, is installing or downloading.
                fragment.keepScreenOn = listOf(FotaState.INSTALLING, FotaState.DOWNLOADING)
                    .contains(fragment.fotaViewModel._state.value?.fotaState)
            }
            1 -> when (value as FotaEvent) {
                FotaEvent.NavigateBack -> fragment.lifecycleScope.launch { FotaResultCoroutine(fragment) }
                FotaInitialized -> Unit
            }
            else -> if (value as Boolean) {
                fragment.startUpdate()
            }
        }
    }
}
