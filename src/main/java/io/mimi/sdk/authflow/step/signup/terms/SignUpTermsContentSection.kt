package io.mimi.sdk.authflow.step.signup.terms

import android.view.View
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import consent.GDPRConsentChecker
import databinding.ContentBinding2
import databinding.ErrorBinding
import databinding.ImageBinding
import flow.TermsDispatcher
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection

class SignUpTermsContentSection(view: View) : BaseContentSection(view) {

    @LayoutRes
    override fun layoutId(): Int = R.layout.authflow_signup_sdk_terms

    lateinit var consentBinding: ContentBinding2
    lateinit var binding: ImageBinding
    var guidesBinding: ErrorBinding? = null
    lateinit var binding4: ContentBinding2

    lateinit var stateHolder: TermsDispatcher
    val consentChecker = GDPRConsentChecker(14)

    // When set, the next toggle request is swallowed instead of flipping the checkbox
    var skipTermsToggle = false
    /**
     * Same one-shot skip as skipTermsToggle, but for togglePrivacyCheckbox.
     */
    var skipPrivacyToggle = false

    /**
     * auxiliaryView follows primaryControl and container follows secondaryControl. actionView
     * needs both checked. A control that is not a CheckBox makes the cast throw.
     */
    fun updateContinueButton() {
        consentBinding.auxiliaryView.apply {
            isEnabled = (consentBinding.primaryControl as CheckBox).isChecked
        }

        consentBinding.container.apply {
            isEnabled = (consentBinding.secondaryControl as CheckBox).isChecked
        }

        binding.actionView.apply {
            isEnabled = (consentBinding.primaryControl as CheckBox).isChecked &&
                    (consentBinding.secondaryControl as CheckBox).isChecked
        }
    }

    companion object {

        @JvmStatic
        fun toggleTermsCheckbox(component: SignUpTermsContentSection) {
            // Clearing the flag means only one request is swallowed. The next request flips the
            // box again.
            if (component.skipTermsToggle) {
                component.skipTermsToggle = false
            } else {
                (component.consentBinding.secondaryControl as CheckBox).let {
                    it.isChecked = !it.isChecked
                }
            }
        }

        @JvmStatic
        fun togglePrivacyCheckbox(component: SignUpTermsContentSection) {
            if (component.skipPrivacyToggle) {
                component.skipPrivacyToggle = false
            } else {
                (component.consentBinding.primaryControl as CheckBox).let {
                    it.isChecked = !it.isChecked
                }
            }
        }
    }
}
