package app.feature.inject

import android.content.Context
import app.catalog.DataStorePurchaseServiceCache
import app.catalog.PaywallIapRepositoryHolder
import app.catalog.PaywallRepositories
import app.di12.ExperienceKit
import app.feature.container.ShortcutsServiceContainer
import app.metadata.StringHolder
import app.network.ConfigServiceModule
import app.offering.OfferingLoader
import app.paywall2.IapRepositoryImpl
import app.paywall2.PaywallIapHolderA
import app.paywall2.PaywallIapHolderB
import app.paywall2.PaywallIapHolderC
import app.paywall2.PaywallIapHolderD
import app.paywall2.PaywallIapHolderE
import app.paywall2.PaywallPurchaseSync
import app.paywall2.PaywallPurchaseUseCase
import app.paywall2.PaywallRestoreUseCase
import app.purchase.PurchaseRepository
import app.shortcuts.inject.ShortcutsModule
import device.info.DeviceInfoProvider
import speech.module.PreferencesModule
import iap.store.IapStoreUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds the store module's dependency of kind [index] (ShortcutsModule's host constructor hands
 * each to a lazy). Kinds whose role no caller shows throw.
 */
class FeatureDependencyFactory(private val module: ShortcutsModule, private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        // The preload scope (StoreManager): a new Job plus the module's error handler.
        0 -> CoroutineScope(Job() + module.dispatcherContext)
        1 -> OfferingLoader(paywallRepositories(), DataStorePurchaseServiceCache(purchases()))
        2 -> iapStoreUseCases()
        4 -> ShortcutsServiceContainer(module)
        // The settings source FeedViewModel reads: the voice settings, as the speech module binds them.
        5 -> PreferencesModule(0).let { it.providePreferencesApi(it.provideSharedPreferences(context())) }
        else -> throw IllegalStateException("FeatureDependencyFactory: no role for kind $index")
    }

    /** The billing repository of the purchase AppComponent (ShortcutsModule.dataSource). */
    private fun purchases(): PurchaseRepository = module.contextService().getSessionManager()

    /** The application context the kit was started with. */
    private fun context(): Context = checkNotNull(ExperienceKit.controller.getConfigSettings().contextRef?.get())

    private fun deviceInfo() = DeviceInfoProvider(null, module.appScope())

    private fun host() = module.appContext as StringHolder

    private fun paywallRepositories(): PaywallRepositories {
        val device = deviceInfo()
        return PaywallRepositories(
            (module.localDataSource.value as ConfigServiceModule).gatewayClient,
            device, purchases(), device, host(), module.appScope()
        )
    }

    private fun iapStoreUseCases(): IapStoreUseCases {
        val repo = purchases()
        val device = deviceInfo()
        return IapStoreUseCases(
            PaywallIapHolderA(repo), PaywallIapHolderD(repo), PaywallIapHolderE(repo),
            PaywallPurchaseUseCase(repo, device, host()), PaywallRestoreUseCase(repo, device, host()),
            PaywallIapHolderB(repo), IapRepositoryImpl(repo), PaywallPurchaseSync(repo, device, host()),
            PaywallIapRepositoryHolder(repo), PaywallIapHolderC(repo)
        )
    }
}
