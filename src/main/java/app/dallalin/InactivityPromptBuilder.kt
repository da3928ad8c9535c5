/*
 * Builds the inactivity prompt's UI and returns it as Any, so the caller must cast the result to
 * the type its variant produces. The dialog is created but not shown. The snackbar's message and
 * action are restyled from theme attributes, and a tap on the snackbar body is routed to the same
 * handler as its action.
 */
package app.dallalin

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.listeners.Ui2ClickListener
import com.google.android.material.snackbar.Snackbar
import inactivity.InactivityPrompt
import theme.readThemeAttr
import theme.resolveAttrInt
import app.ui7.TypedArrayAttrReader
import java.util.Locale

/**
 * Builds the "are you still there?" inactivity prompt of the hearing test.
 *
 * [variant] 0 = non-cancelable [AlertDialog]; its positive and negative buttons
 *             are handled by [InactivityDialogClickListener].
 *           any other value = indefinite [Snackbar] with an upper-cased action button;
 *             both the action and a tap on the snackbar use [Ui2ClickListener].
 */
class InactivityPromptBuilder(
    private val prompt: InactivityPrompt,
    private val variant: Int
) : () -> Any {

    /**
     * Returns an AlertDialog for variant 0 and a Snackbar for any other value. Nothing is shown
     * here.
     */
    override fun invoke(): Any = when (variant) {
        0 -> {
            val builder = AlertDialog.Builder(prompt.view.context, 2132083008)
            // Back presses and taps outside cannot close the dialog, so it ends only through one
            // of its two buttons.
            builder.setCancelable(false)
            builder.setTitle(2132018598)
            builder.setMessage(2132018597)
            builder.setPositiveButton(2132018596, InactivityDialogClickListener(prompt, 0))
            builder.setNegativeButton(2132018595, InactivityDialogClickListener(prompt, 1))
            builder.create()
        }
        else -> {
            prompt.view.context
            // An indefinite snackbar stays until it is dismissed or its action is used.
            val snackbar = Snackbar.make(prompt.view, 2132018601, Snackbar.LENGTH_INDEFINITE)
            val ctx = snackbar.context
            val backgroundColor = resolveAttrInt(2130969897, ctx)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundColor(backgroundColor)
            // The !! assertions throw NullPointerException if the snackbar layout lacks either the
            // message view or the action view.
            val childViews = arrayOf<TextView>(
                snackbarView.findViewById<TextView>(2131363312)!!,
                snackbarView.findViewById<Button>(2131363311)!!
            )
            var i = 0
            while (i < 2) {
                val tv = childViews[i]
                // The attribute value is cast to Number. A non-numeric result throws
                // ClassCastException.
                val appearance = readThemeAttr(tv.context, 2130969892, TypedArrayAttrReader.RESOURCE_ID) as Number
                tv.setTextAppearance(appearance.toInt())
                tv.setTextColor(resolveAttrInt(2130969860, ctx))
                // The fixed 14 sp size is set after the text appearance, so it overrides the
                // appearance's size.
                tv.setTextSize(14.0f)
                i++
            }
            val actionText = ctx.getString(2132018600)
            val locale = Locale.getDefault()
            val actionTextUpper = actionText.uppercase(locale)
            snackbar.setAction(actionTextUpper, Ui2ClickListener(prompt, 15))
            // The body gets a second listener instance with the same arguments, so tapping
            // anywhere on the snackbar acts like its action.
            snackbarView.setOnClickListener(Ui2ClickListener(prompt, 15))
            snackbar
        }
    }
}
