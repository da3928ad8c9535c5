package app.notifications

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.rentenia.earbuds.presentation.services.permissionManager.PermissionsGroup
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Answers whether the app may show what a permission group covers. For NOTIFICATIONS that means
 * notifications are enabled for the app and, from Android 13 on, POST_NOTIFICATIONS is granted;
 * other groups need every permission of the group granted.
 */
class NotificationsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun isGranted(group: PermissionsGroup): Boolean {
        if (group == PermissionsGroup.NOTIFICATIONS) {
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return enabled
            return enabled && allGranted(group)
        }
        return allGranted(group)
    }

    private fun allGranted(group: PermissionsGroup): Boolean =
        group.permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
