package io.mimi.sdk.authflow.step.signup.terms

import android.view.View
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import app.binding.HeaderBinding
import app.binding.SignUpTermsBinding
import app.binding.SignUpTermsContentBinding
import consent.GDPRConsentChecker
import databinding.ContentBinding2
import databinding.ErrorBinding
import databinding.ImageBinding
import flow.TermsDispatcher
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection
import ui.anim.fadeView

class SignUpTermsContentSection(view: View) : BaseContentSection(view) {

    @LayoutRes
    override fun layoutId(): Int = R.layout.authflow_signup_sdk_terms

    lateinit var consentBinding: ContentBinding2
    lateinit var binding: SignUpTermsBinding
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

    /** The step's header; its error card shows an e-mail already in use. */
    lateinit var headerBinding: HeaderBinding
    lateinit var errorBinding: HeaderBinding.ErrorLayout

    /** Runs when the error card (the e-mail already has an account) is tapped. */
    var onEmailHasAccountButtonPressed: () -> Unit = {}

    /**
     * The consent rows. Setting it also sets [consentBinding] over the same views, which
     * [updateContinueButton] and the toggles read: the privacy checkbox first, the terms checkbox
     * second, each row's container enabled with its checkbox.
     */
    internal var contentSectionBinding: SignUpTermsContentBinding? = null
        set(value) {
            field = value
            if (value != null) {
                consentBinding = ContentBinding2(
                    value.root, value.privacyCheckbox, value.receiveUpdatesCheckbox, null,
                    value.privacyContainer, value.receiveUpdatesContainer
                )
            }
        }

    /** Hides the error card and hands the tap on (the e-mail is in use: back to the e-mail input). */
    fun onErrorClicked() {
        val card = errorBinding.errorCardContainer
        if (card.alpha == 1.0f) {
            card.fadeView(0f)
        }
        onEmailHasAccountButtonPressed()
    }

    fun toggleTermsCheckbox() = toggleTermsCheckbox(this)

    fun togglePrivacyCheckbox() = togglePrivacyCheckbox(this)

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
