/*
 * Records analytics events by writing each one, with a single "value" parameter, to the SDK debug
 * log through SdkLog.d. Events from the trackEvent overloads are dropped until setCustomer has
 * supplied a brand and are then named with that brand as a prefix. The FOTA events are logged
 * under fixed names with no prefix, whatever the brand state.
 */
package com.rentenia.sdk.android.analytics

import com.rentenia.sdk.android.logger.SdkLog

class AnalyticsManager : IAnalytics {

    /**
     * Set only by setCustomer; while it is null, every trackEvent overload silently discards its
     * event.
     */
    private var brand: String? = null

    override fun trackEvent(method: String, value: String) {
        val params = HashMap<String, String>()
        if (brand != null) {
            params["value"] = value
            // With brand "acme" and method "volume", the logged event name is "acme_volume".
            logEvent(brand + "_" + method, params)
        }
    }

    override fun trackEvent(method: String, value: Int) {
        val params = HashMap<String, String>()
        if (brand != null) {
            params["value"] = value.toString()
            logEvent(brand + "_" + method, params)
        }
    }

    override fun trackEvent(method: String, value: Double) {
        val params = HashMap<String, String>()
        if (brand != null) {
            params["value"] = value.toString()
            logEvent(brand + "_" + method, params)
        }
    }

    /**
     * The log line is the event name, a space, then the map's toString, for example "fota_version
     * {value=1.2}".
     */
    private fun logEvent(event: String, params : Map<String, String>) {
        SdkLog.d("$event $params")
    }

    override fun setCustomer(customer: String) {
        brand = customer
    }

    override fun trackFotaDownloadFailEvent() {
        val params = HashMap<String, String>()
        params["value"] = "1"
        logEvent("fota_download_fail", params)
    }

    override fun trackFotaDownloadSuccessEvent() {
        val params = HashMap<String, String>()
        params["value"] = "1"
        logEvent("fota_download_success", params)
    }

    override fun trackFotaVersionEvent(value: String) {
        val params = HashMap<String, String>()
        params["value"] = value
        logEvent("fota_version", params)
    }

    override fun trackFotaVersionFailEvent() {
        val params = HashMap<String, String>()
        params["value"] = "1"
        logEvent("fotaVersion_fail", params)
    }

    override fun trackFotaVersionSuccessEvent() {
        val params = HashMap<String, String>()
        params["value"] = "1"
        logEvent("fotaVersion_success", params)
    }
}
