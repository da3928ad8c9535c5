/*
 * Groups up to seven optional connection services of a device, each null when absent. serviceList
 * holds the non-null ones in constructor order, isAnyServiceSpecified reports whether at least one
 * is set, and toString builds one labelled entry per present service through
 * getServiceDescription.
 */
package com.rentenia.sdk.android.api.model.config.service

data class DeviceServices(
    val dataService: ConnectionService? = null,
    val audioService: ConnectionService? = null,
    val fotaService: ConnectionService? = null,
    val thirdPartyService: ConnectionService? = null,
    val analyticsLogger: ConnectionService? = null,
    val dataAcquisition: ConnectionService? = null,
    val audioLoop: ConnectionService? = null,
) {
    /**
     * Computed once at construction from immutable fields, so it always matches them; empty when
     * no service is set.
     */
    val serviceList: List<ConnectionService> = listOfNotNull(
        dataService,
        audioService,
        fotaService,
        thirdPartyService,
        analyticsLogger,
        dataAcquisition,
        audioLoop
    )

    /**
     * Returns an empty string for a null service, so absent services add nothing; otherwise, e.g.,
     * "FOTA service " plus the service's own toString and ",\n".
     */
    private fun getServiceDescription(
        prefix: String,
        service: ConnectionService?
    ) = service?.let { "$prefix$it,\n" }.orEmpty()

    /**
     * Same result as checking that serviceList is not empty.
     */
    fun isAnyServiceSpecified(): Boolean {
        return dataService != null
                || audioService != null
                || fotaService != null
                || thirdPartyService != null
                || analyticsLogger != null
                || dataAcquisition != null
                || audioLoop != null
    }

    override fun toString(): String {
        val dataServiceDescription = getServiceDescription("Data service ", dataService)
        val audioServiceDescription = getServiceDescription("Audio service ", audioService)
        val fotaServiceDescription = getServiceDescription("FOTA service ", fotaService)
        val thirdPartyServiceDescription =
            getServiceDescription("Third party service ", thirdPartyService)
        val analyticsServiceDescription =
            getServiceDescription("Analytics service ", analyticsLogger)
        val dataAcquisitionDescription =
            getServiceDescription("Data acquisition service ", dataAcquisition)
        val loopbackDescription =
            getServiceDescription("Audioloop service ", audioLoop)
        return dataServiceDescription +
                audioServiceDescription +
                fotaServiceDescription +
                thirdPartyServiceDescription +
                analyticsServiceDescription +
                dataAcquisitionDescription +
                loopbackDescription
    }
}
