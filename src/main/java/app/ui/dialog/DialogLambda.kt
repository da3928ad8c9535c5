package app.ui.dialog

import androidx.compose.runtime.MutableState

/**
 * Kind 1 (the text-field dialog's confirm button, app.ixnovan.CalibrationDialogContent): hands the
 * field's current text to [callback].
 */
class DialogLambda(private val kind: Int, private val state: MutableState<*>, private val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(state.value)
    }
}

/**
 * Kind 10 (the text-field dialog's value change, app.ixnovan.CalibrationDialogContent): the typed
 * text becomes the field's state. [flags] is the dialog's key; the handler is rebuilt when it changes.
 */
class FieldValueLambda(private val flags: Int, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
