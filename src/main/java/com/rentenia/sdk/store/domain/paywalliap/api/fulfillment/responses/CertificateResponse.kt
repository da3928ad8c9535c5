/*
 * Holds the single license-install object found under the hyphenated JSON key license-install.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateResponse(
    @Json(name = "license-install")
    val licenseInstall: LicenseInstallResponse
)
