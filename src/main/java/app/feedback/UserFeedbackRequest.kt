package app.feedback

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentenia.earbuds.R
import com.rentenia.earbuds.domain.entities.UserFeedbackScenario

/**
 * Opens the user-feedback prompt for [scenario]. The scenario goes under "scenario", where
 * app.userfeedback.UserFeedbackViewModel reads it back from its saved state.
 */
data class UserFeedbackRequest(val scenario: UserFeedbackScenario) : NavDirections {
    override val actionId: Int
        get() = R.id.userFeedbackFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("scenario", scenario) }
}
