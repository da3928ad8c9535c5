package loadingdialog

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Between the loading dialog and the code that opened it: the opener closes the dialog with
 * [dismiss] once its work is done, and learns of the dialog's button on [buttonClicks].
 */
@Singleton
class LoadingDialogDelegate @Inject constructor() {

    private val dismissFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val clickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Each value asks the shown dialog to close. */
    val dismissRequests: SharedFlow<Unit> = dismissFlow

    /** Each value is a press of the dialog's button. */
    val buttonClicks: SharedFlow<Unit> = clickFlow

    fun dismiss() {
        dismissFlow.tryEmit(Unit)
    }

    fun onButtonClick() {
        clickFlow.tryEmit(Unit)
    }
}
