package app.analytics

import app.auth4.AuthSession
import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiUser

/**
 * Adds the user and app properties to an event's own properties before it is sent: whether a
 * user is signed in, whether that user is anonymous, and the app's name and id.
 */
internal class AnalyticsPropertiesMapper(val userRepository: AuthSession, val appInfo: AppInfo) {

    /** The signed-in user as the session holds it now, or null when nobody is signed in. */
    fun currentUser(): MimiUser? =
        (userRepository.getUserFlow().state.value as AsyncState<*>?)?.value as MimiUser?

    /**
     * The event's properties followed by the user flags and the app's name and id. With no user,
     * authenticated and anonymous are both false.
     */
    fun map(event: TrackingEvent): Map<String?, Any?> {
        val user = currentUser()
        return event.properties() + arrayOf(
            "user_authenticated" to (user != null),
            "user_anonymous" to (user?.anonymous ?: false),
            "app_name" to appInfo.appName,
            "app_id" to appInfo.packageName,
        )
    }
}
