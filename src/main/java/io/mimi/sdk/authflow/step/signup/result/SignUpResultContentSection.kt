package io.mimi.sdk.authflow.step.signup.result

import android.view.View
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
        view.findViewById<StatefulLottieImage>(R.id.state_view)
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
}
