package app.fragments

import com.google.common.util.concurrent.m_2

class SignInCoordinatorFragment :
    BaseCoordinatorFragment() {

    /**
     * With no arguments the credentials are null and openedFromSignUp is false; "== true" also
     * maps a missing bundle to false.
     */
    override fun createCoordinator() = arguments.run {
        val username = this?.getString("user_name")
        val password = this?.getString("pass")
        val openedFromSignUp = this?.getBoolean("opened_from_sign_up") == true

        m_2.x(
            username,
            password,
            openedFromSignUp
        )
    }
}
