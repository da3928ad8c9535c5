package app.feature.experience

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.battery5.SheetEvent
import app.crosssell.BridaNixKey
import app.di.AppComponent
import app.tormelor.BridaNixFragment2
import app.transport.dispatch.BridaNixProvider
import battery.theme.BatteryTheme
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import app.experience.ExperienceProvider
import experience.Feature2

/**
 * The battery prediction experience: index 0 of the merged [FeatureExperience] (the
 * `FeatureExperience(0)` that ExperiencesInitializer registers), on its own. Its holder is
 * [PurchaseStore] (flag [PurchaseStore.purchaseState], sheet factory [PurchaseStore.dispatcher]);
 * the sheet's view model (app.battery3.SuperhearingViewModel) reads its events from
 * AppComponent's event manager and its cross-sell slot from [BridaNixProvider], so close and the
 * cross-sell calls go there.
 */
class BatteryPredictionExperience : ExperienceProvider(), Feature2 {
    override val id: String
        get() = FeatureId.BATTERY_PREDICTION.id

    override val title: Int
        get() = 2132017758

    override val image: Int
        get() = 2131231603

    override val dependencies: List<String>
        get() = emptyList()

    override val subFeatures: List<Feature2>
        get() = emptyList()

    /** Gradient start then gradient end, converted by Color.valueOf (API 26). */
    override val backgroundColor: List<Color>
        get() = listOf(
            Color.valueOf(BatteryTheme.colors.gradientStart),
            Color.valueOf(BatteryTheme.colors.gradientEnd),
        )

    /** The same flag that init sets and release clears. */
    override val isInitialized: Boolean
        get() = PurchaseStore.purchaseState.value as Boolean

    /** Battery prediction always reports unsupported. */
    override suspend fun isSupported(): Boolean = false

    /** The battery prediction sheet, after the purchase check. */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? = PurchaseStore.dispatcher.createExperienceFragment()

    /**
     * Creates the holder once, then raises the initialized flag; a second call keeps the existing
     * holder and leaves the flag true.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        if (PurchaseStore.instance == null) {
            synchronized(PurchaseStore::class.java) {
                if (PurchaseStore.instance == null) {
                    PurchaseStore.instance = PurchaseStore()
                }
            }
        }
        PurchaseStore.purchaseState.value = true
    }

    /** Lowers the flag, then drops the holder; a second release finds nothing to drop. */
    override fun release() {
        PurchaseStore.purchaseState.value = false
        if (PurchaseStore.instance != null) {
            PurchaseStore.instance?.repository = null
            PurchaseStore.instance = null
        }
    }

    /** Only publishes the sheet's close event; the teardown is left to release. */
    override fun close() {
        AppComponent.instance.repositories().eventManagerProvider.eventManager.flow.tryEmit(SheetEvent)
    }

    /** Only visibility changes here; the fragment set by setBridaNix stays as it was. */
    override fun hideBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = false
    }

    override fun showBridaNix() {
        BridaNixProvider.instance.component().states.value.visible.value = true
    }

    /**
     * The cast throws ClassCastException if the fragment is not a BridaNixFragment2. Each call
     * replaces the selected fragment with a key under a new view id.
     */
    override fun setBridaNix(fragment: Fragment) {
        BridaNixProvider.instance.component().states.value.selectedFragment.value =
            BridaNixKey(fragment as BridaNixFragment2, View.generateViewId())
    }
}
