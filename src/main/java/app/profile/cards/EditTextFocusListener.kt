package app.profile.cards

import android.text.Editable
import android.widget.EditText

/**
 * Text-change callback of an input field, merged by kind. Kind 13 (the login step's e-mail field):
 * an edit clears the error shown on [editText], as the sign-up details step does for its e-mail field.
 */
class EditTextFocusListener(private val editText: EditText, private val kind: Int) : (Editable) -> Unit {
    override fun invoke(text: Editable) {
        when (kind) {
            13 -> editText.error = null
        }
    }
}
