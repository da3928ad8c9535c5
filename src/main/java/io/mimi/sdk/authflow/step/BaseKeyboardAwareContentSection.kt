/*
 * Base for form steps that react to the soft keyboard. bind first runs the back-arrow setup, then
 * binds the same first child as keyboard-aware content to reach the error card and the views to
 * hide. A global layout listener hides the header, icon and input card while the keyboard is
 * visible and shows them again when it hides. showError and hideError fade the error card, and
 * attachInputListeners hides the card on focus and clears the field error once text is present.
 */
package io.mimi.sdk.authflow.step

import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import app.ui.anim.KeyboardLayoutListener
import app.ui.anim.ViewAnimations
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding as ContentBinding2
import io.mimi.sdk.authflow.databinding.KeyboardAwareContentBinding.ErrorCardBinding as ErrorBinding
import com.google.android.material.textfield.TextInputLayout
import app.function.Supplier
import app.ui7.TextChangedWatcher

abstract class BaseKeyboardAwareContentSection(viewInSection: View) : BaseContentSection(viewInSection) {

    private lateinit var errorBinding: ErrorBinding
    private lateinit var animatedViews: ArrayList<View>

    /**
     * Final, so subclasses cannot skip the keyboard wiring; the lateinit fields set here must
     * exist before hideError or showError run, or they throw UninitializedPropertyAccessException.
     */
    final override fun bind(backPressCallback: Supplier<Unit>, isRtlLayout: Boolean) {
        super.bind(backPressCallback, isRtlLayout)

        with(ContentBinding2.create(getFirstChild())) {
            errorBinding = inputBinding
            animatedViews = arrayListOf(headerView, iconView, inputBinding.card)
        }

        // reacts to the soft keyboard showing or hiding
        val layoutListener = KeyboardLayoutListener(view) { isKeyboardVisible ->
            animatedViews.forEach { animatedView ->
                animatedView.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun hideError() {
        // Fades out only when the card is fully opaque; a hidden card or one partway through a
        // fade is left alone.
        if (errorBinding.card.alpha == 1.0f) {
            ViewAnimations.fadeView(errorBinding.card, 0.0f)
        }
    }

    /** The name the login and forgot-password steps give [hideError] (taps on the error card). */
    fun hideErrorView() = hideError()

    fun showError(@StringRes errorMessageResId: Int) {
        errorBinding.messageView.setText(errorMessageResId)
        ViewAnimations.fadeView(errorBinding.card, 1.0f)
    }

    fun attachInputListeners(textInputLayout: TextInputLayout, editText: EditText) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideError()
            }
        }

        editText.addTextChangedListener(TextChangedWatcher { _ ->
            if (!editText.text.isNullOrEmpty()) {
                textInputLayout.error = null
            }
        })
    }
}
