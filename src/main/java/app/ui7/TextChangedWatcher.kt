/*
 * Forwards the text to the callback after each change, ignoring the before and during events.
 */
package app.ui7

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(private val callback: (Editable) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        callback(s)
    }
}
