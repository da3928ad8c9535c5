package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The login/sign-up card's login request: scoped to the hosting screen, which collects
 * [loginRequests] to open the login.
 */
internal class LoginSignupViewModel : ViewModel() {

    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One value per tap on the card's login button. */
    val loginRequests: SharedFlow<Unit> = requests.asSharedFlow()

    fun login() {
        requests.tryEmit(Unit)
    }
}
