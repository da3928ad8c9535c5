package factory

import app.json.MoshiHolder
import refresh.RefreshStrategy
import refresh.RefreshStrategyHolder

/**
 * The purchase component's (app.di6.AppComponent) stateless singletons, by kind: 11 is the
 * refresh window of the purchased-bundles cache (PurchaseRepository serves a cached entry saved
 * within 60000 ms), 12 the app's shared Moshi, which the purchase cache's JSON goes through.
 */
class SingletonFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> RefreshStrategyHolder(RefreshStrategy(60_000L))
        else -> MoshiHolder.moshi
    }
}
