package app.profile.personalized

import androidx.lifecycle.LiveDataScope
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import events.ProfileEvent
import io.mimi.sdk.core.model.MimiUser
import sdkinfo.ProfileModule
import app.analytics.AnalyticsService as EventTracker
import userstate.hasProfile

/**
 * Emits whether [user] still waits for verification. A verified user replaces the remembered one,
 * and a profile gained by the same user is reported to the tracker.
 */
class RefreshVerificationState(
    private val user: MimiUser?,
    private val viewModel: UserViewModel
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        if (user != null && !user.hasPendingVerification) {
            val holder = viewModel.lastUser
            val oldUser = holder.user
            // Same id, no profile before and a profile now: only that transition counts as a newly
            // verified profile; a different user never triggers the event.
            val justVerified = oldUser?.id == user.id &&
                oldUser != null && !oldUser.hasProfile() && user.hasProfile()
            // Overwrite only after oldUser has been read, or justVerified would compare the user
            // with itself.
            holder.user = user
            if (justVerified) {
                val analytics = viewModel.analytics
                val event = ProfileEvent(mapOf("io.mimi.sdk.profile" to ProfileModule.VERSION))
                (analytics.tracker as EventTracker).track(event, null)
            }
            scope.emit(false)
        } else {
            // A null user emits false.
            scope.emit(user != null && user.hasPendingVerification)
        }
    }
}
