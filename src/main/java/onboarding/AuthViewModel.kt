package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The login card's state: whether its activation link is still offered. */
internal class AuthViewModel : ViewModel() {

    private val linkShown = MutableStateFlow(true)

    /** True until the user hides the activation link. */
    val activationLinkShown: StateFlow<Boolean> = linkShown.asStateFlow()

    fun hideActivationLink() {
        linkShown.value = false
    }
}
