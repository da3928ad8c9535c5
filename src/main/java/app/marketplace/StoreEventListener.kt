package app.marketplace

import androidx.navigation.NavHost
import com.rentenia.sdk.store.ui.store.StoreFragment

/**
 * Where the store screen's navigation goes: the navigation host (NavHostFragment) among the screen's
 * parents, whose navController opens the bundle detail; null when the screen is shown outside a
 * navigation graph (StoreEventCollector then drops the bundle click).
 */
val StoreFragment.eventListener: NavHost?
    get() = generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<NavHost>()
        .firstOrNull()
