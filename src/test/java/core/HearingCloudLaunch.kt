package core

import billing.BillingManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import app.di12.AppContainer
import app.experiences.integrator.IntegratorStates
import app.experiences.model.IntegratorLoaded
import app.purchase3.PurchaseStateHolder
import capability.PersonalSoundCapability
import com.rentenia.earbuds.presentation.main.LaunchedApp
import app.capability.CapabilityBinder
import app.guest.GuestDevice
import app.guest.GuestDevicePeldeVexCapability
import ble.DeviceBleManager
import java.util.UUID
import descriptor.PersonalSoundDescriptor
import io.mimi.sdk.core.model.MimiAuthRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.StoreBackEndClient
import org.robolectric.shadows.ShadowLooper
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer
import servers.expconfiguration.ExpConfigurationServer
import servers.hearing.HearingServer
import servers.uas.UasServer
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import org.json.JSONObject
import com.rentenia.sdk.store.ui.store.StoreFragment
import java.io.File

/**
 * The host's part for the hearing cloud's jobs: the cloud's stand-in started before the app, the
 * personal-sound purchase bought ([launchWithPersonalSoundBought]),
 * the app launched, a headset offering personal sound, whose bind has the integrator set up and
 * prepare the purchased experience, which starts the hearing SDK against the stand-in.
 * The user then signs in anonymously, as the SDK does before the test flow.
 */
internal fun launchWithHearingCloud(): LaunchedApp {
    HearingServer.start()
    val app = launchWithPersonalSoundBought()
    bindPersonalSoundHeadset()
    app.await { AnalyticsProvider.userController().login(MimiAuthRoute.Anonymously) }
    return app
}

/**
 * The personal-sound purchase set on the Play Store's stand-in (its own call), the app launched and
 * its integrator's start done; the user signs in and opens the store tab, whose offering load hands
 * the store's purchases to the store back end (its stand-in licenses the bundle to the user), so the
 * experience configuration fetched at the next bind reports personal sound's bundle as bought.
 */
internal fun launchWithPersonalSoundBought(): LaunchedApp {
    listOf(UasServer::start, CognitoServer::start, ConfigurationServer::start, ContentServer::start, ExpConfigurationServer::start).forEach { it() }
    AndroidKeyStoreHost.install()
    BillingManager.instance.setPurchase("defunc-peldevex_monthly")
    val app = LaunchedApp()
    check(app.until { IntegratorStates.state.value === IntegratorLoaded }) { "the integrator did not reach its last step" }
    app.signInByPrintedCode("ps@mail.test")
    app.startGuestMode()
    app.go(R.id.storeFragment)
    check(app.until(20_000) { runBlocking { AppContainer.getConfig().fetchSettings() }.userId
        ?.let { StoreBackEndClient.licenses[it] }.orEmpty().any { it.bundleId == "defunc-peldevex" } }) { "the purchase was not licensed" }
    return app
}

/**
 * The new user's path to the dashboard with [headset] ([dashboardWith]), the paid bundles of
 * [features] (as the exp-configuration stand-in's data lists them) bought as a user buys them: each
 * held at the Play Store's stand-in (its own call, the bundle's monthly product), the user signed in
 * and the store tab opened, whose offering load hands the purchases to the store back end (its
 * stand-in licenses them) and the bound headset's [features] then read as bought; then back to the dashboard.
 */
internal fun dashboardBought(vararg features: String, headset: StandInHeadset = StandInHeadset()): LaunchedApp {
    listOf(CognitoServer::start, ConfigurationServer::start, ContentServer::start).forEach { it() }
    AndroidKeyStoreHost.install()
    val bundles = JSONObject(File("stubs/servers/exp-configuration/data.json").readText()).getJSONArray("bundles").let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getJSONArray("upgrades").getJSONObject(0).getString("upgradeId") in features } }
        .map { it.getString("bundleId") }
    bundles.forEach { BillingManager.instance.setPurchase("${it}_monthly") }
    val app = dashboardWith(headset)
    app.signInByPrintedCode("buyer@mail.test")
    app.go(R.id.storeFragment)
    // The load lists the bundles once the held purchases are licensed and the bound headset's config is fetched again.
    check(app.until(60_000) { (app.top().childFragmentManager.findFragmentByTag("rentenia_store") as? StoreFragment)?.viewModel?.uiState?.value?.promotions.orEmpty().isNotEmpty() }) { "the store did not load" }
    val licensed = StoreBackEndClient.licenses[runBlocking { AppContainer.getConfig().fetchSettings() }.userId].orEmpty().map { it.bundleId }
    check(licensed.containsAll(bundles)) { "$bundles were not licensed: $licensed" }
    app.nav.popBackStack(R.id.dashboardFragment, false)
    app.idle()
    return app
}

/** A headset offering personal sound ([sound]), bound as the kit binds a connected headset's capabilities; its bind's refresh finds the purchase, and its app session sets personal sound up and prepares it (the hearing SDK started). */
internal fun bindPersonalSoundHeadset(sound: PersonalSoundCapability = GuestDevicePeldeVexCapability()) {
    DeviceBleManager.unbind()
    runBlocking { AppContainer.rentaNex.bindDevice(CapabilityBinder.bindCapabilities(GuestDevice(UUID.randomUUID()), sound)) }
    // The bind's refresh fetches the experience configuration for the signed-in user: personal sound reads as bought.
    val end = System.currentTimeMillis() + 20_000
    while (AppContainer.rentaNex.run { !isPurchased(loadFeature(PersonalSoundDescriptor.id)?.toModel()) } || PurchaseStateHolder.instance?.component?.prepareExperienceUseCase?.value?.properties == null || HearingCore.core == null) {
        check(System.currentTimeMillis() < end) { "personal sound does not read as bought, or the bind's session did not prepare it" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Runs [block] off the main thread while the main looper idles, and gives its result. */
internal fun <T> LaunchedApp.await(block: suspend () -> T): T {
    var result: Result<T>? = null
    CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
    check(until(20_000) { result != null }) { "timed out" }
    return result!!.getOrThrow()
}
