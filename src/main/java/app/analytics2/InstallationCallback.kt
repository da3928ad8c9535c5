package app.analytics2

import com.google.firebase.messaging.FirebaseMessaging

/**
 * The steps run once the Firebase installation id is known: kind 0 keeps it as the tracker's
 * [AnalyticsTracker.installationId], kind 1 then fetches the push token into
 * [AnalyticsTracker.pushToken]. Nothing is sent while either is still null.
 */
class InstallationCallback(private val tracker: AnalyticsTracker, private val kind: Int) : (String) -> Unit {

    override fun invoke(id: String) {
        when (kind) {
            0 -> tracker.installationId = id
            1 -> FirebaseMessaging.getInstance().token.addOnSuccessListener { tracker.pushToken = it }
        }
    }
}
