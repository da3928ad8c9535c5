package app.marketplace

import ui2.EntityKind

/**
 * The store item the browse screen is asked to show: a redirection into the store (an experience
 * or a campaign, [kind]) names the item by [focusId]; the list scrolls to the bundle or promotion
 * with that focus id (or id) and highlights it.
 */
data class StoreDetailState(val kind: EntityKind, val focusId: String)
