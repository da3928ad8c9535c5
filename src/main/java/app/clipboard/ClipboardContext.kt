/*
 * Holds an Android Context and a ClipboardManager, with no behaviour.
 */
package app.clipboard

import android.content.ClipboardManager
import android.content.Context

class ClipboardContext(
    val context: Context,
    val clipboardManager: ClipboardManager
)
