package com.rentenia.sdk.android.analytics

/**
 * Usage events of the SDK.
 */
interface IAnalytics {

    fun trackEvent(method: String, value: String)

    fun trackEvent(method: String, value: Int)

    fun trackEvent(method: String, value: Double)

    /** Names the customer whose events are tracked; customer events are dropped until then. */
    fun setCustomer(customer: String)

    fun trackFotaDownloadFailEvent()

    fun trackFotaDownloadSuccessEvent()

    fun trackFotaVersionEvent(value: String)

    fun trackFotaVersionFailEvent()

    fun trackFotaVersionSuccessEvent()
}
