/*
 * Gives the keyboard-aware base section the sign-up password layout resource and holds two
 * bindings, assigned after construction, that must be set before being read.
 */
package io.mimi.sdk.authflow.step.signup.password

import android.view.View
import androidx.annotation.LayoutRes
import databinding.ContentBinding2
import input.PasswordInputData
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

class SignUpPasswordContentSection(view: View) : BaseKeyboardAwareContentSection(view) {

    @LayoutRes
    override fun layoutId(): Int = R.layout.authflow_signup_sdk_password

    lateinit var passwordBinding: PasswordInputData
    lateinit var binding2: ContentBinding2
}
