package app.analytics4

import app.hearing.model.SuperhearingKey

data class CreateEventCommand(
    val appId: String = "YOUR_APP_ID",
    val profileId: String,
    val productName: String,
    val region : Region2?,
    val item: EventItem
) : SuperhearingKey("createEvent") {
    /**
     * Prints under the label Event, the same label EventItem uses, and region may print as null.
     */
    override fun toString(): String =
        "Event(appId=$appId, profileId=$profileId, productName=$productName, region=$region, item=$item)"

    /** The company (app) id the integrator files the profile under: [appId]. */
    val companyId: String
        get() = appId
}
