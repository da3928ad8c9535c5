package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A dialog waiting to be shown by the screen that collects [DefaultDialogContract.dialogs]. */
class DialogRequest(val dialog: DialogFragment, val tag: String) {
    fun show(fragmentManager: FragmentManager) {
        dialog.show(fragmentManager, tag)
    }
}

/**
 * App-wide queue of dialogs: any part of the app asks for a dialog with [showDialog]; the screen
 * on top collects [dialogs] and shows each one with its own fragment manager.
 */
@Singleton
class DefaultDialogContract @Inject constructor() {

    private val requests = MutableSharedFlow<DialogRequest>(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val dialogs: SharedFlow<DialogRequest> = requests.asSharedFlow()

    fun showDialog(dialog: DialogFragment, tag: String) {
        requests.tryEmit(DialogRequest(dialog, tag))
    }
}
