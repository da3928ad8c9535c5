package loginview

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * The login section's views: the loading [animation], shown alone while a login runs, and the
 * form views (header, email and password fields, button) it replaces.
 */
class LoginBinding(
    val root: View,
    val animation: LottieAnimationView,
    val headerView: View,
    val emailField: View,
    val passwordField: View,
    val buttonView: View,
)
