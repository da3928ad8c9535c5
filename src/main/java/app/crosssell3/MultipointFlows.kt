package app.crosssell3

import app.state2.StateAccessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The multipoint screen's session (what multipointToggleCoroutine and observeStateCoroutine take
 * as `flows`): the headset's multipoint setting, reached through the multipoint capability that
 * the feature attached (app.state2.StateAccessor, as loadSubscriptionState reads it), and the
 * dispatchers the toggle and the reload run on.
 */
class MultipointFlows {
    val repositoryHolder: Lazy<MultipointRepository> = lazy { MultipointRepository() }

    /** The same repository under the name the enabling branch reads it by. */
    val repositoryWrapper: Lazy<MultipointRepository> get() = repositoryHolder

    val dispatchers: Lazy<MultipointDispatchers> = lazy { MultipointDispatchers(Dispatchers.IO, Dispatchers.Main) }
}

/** The toggle runs on [dispatcher] (the headset call), the reload of the screen on [scheduler]. */
class MultipointDispatchers(val dispatcher: CoroutineDispatcher, val scheduler: CoroutineDispatcher)

/** Reaches the headset's multipoint setting: deviceRepository.device.multipoint(). */
class MultipointRepository {
    val deviceRepository: MultipointRepository get() = this
    val device: MultipointRepository get() = this

    fun multipoint(): MultipointSetting = MultipointSetting()
}

/** The multipoint setting of the headset; throws IllegalStateException while no capability is attached. */
class MultipointSetting {
    suspend fun setState(enabled: Boolean): Any? = StateAccessor().requireState().setState(enabled)
}

/** The reload after a toggle (observeStateCoroutine): ReloadAction's step on [viewModel]'s state. */
suspend fun reloadAction(viewModel: ScreenViewModel) {
    ReloadAction(viewModel, null).invokeSuspend(Unit)
}
