package publication

import android.content.Context
import permissions.NotificationPermissionChecker

/**
 * What a finished hearing test is published with: TestCompletedPresenter reads the number of
 * tests already taken on this device (`repository.source.testCount()`) for the submission's host
 * metadata (sent as that count plus the one being submitted). TestFlowActivity builds it over
 * itself and over the flow's volume checker (`PublicationManager(embeddedPermissionChecker)`),
 * either of which gives the context.
 */
class PublicationManager(private val owner: Any) {

    /** Read on first use: the activity builds this as a field, before it has a context. */
    private val context: Context by lazy {
        when (owner) {
            is Context -> owner.applicationContext
            is NotificationPermissionChecker -> owner.context
            else -> throw IllegalArgumentException("No context in $owner")
        }
    }

    val repository by lazy { TestHistory(context) }

    /** The device's record of the hearing tests taken in this app. */
    class TestHistory(context: Context) {
        val source = TestCountSource(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
    }

    /** The count of hearing tests taken, kept in the test flow's preferences. */
    class TestCountSource(private val preferences: android.content.SharedPreferences) {
        fun testCount(): Int = preferences.getInt(KEY_TEST_COUNT, 0)
    }

    private companion object {
        const val PREFERENCES = "io.mimi.sdk.testflow"
        const val KEY_TEST_COUNT = "test_count"
    }
}
