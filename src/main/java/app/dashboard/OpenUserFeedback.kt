/*
 * Action opening the user feedback flow for the given scenario.
 */
package app.dashboard

import com.rentenia.earbuds.domain.entities.UserFeedbackScenario

internal data class OpenUserFeedback(val scenario: UserFeedbackScenario) : Action2
