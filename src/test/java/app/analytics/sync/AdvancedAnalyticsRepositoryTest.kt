/*
 * Runs the analytics repository against an in-memory API that records every request with its URL
 * and a queue that records deletions, so each test can read back exactly what left the repository.
 * The suppressions let the test reach members that are not normally visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics.sync

import app.analytics4.CreateEventCommand
import app.analytics4.CreateProfileCommand
import app.analytics4.CreateProfileItem
import app.analytics4.EventItem
import app.analytics4.Region2
import com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsApi
import com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsCreateProfileRequest
import com.rentenia.earbuds.data.advancedanalytics.api.AdvancedAnalyticsNewEventRequest
import com.rentenia.earbuds.data.advancedanalytics.api.AnalyticsEvent
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.earbuds.data.advancedanalytics.database.AnalyticsStore
import devices.DisabledControl
import devices.EnabledControl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AdvancedAnalyticsRepositoryTest {

    /** Stands in for the analytics integrator: records what is posted where. */
    private class Integrator : AdvancedAnalyticsApi {
        /**
         * Each entry pairs the target URL with the request object; the tests read it with
         * single(), so any extra post fails them.
         */
        val posted = mutableListOf<Pair<String, Any>>()
        override suspend fun createProfile(request: AdvancedAnalyticsCreateProfileRequest, url: String, params: Map<String, String>): Response<Unit> {
            posted += url to request; return Response.success(Unit)
        }
        override suspend fun createEvent(request: AdvancedAnalyticsNewEventRequest, url: String, params: Map<String, String>): Response<Unit> {
            posted += url to request; return Response.success(Unit)
        }
    }

    /** The local queue (its Room implementation is not in the build): records deleted row ids. */
    private class Queue : AnalyticsStore {
        val deleted = mutableListOf<String>()
        override suspend fun deleteEvent(id: Long) { deleted += "event $id" }
        override suspend fun deleteCreateProfile(id: Long) { deleted += "profile $id" }
        /**
         * The inserts do nothing, because the tests hand rows to the repository directly instead
         * of reading them back from the queue.
         */
        override suspend fun insertEvent(entity: AdvancedAnalyticsItemEntity.EventEntity) {}
        override suspend fun insertCreateProfile(entity: AdvancedAnalyticsItemEntity.CreateProfileEntity) {}
    }

    /**
     * JUnit creates a new instance for each test method, so the posted and deleted lists start
     * empty in every test.
     */
    private val integrator = Integrator()
    private val queue = Queue()
    private val repository = AdvancedAnalyticsRepository(AnalyticsEvent(integrator, mapOf("X-Key" to "k")), queue)

    @Test
    fun eventIsPostedWithRegionAndTextPropertiesWhileEnabled() = runBlocking {
        val item = EventItem("buds", "eq_changed", mapOf("preset" to 3, "on" to true), "2026-01-01T00:00:00Z")
        repository.handleEvent(EnabledControl(), CreateEventCommand(profileId = "p1", productName = "buds", region = Region2.CANADA, item = item))
        // The same command under DisabledControl must post nothing; single() below proves that
        // only the enabled call went out.
        repository.handleEvent(DisabledControl, CreateEventCommand(profileId = "p1", productName = "buds", region = null, item = item))

        val (url, request) = integrator.posted.single()
        assertEquals("https://integrator.analytics.example/mobile/event/v1", url)
        request as AdvancedAnalyticsNewEventRequest
        assertEquals(AdvancedAnalyticsNewEventRequest.Data.Profile("p1", "canada"), request.data.profile)
        // Property values are turned into strings: the Int 3 becomes "3" and the Boolean true
        // becomes "true".
        assertEquals(AdvancedAnalyticsNewEventRequest.Data.Event("eq_changed", "2026-01-01T00:00:00Z", mapOf("preset" to "3", "on" to "true")), request.data.event)
    }

    @Test
    fun profileCarriesPushStatusAndUploadedRowsLeaveTheQueue() = runBlocking {
        // pushNotificationsEnabled = false is expected to come out as UNAUTHORIZED, and
        // Region2.OTHER as "rest-of-world", just as CANADA became "canada" above.
        repository.handleEvent(EnabledControl(), CreateProfileCommand(profileId = "p2", region = Region2.OTHER, pushToken = "push", pushNotificationsEnabled = false))
        val request = integrator.posted.single().second as AdvancedAnalyticsCreateProfileRequest
        assertEquals("rest-of-world", request.data.profile.region)
        assertEquals(AdvancedAnalyticsCreateProfileRequest.Data.EnablementStatus.UNAUTHORIZED, request.data.pushNotification.enablementStatus)

        val rows = listOf(
            AdvancedAnalyticsItemEntity.EventEntity("buds", "open", emptyMap(), "t", "event").apply { id = 4 },
            AdvancedAnalyticsItemEntity.CreateProfileEntity().apply { id = 9 },
        )
        // Each row becomes an item paired with its row id: the event row with id 4 yields its
        // EventItem with 4L, and the profile row with id 9 yields CreateProfileItem with 9L.
        val items = repository.toEntities(rows)
        assertEquals(listOf(EventItem("buds", "open", emptyMap(), "t") to 4L, CreateProfileItem to 9L), items)
        repository.uploadItems(items)
        // After the upload, each row is deleted through the queue method for its kind, in list
        // order.
        assertEquals(listOf("event 4", "profile 9"), queue.deleted)
    }
}
