package io

import app.auth4.AuthSession
import app.mimi.GroupViewModel
import app.personalization.PersonalizationRepository
import app.presets.PresetStore
import app.tests.TestsRepository

/**
 * The hearing SDK's repositories module: the repositories that its client and use-case factories
 * (app/di4: TestsUseCaseFactory, GroupUseCaseFactory, the Retrofit factory's token callbacks) share.
 * Each is built once, on its first read, by the lazy the SDK's wiring hands in (the SDK's storage
 * factories build the session, group and preset stores; SimpleInstanceFactory the tests and
 * personalization repositories).
 */
internal class RepositoryModule2(
    private val authSession: Lazy<AuthSession>,
    private val group: Lazy<GroupViewModel>,
    val testsRepository: Lazy<TestsRepository>,
    val personalizationRepository: Lazy<PersonalizationRepository>,
    val presetStore: Lazy<PresetStore>,
) {
    /** The signed-in user's session: its user and token flows. */
    fun authSession(): AuthSession = authSession.value

    /** The user's groups, kept in the SDK's group store. */
    fun groupViewModel(): GroupViewModel = group.value
}
