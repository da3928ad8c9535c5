package app.factories

import app.bridanix.ViewState
import app.events.EventManager
import app.events5.SharedEvents
import crosssell.BridaNixState
import dispatcherimpl.DefaultCoroutineDispatchers

/**
 * Builds the plain slots of a feature component (app.connection.ChartView's variant sets), one
 * object per kind; the component wraps each in a lazy. The sets mirror the tree's feature holders:
 * the default set (SharedEvents with app.events.holder's holder and wrapper) is
 * app.component.AppComponent's, whose cross-selling state is a [ViewState]; variant 2 (EventManager
 * with app.events.holders' holder and wrapper) is app.spotify.SpotifyHolder's, whose cross-selling
 * state is a [BridaNixState]. Kind 4 (default, fourth) = the cross-selling view state; kinds 14
 * and 29 (variants 2 and 3, fourth) = the cross-selling tile state; kinds 6 and 16 (default eighth,
 * variant 2 sixth) = the bus of the feature's state, of the set's bus type, as variant 3 fills
 * its sixth slot (app.bindings.extended.ExtendedFactory(1)). Kind 10 is the dispatchers of
 * app.rentenia.di.ServiceContainer (its `logger` getter reads them as CoroutineDispatchers); its
 * kinds 11 to 13 are not written here (their types exist nowhere yet).
 */
class IndexedFactory(val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        4 -> ViewState()
        6 -> SharedEvents()
        10 -> DefaultCoroutineDispatchers()
        16 -> EventManager()
        // 14, 29
        else -> BridaNixState()
    }
}
