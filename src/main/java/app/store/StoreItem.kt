package app.store

/**
 * An item of the store that app.device.StatusFlowLambda (kind 1) pairs with the sheet's view
 * model. No caller reads a member of it.
 */
class StoreItem
