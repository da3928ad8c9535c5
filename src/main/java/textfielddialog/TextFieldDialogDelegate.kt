package textfielddialog

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands the text-field dialog's answer (app.dialog.textfield.PositiveButtonClick or
 * NegativeButtonClick, with the text typed) to the code that opened it, on [results].
 */
@Singleton
class TextFieldDialogDelegate @Inject constructor() {

    /** Told of the button the user pressed. */
    fun interface ResultListener {
        fun onResult(result: Any)
    }

    private val resultFlow = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** The dialogs' answers, in order. */
    val results: SharedFlow<Any> = resultFlow

    val listener = ResultListener { resultFlow.tryEmit(it) }
}
