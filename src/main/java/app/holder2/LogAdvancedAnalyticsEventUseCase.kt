/*
 * Turns app events into queued advanced-analytics rows. trackEvent works out a product id from the
 * connected headset, maps the event type to an event name and parameters, and hands an EventRecord
 * to save. save drops every record while analytics is disabled. Otherwise it writes a
 * create-profile entity or an event entity to the analytics store.
 */
package app.holder2

import analyticsevents.AnalyticsRecord
import analyticsevents.AppEvent
import analyticsevents.AppOpened
import analyticsevents.CreateProfileRecord
import analyticsevents.EventRecord
import analyticsevents.HeadphoneFirstOpened
import analyticsevents.HeadphoneOpened
import analyticsevents.ProductConnected
import analyticsevents.RegionalSelection
import app.events.AdvancedAnalyticsGate
import app.logging.Logger2
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.earbuds.data.advancedanalytics.database.AnalyticsStore
import devicesupport.SupportedDevicesChecker
import rentenia.device.BrandNames
import rentenia.device.DeviceModel2

/**
 * Records the events of the advanced analytics: each event is mapped to its name (and the product
 * id of the connected headset) and queued in the analytics store, from which the sync uploads it.
 * Nothing is recorded while the user has not enabled analytics.
 *
 * This is the role of SwitchableHolder kind 3 (built by ServiceComponent2.createSyncRepository)
 * in a class of its own.
 */
class LogAdvancedAnalyticsEventUseCase internal constructor(
    private val analytics: AdvancedAnalyticsGate,
    private val store: AnalyticsStore,
    private val supportedDevicesChecker: SupportedDevicesChecker,
) {

    suspend fun trackEvent(analyticsEvent: AppEvent) {
        // The time is taken before any checks and stored later as the decimal string of epoch
        // milliseconds.
        val timestamp = System.currentTimeMillis()

        val checker = supportedDevicesChecker
        val deviceInfo = checker.current()
        // A product id is given only when the manufacturer is in headphoneVendorNames. The first
        // supported model in this order wins, so a checker that supports both CHP200 and GRIND
        // gives "crusher-anc-2".
        val productId: String? = if (deviceInfo != null && deviceInfo.manufacturer in BrandNames.headphoneVendorNames) {
            when {
                checker.supports(DeviceModel2.CHP200) -> "crusher-anc-2"
                checker.supports(DeviceModel2.PUSH_ACTIVE) -> "push-active"
                checker.supports(DeviceModel2.GRIND) -> "grind"
                checker.supports(DeviceModel2.GRIND_FUEL) -> "grind-fuel"
                checker.supports(DeviceModel2.T70) -> "rail"
                checker.supports(DeviceModel2.T80_PLUS) -> "rail-anc"
                checker.supports(DeviceModel2.T99_PLUS) -> "method-360-anc"
                else -> null
            }
        } else {
            null
        }

        val emptyParams = emptyMap<String, Any?>()
        // Each listed event type other than ProductConnected gets a fixed name and no parameters.
        // ProductConnected is named only when a product id was found, and then carries that id as
        // its single parameter.
        val (name, params) = when (analyticsEvent) {
            is HeadphoneOpened -> "headphone-open" to emptyParams
            is HeadphoneFirstOpened -> "headphone-first-open" to emptyParams
            is RegionalSelection -> "app-regional-selection" to emptyParams
            is AppOpened -> "app-open" to emptyParams
            is ProductConnected ->
                if (productId != null) "skdy-product-connected" to mapOf("skdy-product-id" to productId)
                else null to emptyParams
        }
        // An event with no name, such as ProductConnected for an unrecognised headset, is logged
        // and dropped before save.
        if (name == null) {
            Logger2.instance.debug("Event name is null")
            return
        }
        // A missing product id is stored as an empty string, so other events are recorded even
        // without a recognised headset.
        save(EventRecord(productId ?: "", name, params, timestamp.toString()))
    }

    /** Queues [record] for upload; returns at once while advanced analytics is disabled. */
    suspend fun save(record: AnalyticsRecord) {
        // The gate is checked here, so trackEvent maps events even while analytics is disabled,
        // and CreateProfileRecord is dropped as well.
        if (!analytics.isEnabled()) {
            Logger2.instance.debug("Advanced analytics is disabled")
            return
        }
        when (record) {
            is CreateProfileRecord -> store.insertCreateProfile(AdvancedAnalyticsItemEntity.CreateProfileEntity())
            is EventRecord -> {
                @Suppress("UNCHECKED_CAST")
                val properties = record.parameters as Map<String, Any?>
                // Every event entity gets the fixed type name "createEvent". The record's product
                // id becomes its product name.
                store.insertEvent(
                    AdvancedAnalyticsItemEntity.EventEntity(
                        productName = record.productId,
                        eventName = record.name,
                        eventProperties = properties,
                        timestamp = record.timestamp,
                        typeName = "createEvent",
                    )
                )
            }
        }
    }
}
