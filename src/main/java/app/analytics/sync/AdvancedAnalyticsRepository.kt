/*
 * Turns queued analytics commands into HTTP requests and clears stored items by id. handleEvent
 * checks the enablement control, then builds a create-profile or create-event request from the
 * command, using the companion's countryCode to turn the region into a slug. toEntities turns
 * stored rows into payload and id pairs, and uploadItems takes such pairs and deletes each row by
 * its id. The API and the store are fixed at construction and shared by every call.
 */
package app.analytics.sync

import analytics.AnalyticsRepository
import com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsCreateProfileRequest
import com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsNewEventRequest
import com.rentenia.earbuds.data.advancedanalytics.api.AnalyticsEvent
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.earbuds.data.advancedanalytics.database.AnalyticsStore
import devices.ActionLambda
import devices.DisabledControl
import devices.EnabledControl
import app.analytics4.CreateEventCommand
import app.analytics4.CreateProfileCommand
import app.analytics4.CreateProfileItem
import app.analytics4.EventItem
import app.analytics4.EventPayload
import app.analytics4.Region2 as Region
import app.logging.Logger2
import app.hearing.model.SuperhearingKey

class AdvancedAnalyticsRepository internal constructor(
	private val api: AnalyticsEvent,
	private val database: AnalyticsStore,
) : AnalyticsRepository {

	/** The Room DAO of the queued items (its database backs the pending-item flows). */
	internal val dao: AnalyticsStore
		get() = database

	/**
	 * Despite its name, this sends nothing. It only removes each listed item from the store,
	 * choosing the delete call by payload type, and every paired id must be non-null.
	 */
	override suspend fun uploadItems(items: List<Pair<EventPayload, Long?>>) {
		items.forEach { item ->
			when (item.first) {
				is EventItem -> database.deleteEvent(item.second!!)
				is CreateProfileItem -> database.deleteCreateProfile(item.second!!)
			}
		}
	}

	/**
	 * A disabled control only logs a warning. An enabled one sends a request for the two command
	 * types below and does nothing for any other payload.
	 */
	override suspend fun handleEvent(productType: ActionLambda, payload: SuperhearingKey) {
		when (productType) {
			is EnabledControl -> {
				when (val p = payload) {
					is CreateProfileCommand -> {
						val countryCode = countryCode(p.region)
						// The push-notification flag maps directly to the status: true gives
						// AUTHORIZED and false gives UNAUTHORIZED.
						val status = if (p.pushNotificationsEnabled) {
							AdvancedAnalyticsCreateProfileRequest.Data.EnablementStatus.AUTHORIZED
						} else {
							AdvancedAnalyticsCreateProfileRequest.Data.EnablementStatus.UNAUTHORIZED
						}

						// The endpoint is the base from a system property, or the built-in default
						// when that property is unset, with the profile path appended. A
						// configured base must therefore end with a slash.
						api.eventType.createProfile(
							AdvancedAnalyticsCreateProfileRequest(
								"klaviyo",
								p.companyId,
								"com.example.app.android",
								"android",
								AdvancedAnalyticsCreateProfileRequest.Data(
									AdvancedAnalyticsCreateProfileRequest.Data.Profile(
										p.profileId,
										countryCode,
									),
									AdvancedAnalyticsCreateProfileRequest.Data.PushNotification(
										p.pushToken,
										status,
									)
								),
							),
							System.getProperty("earbuds.server.analytics", "https://integrator.analytics.example/") + "mobile/profile/v1",
							api.params,
						)
					}

					is CreateEventCommand -> {
						// Region is optional for events, so a null region sends a null country
						// code rather than the rest-of-world slug.
						val countryCode = p.region?.let(Companion::countryCode)

						api.eventType.createEvent(
							AdvancedAnalyticsNewEventRequest(
								"klaviyo",
								p.companyId,
								"com.example.app.android",
								"android",
								p.productName,
								AdvancedAnalyticsNewEventRequest.Data(
									AdvancedAnalyticsNewEventRequest.Data.Profile(
										p.profileId,
										countryCode,
									),
									AdvancedAnalyticsNewEventRequest.Data.Event(
										p.item.eventName,
										p.item.timestamp,
										p.item.eventProperties.mapValues { it.value.toString() },
									),
								),
							),
							System.getProperty("earbuds.server.analytics", "https://integrator.analytics.example/") + "mobile/event/v1",
							api.params,
						)
					}
				}
			}

			is DisabledControl -> {
				Logger2.warn("Advanced analytics is disabled")
			}
		}
	}

	internal fun toEntities(entries: List<AdvancedAnalyticsItemEntity>): List<Pair<EventPayload, Long?>> =
		entries.map { item ->
			when (item) {
				is AdvancedAnalyticsItemEntity.EventEntity -> {
					val logEvent = EventItem(
						productName = item.productName,
						eventName = item.eventName,
						eventProperties = item.eventProperties,
						timestamp = item.timestamp,
					)
					logEvent to item.id
				}

				is AdvancedAnalyticsItemEntity.CreateProfileEntity -> {
					// A profile row keeps only its id, because its payload is the single
					// CreateProfileItem object.
					val create = CreateProfileItem
					create to item.id
				}
			}
		}

	companion object {
		private fun countryCode(region: Region): String =
			when (region) {
				Region.CANADA -> "canada"
				Region.EUROPE -> "europe"
				Region.UNITED_STATES -> "united-states"
				Region.UNITED_KINGDOM -> "united-kingdom"
				Region.OTHER -> "rest-of-world"
			}
	}
}
