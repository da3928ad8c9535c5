package user

import androidx.lifecycle.ViewModel
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in hearing-profile user shared by the screens of the main graph (e.g. the settings
 * sheet fills the contact form's reply address from it); null while nobody is signed in.
 */
class UserViewModel : ViewModel() {

    private val _user = MutableStateFlow<MimiUser?>(null)
    val user: StateFlow<MimiUser?> = _user.asStateFlow()

    /** Called when the user signs in, changes or signs out (null). */
    fun setUser(user: MimiUser?) {
        _user.value = user
    }
}
