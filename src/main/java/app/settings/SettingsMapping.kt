package app.settings

import app.bridge.mapping.ActionCallback
import app.bridge.mapping.CommandFallback
import app.bridge.mapping.ProgressCallback
import app.events2.RecommendationTrigger
import app.events2.UserYearOfBirthChanged
import app.operators.TriggerMapping
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow

/**
 * The user's settings (the signed-in [MimiUser], null without one) of [source] as the
 * recommendation trigger [UserYearOfBirthChanged]: no user, no year of birth, or a year of birth
 * (as StreamMapper's kinds 2 and 3 tell them apart).
 */
class SettingsMapping(val source: Flow<*>) : TriggerMapping {
    override fun trigger(value: Any?): RecommendationTrigger {
        val user = value as? MimiUser
        val status = when {
            user == null -> ActionCallback.instance
            user.yearOfBirth == null -> CommandFallback.instance
            else -> ProgressCallback.instance
        }
        return UserYearOfBirthChanged(status)
    }
}
