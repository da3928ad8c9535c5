package mail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Opens the user's e-mail app (its inbox), e.g. to confirm an address. */
object MailApps {
    /**
     * Starts the e-mail app. With a [chooserTitle] the user picks among the installed e-mail apps
     * under that title; without one the system default (or its own chooser) is used. Returns false
     * when no e-mail app is installed.
     */
    @JvmStatic
    fun openInbox(context: Context, chooserTitle: String?): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val launch = if (chooserTitle != null) {
            Intent.createChooser(intent, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent
        }
        return try {
            context.startActivity(launch)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
