/*
 * Exposes the SDK's user and tests state to the UI as LiveData and state flows. Configuration and
 * controllers are taken from SdkCore when the view model is created. The init block bridges the
 * tests flow into LiveData, and the tests and profile states are derived from those bridges.
 * refreshUser reloads the current user through the controller's repository.
 */
package app.profile.personalized

import actions.ActionHandler
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import controllers.DefaultTestsController
import factories.LoaderFactory
import flows.MappedFlow
import io.mimi.sdk.core.MimiCoreException
import kotlinx.coroutines.flow.combine
import livedata.asLiveData
import livedata.asMutableLiveData
import livedata.asStateFlow
import loaders.UserLoader
import logging.LogProvider
import logs.LogProviders
import sdk.SdkConfiguration
import core.SdkCore
import sdk.SdkEnvironment
import session.UserHolder
import shared.ActionQueue
import tests.TestsController
import userstate.UserAction
import userstate.stateInWithLog
import users.UserController
import users.UserStateSource

/** Holds the current [io.mimi.sdk.core.model.MimiUser] and the state derived from it and from the tests. */
class UserViewModel : ViewModel() {
    val mimiConfiguration: SdkConfiguration = SdkCore.configuration()
    val testsController: TestsController = SdkCore.testsController
    val userController: UserController = SdkCore.userController
    /**
     * Seeded with whatever user the controller's state holds at construction, possibly null, and
     * declared after userController because property initializers run in order.
     */
    val lastUser = UserHolder().apply { user = userController.userState.flow.value.data }
    val analytics = Analytics(23)
    val screenAnalytics = Analytics(22)
    val primaryActions = ActionHandler(20)
    val secondaryActions = ActionHandler(13)
    val extraActions = ActionHandler(14)
    val environment = SdkEnvironment()
    val actionQueue = ActionQueue(25)

    private val log by LogProviders.provider

    val currentUser = userController.userState.asMutableLiveData(viewModelScope)
    val userAction = MutableLiveData(UserAction.NONE)

    /**
     * Declared without an initializer so that init can assign it before the mapped states below
     * read it.
     */
    private val testsLiveData: MutableLiveData<*>

    init {
        val tests = (testsController as DefaultTestsController).tests
        val testsSource = tests.asLiveData(viewModelScope)
        // A second, mutable bridge over the same tests flow. The mapped states read this one,
        // while the read-only bridge feeds the observer.
        testsLiveData = tests.asMutableLiveData(viewModelScope)
        val testsObserver = UserViewModelCallbacks(this, 0)
        // observeForever has no lifecycle owner, so the callback receives every tests emission.
        testsSource.observeForever { testsObserver.invoke(it) }
    }

    /**
     * Declared after init so testsLiveData is already assigned. Moved above init, this would read
     * it unassigned.
     */
    val testsState = testsLiveData.map(TestsMappers.toTestsState)
    val profileState = combinedState(false)
    val profileStateWithSuggestions = combinedState(true)
    val testsResult = testsLiveData.map(ResultMappers.toResult)
    /**
     * Rebuilt from the callback whenever currentUser changes, and switchMap drops the previous
     * inner source.
     */
    val pendingVerification = currentUser.switchMap(UserViewModelCallbacks(this, 1))

    /** Combines the tests and the user into a state flow that starts as `false`. */
    fun combinedState(fetchSuggestions: Boolean) = combine(
        MappedFlow((testsController as DefaultTestsController).tests.asStateFlow(viewModelScope), 6),
        MappedFlow(userController.userState.asStateFlow(viewModelScope), 7),
        UserTestsCombiner(this, fetchSuggestions, null)
    ).stateInWithLog(viewModelScope, false, log)

    /** Reloads the signed-in user; failures are logged. */
    suspend fun refreshUser() {
        try {
            // With no loaded user there is nothing to refresh.
            if (userController.userState.flow.value.data == null) {
                return
            }
            val repository = userController.repository
            val userState = (repository.stateSource as UserStateSource).userState()
            (LoaderFactory(repository, 24).invoke() as UserLoader).load(userState)
        } catch (e: MimiCoreException) {
            // Only MimiCoreException is caught and logged. Other exceptions propagate to the
            // caller.
            LogProvider.log(log.logger, 4, "could not refresh user", e)
        }
    }
}
