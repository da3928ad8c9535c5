package app.marketplace

import android.content.Intent
import ui2.BundleUi

/** The user must sign in before the store can go on (sent on the store's event channel). */
object SignInRequiredEvent

/** A bundle card was tapped: the screen opens the bundle's detail. */
data class BundleSelectedEvent(val bundle: BundleUi)

/** A promotion link is to be opened outside the app with [intent]. */
data class OpenExternalUrlEvent(val intent: Intent)

/**
 * Any of the store screen's one-shot events: [MarketViewModel.eventChannel] carries them untyped and
 * StoreEventCollector tells them apart.
 */
typealias StoreEvent = Any

/** Another screen of the app is to be started with [intent]. */
data class StartActivityAction(val intent: Intent)

/** [intent] is to be handed to whichever app handles it. */
data class OpenIntentAction(val intent: Intent)

/** An event that asks nothing of the screen. */
object NoopAction
