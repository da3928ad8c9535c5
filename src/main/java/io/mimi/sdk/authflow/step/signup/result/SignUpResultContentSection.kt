package io.mimi.sdk.authflow.step.signup.result

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dispatch.ActionCallback
import authflow.signup.result.SignUpResultLambda
import databinding.ImageBinding
import android.widget.TextView
import androidx.annotation.LayoutRes
import databinding.ContentBinding
import databinding.ContentBinding2
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection
import navigation.AuthFlowDispatcher
import app.ui7.AnimationState
import app.ui7.StatefulLottieImage

class SignUpResultContentSection(view: View) : BaseContentSection(view) {

    @LayoutRes
    override fun layoutId(): Int = R.layout.authflow_signup_sdk_result

    lateinit var binding: ContentBinding2
    lateinit var resultBinding: ContentBinding

    lateinit var stateHolder: AuthFlowDispatcher

    /**
     * The view is looked up on first access and then cached.
     */
    val resultStatusView by lazy {
        SignUpResultLambda(this, 0).invoke() as StatefulLottieImage
    }

    /**
     * Needs resultBinding assigned. INVISIBLE, unlike GONE, keeps the detail view's space so the
     * layout does not shift.
     */
    fun showSuccess() {
        updateVisibility(isLoading = false, isTerminal = true)
        resultBinding.detailView.visibility = View.INVISIBLE
        (resultBinding.messageView as TextView).text = view.context.getString(R.string.authflow_default_signup_success_message)
        resultStatusView.setState(AnimationState.SUCCESS, false)
    }

    /**
     * While loading, every listed view is INVISIBLE and isTerminal is ignored. Otherwise terminal
     * shows secondary and primary and hides auxiliary and tertiary; non-terminal does the reverse.
     */
    fun updateVisibility(isLoading: Boolean, isTerminal: Boolean) {
        listOf(
            binding.secondaryControl,
            binding.primaryControl,
            binding.auxiliaryView,
            resultBinding.messageView,
            closeGuidesBinding.actionView,
            binding.tertiaryControl
        ).forEach {
            it.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }

        if (!isLoading) {
            binding.auxiliaryView.visibility = if (isTerminal) View.GONE else View.VISIBLE
            binding.tertiaryControl.visibility = if (isTerminal) View.GONE else View.VISIBLE

            binding.secondaryControl.visibility = if (isTerminal) View.VISIBLE else View.GONE
            binding.primaryControl.visibility = if (isTerminal) View.VISIBLE else View.GONE
        }
    }

    /** The view the section wraps, under the name its step reads. */
    val contentView: View get() = view

    /** Ends the step: its step's close(Integer?) (null finishes the flow); set by the step. */
    lateinit var close: ActionCallback

    /**
     * The close control, shown with the result whichever it is (hidden while the request runs):
     * the close button of [binding].
     */
    val closeGuidesBinding: ImageBinding
        get() = ImageBinding(binding.root, binding.tertiaryControl)

    /**
     * Asks the user to confirm that the e-mail was verified; confirming closes the step a second
     * later (SignUpResultLambda), cancelling only dismisses.
     */
    fun showConfirmationDialog(): AlertDialog {
        val dialog = AlertDialog.Builder(view.context, 2132083008)
            .setTitle(2132018752)
            .setMessage(2132018751)
            .setNegativeButton(2132018750, null)
            .setPositiveButton(2132018749) { _, _ -> SignUpResultLambda(this, 1).invoke() }
            .create()
        dialog.show()
        return dialog
    }

    /** Opens the phone's e-mail app, where the verification mail waits. */
    fun openEmailBtnPressed() {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        view.context.startActivity(intent)
    }
}
