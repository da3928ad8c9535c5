package appkit

import app.appkit2.AnalyticsEvent
import app.appkit2.AnalyticsEvent2
import app.di12.AppContainer
import app.di12.AudioModel
import app.rentenia.mi.showAccountScreen
import app.di12.KitFeature
import okhttp3.CertificatePinner

/**
 * The app kit's entry point as the app's network and store code sees it: records analytics
 * events, shows kit screens, lists the kit's experiences and hands out the certificate pinning
 * of the kit's environment.
 */
class AppKit private constructor(private val model: AudioModel) {

    /** The kit's environment settings. */
    val env = Environment()

    fun track(event: AnalyticsEvent) = model.track(event)

    /**
     * Shows a kit screen (sign-in, account details) on the fragment manager it names, as the kit's
     * screen handler does (app.rentenia.mi.showAccountScreen; its session collector is not started).
     */
    suspend fun showScreen(screen: AnalyticsEvent2) = showAccountScreen(screen)

    fun getExperiences(): List<KitFeature> = model.getExperiences()

    /**
     * The signed-in account: the user id of the app's settings, else the sign-in service's; its
     * [AccountState.account] is null when nobody is signed in.
     */
    suspend fun fetchAccount(): AccountState =
        AccountState(AppContainer.getConfig().fetchSettings().userId ?: AppContainer.fetchUserId())

    /** The account [fetchAccount] found: its user id, or null. */
    class AccountState(val account: String?)

    /**
     * Certificate pinning per URL. The network setup registers its pin lookup with
     * [registerPinning]; until then every lookup fails, so no connection goes out unpinned.
     */
    class Environment {
        @Volatile
        private var lookup: ((String) -> CertificatePinner)? = null

        val certificatePinner: Lazy<Environment> = lazyOf(this)

        fun registerPinning(lookup: (String) -> CertificatePinner) {
            this.lookup = lookup
        }

        fun forUrl(url: String): CertificatePinner =
            (lookup ?: throw IllegalStateException("AppKit certificate pinning is not initialized"))(url)
    }

    companion object {
        @JvmStatic
        val instance: AppKit by lazy { AppKit(AudioModel.instance) }

        /** Java reaches this through the static getter of [instance]. */
        @JvmStatic
        @JvmName("obtainInstance")
        fun getInstance(): AppKit = instance

        /** The kit's network setup; reading it makes sure the environment is in place. */
        @JvmStatic
        val networkModule: Lazy<Environment> = lazy { instance.env }
    }
}
