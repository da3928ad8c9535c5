package userstate

import io.mimi.sdk.core.model.MimiUser

/**
 * Whether the user has a hearing profile: a hearing ID, which a hearing test gives (the profile's
 * hearing ID cards read it the same way, ProfileCardsViewModel.hasHearingId).
 */
fun MimiUser.hasProfile(): Boolean = hid.isNotEmpty()
