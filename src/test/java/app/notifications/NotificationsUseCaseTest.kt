/*
 * Checks that NotificationsUseCase reports the notifications group as granted only when the
 * notification manager says notifications are enabled and POST_NOTIFICATIONS is granted. Each
 * condition is toggled through Robolectric shadows.
 */
package app.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** L2: the inbox asks to enable notifications unless they are both switched on for the app and permitted (Android 13+). */
@RunWith(RobolectricTestRunner::class)
class NotificationsUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the test set the enabled flag that the real manager reports.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun notificationsCountOnlyWhenEnabledAndPermitted() {
        // One instance is used for all checks, so each isGranted call must read the current system
        // state.
        val useCase = NotificationsUseCase(app)
        notifications.setNotificationsEnabled(true)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(useCase.isGranted(PermissionsGroup.NOTIFICATIONS))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(useCase.isGranted(PermissionsGroup.NOTIFICATIONS))

        // The permission is still granted here, so the false result comes from the disabled flag
        // alone.
        notifications.setNotificationsEnabled(false)
        assertFalse(useCase.isGranted(PermissionsGroup.NOTIFICATIONS))
    }
}
