/*
 * Gives the keyboard-aware base section the sign-up welcome layout resource; it adds no state or
 * behavior.
 */
package io.mimi.sdk.authflow.step.signup.welcome

import android.view.View
import androidx.annotation.LayoutRes
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

class SignUpWelcomeContentSection(view: View) : BaseKeyboardAwareContentSection(view) {

    @LayoutRes
    override fun layoutId(): Int = R.layout.authflow_signup_sdk_welcome
}
