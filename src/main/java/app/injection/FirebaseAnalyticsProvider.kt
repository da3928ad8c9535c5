package app.injection

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics instance of the default Firebase app, made on first use (the role of the
 * R8-merged app.injection.ComponentFactory kind 20; the analytics reporter reads it lazily).
 */
class FirebaseAnalyticsProvider : () -> FirebaseAnalytics {

    override fun invoke(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
