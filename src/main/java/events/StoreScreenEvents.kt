package events

import app.appkit2.ExperienceType
import appkit.DismissEvent

/** The store's paywall screen showed (posted on the store's event bus). */
object PaywallOpened

/**
 * The paywall of the feature [featureId] closed, bought or not (posted on the store's event bus when
 * the paywall's opener asked for its close event): that experience's dismiss event, which closes the
 * paywall dialog waiting for it (app.paywall.dialog.PaywallDialogFragment).
 */
@Suppress("FunctionName")
fun FeatureUnlocked(featureId: String) = DismissEvent(ExperienceType(featureId))
