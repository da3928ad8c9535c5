package app.paywall.detail

/** The store's billing service is not available on this device. */
class BillingUnavailableException(message: String? = null) : Exception(message)

/** The product is already owned. */
class AlreadyPurchasedException(message: String? = null) : Exception(message)

/** The connection to the billing service was lost. */
class ServiceDisconnectedException(message: String? = null) : Exception(message)

/** The store returned a purchase that could not be used. */
class InvalidPurchaseException(message: String? = null) : Exception(message)

/** The purchase did not complete in time. */
class PurchaseTimeoutException(message: String? = null) : Exception(message)

/** The purchase flow could not be started. */
class PurchaseFlowException(message: String? = null) : Exception(message)
