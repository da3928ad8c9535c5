package app.marketplace

import android.content.Intent
import ui2.BundleUi

/** The user must sign in before the store can go on (sent on the store's event channel). */
object SignInRequiredEvent

/** A bundle card was tapped: the screen opens the bundle's detail. */
data class BundleSelectedEvent(val bundle: BundleUi)

/** A promotion link is to be opened outside the app with [intent]. */
data class OpenExternalUrlEvent(val intent: Intent)
