package billingresult

/** The result the store reports with a purchases update. */
typealias BillingUpdate = com.android.billingclient.api.BillingResult
