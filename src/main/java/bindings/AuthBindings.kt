package bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.R

/**
 * Header of a keyboard-aware account-flow step (the forgot-password screen): its title and the
 * error card under it, found by the ids of values/ids_mimi.xml (see KeyboardAwareContentBinding).
 */
class AuthHeaderBinding(
    private val rootView: View,
    val title: TextView,
    val errorBinding: AuthErrorCardBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AuthHeaderBinding = AuthHeaderBinding(
            rootView,
            require(rootView, R.id.mimi_auth_header) as TextView,
            AuthErrorCardBinding(require(rootView, R.id.mimi_auth_error_card)),
        )

        private fun require(rootView: View, id: Int): View = rootView.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}

/** The error card of an account-flow step; a tap on it hides the error. */
class AuthErrorCardBinding(val errorCard: View)

/** The forgot-password form: the e-mail field, its layout and the submit button. */
class ResetFormBinding(
    private val rootView: ConstraintLayout,
    val inputText: AppCompatEditText,
    val inputLayout: TextInputLayout,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
