/*
 * Adapts one of eight built-in features to the ExperienceProvider and Feature2 contract, choosing
 * each member's data or behavior with a `when` on featureIndex. Indices 0 to 6 each select one
 * feature, and every other value (for example -1, 7 or 100) takes the same default branch. init
 * puts a component into a per-feature holder singleton and sets that holder's initialized flag.
 * isInitialized reads that flag, and release clears it and drops the component and the holder
 * instance. close and the three BridaNix methods all read through the holder's component(), while
 * getUI delegates to the holder and the remaining properties return fixed metadata.
 */
package app.feature.experience

import Mw.C_2
import android.content.Context
import android.graphics.Color
import android.view.View
import app.components.FeatureComponent
import app.di12.AppContainer
import app.holder2.DeviceManager
import app.ui.BridaNixHost
import batteryprediction.bridanix.BridaNixKey
import batteryprediction.di.BatteryPredictionComponent
import app.di.DependencyFactory
import app.battery5.SheetEvent
import battery.theme.BatteryTheme
import capability.multipoint.MultipointCapability
import capability.touch.TouchControlCapability
import casefinder.CaseFinderHolder
import casefinder.bridanix.CaseFinderBridaNixKey
import casefinder.domain.CaseFinderFeature
import casefinder.events.CaseFinderClosed
import casefinder.style.CaseFinderStyle
import com.rentenia.feature.crusher.domain.CrusherCapability
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException
import controls.ControlsHolder
import app.crusher2.CrusherHolder
import crusher.crossselling.CrusherCrossSellingKey
import crusher.domain.CrusherFeature
import crusher.events.CrusherClosed
import crusher.style.CrusherStyle
import experience.ExperienceProvider
import experience.Feature2
import factories.InstanceFactory
import app.appkit2.FeatureId
import app.purchase2.PurchaseStateHolder
import app.crosssell4.BridaNixFragmentKey
import infosupport.events.InfoSupportClosed
import infosupport.style.InfoSupportStyle
import sharedstate.SharedState
import app.crosssell2.BridaNixFragmentArgs
import multipoint.di.MultipointComponent
import multipoint.domain.MultipointFeature
import multipoint.events.MultipointClosed
import multipoint.style.MultipointStyle
import ralvavia.RalvaViaHolder
import ralvavia.bridanix.RalvaViaBridaNixKey
import ralvavia.di.RalvaViaComponent
import ralvavia.events.DismissEvent
import ralvavia.style.RalvaViaStyle
import tile.TileHolder
import app.pridavio.BridaNixFragmentInfo
import tile.events.TileClosed
import tile.style.TileStyle
import touchcontrol.TouchControl2Feature
import touchcontrol.TouchControlHolder
import touchcontrol.crossselling.TouchControlCrossSellingKey
import touchcontrol.events.TouchControlClosed
import touchcontrol.style.TouchControlStyle

/**
 * Experience for one of several built-in features, selected by [featureIndex].
 */
class FeatureExperience(
    @JvmField val featureIndex: Int
) : ExperienceProvider(), Feature2 {
    /**
     * Any index outside 0 to 6 falls to the else branch, so 7 and -1 both report the smart-calls
     * id. Indices 2 and 5 return string literals, while the others read an id from a constant or
     * from the feature object.
     */
    override val id: String
        get() = when (featureIndex) {
            0 -> FeatureId.BATTERY_PREDICTION.id
            1 -> FeatureId.MULTI_POINT.id
            2 -> "info.sw.feature.rentenia.com"
            3 -> CaseFinderFeature.id
            4 -> CrusherFeature.id
            5 -> "tile.sw.feature.rentenia.com"
            6 -> TouchControl2Feature.id
            else -> FeatureId.SMART_CALLS.id
        }

    /**
     * Only index 6 and the default branch declare dependencies. Index 6 needs touch control, and
     * the default needs voice control then touch control, in that order. Indices 0 to 5 return an
     * empty list.
     */
    override val dependencies: List<String>
        get() = when (featureIndex) {
            0 -> emptyList()
            1 -> emptyList()
            2 -> emptyList()
            3 -> emptyList()
            4 -> emptyList()
            5 -> emptyList()
            6 -> listOf(FeatureId.TOUCH_CONTROL.id)
            else -> listOf(
                FeatureId.VOICE_CONTROL.id,
                FeatureId.TOUCH_CONTROL.id
            )
        }

    /**
     * Each branch returns a fixed integer chosen by index. Nothing here looks the value up or
     * checks it, so callers receive it exactly as written.
     */
    override val title: Int
        get() = when (featureIndex) {
            0 -> 2132017758
            1 -> 2132017772
            2 -> 2132018022
            3 -> 2132018885
            4 -> 2132017558
            5 -> 2132019449
            6 -> 2132017767
            else -> 2132017781
        }

    /**
     * Indices 0 and 6 return fixed integers. Every other branch reads featureImage from that
     * feature's style object.
     */
    override val image: Int
        get() = when (featureIndex) {
            0 -> 2131231603
            1 -> MultipointStyle.images.featureImage
            2 -> InfoSupportStyle.images.featureImage
            3 -> CaseFinderStyle.images.featureImage
            4 -> CrusherStyle.images.featureImage
            5 -> TileStyle.images.featureImage
            6 -> 2131231881
            else -> RalvaViaStyle.images.featureImage
        }

    /**
     * Index 0 always reports false. Indices 1, 4 and 6 look up the device's capabilities map by
     * class key, and the as? cast turns both a missing entry and an entry of another type into
     * null, which yields false. Indices 2, 3, 5 and the default always report true.
     */
    override suspend fun isSupported(): Boolean = when (featureIndex) {
        0 -> false
        1 -> (AppContainer.instance.device().capabilities[MultipointCapability::class.java] as? MultipointCapability) != null
        2 -> true
        3 -> true
        4 -> (AppContainer.instance.device().capabilities[CrusherCapability::class.java] as? CrusherCapability) != null
        5 -> true
        6 -> (AppContainer.instance.device().capabilities[TouchControlCapability::class.java] as? TouchControlCapability) != null
        else -> true
    }

    /**
     * Apart from index 6, each branch calls getOrCreate, builds a component only when the holder
     * has none, and then sets initialized to true. A repeated init therefore keeps the existing
     * component and only rewrites the flag. Of all the branches, only index 1 throws the declared
     * exception.
     */
    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        when (featureIndex) {
            0 -> {
                // The battery-prediction component is wired field by field before the holder sees
                // it.
                val holder = PurchaseStore.getOrCreate()
                if (holder.component == null) {
                    val component = BatteryPredictionComponent()
                    component.batteryCalculatorProvider = PurchaseStore.batteryCalculatorProvider
                    // This lazy is created but not stored.
                    lazy(InstanceFactory(9))
                    // Each field holds a Kotlin lazy, so no factory runs here. A value is built on
                    // the first .value read, which lets the assignment order below differ from the
                    // order in which values are resolved.
                    component.coroutineScope = lazy(InstanceFactory(10))
                    component.dispatcher = lazy(InstanceFactory(11))
                    component.preferences = lazy(InstanceFactory(12))
                    component.bridaNix = lazy(InstanceFactory(13))
                    // DependencyFactory receives the component itself, so when one of these lazies
                    // resolves, it can read fields assigned earlier or later in this block.
                    component.batteryRepository = lazy(DependencyFactory(component, 4))
                    component.predictionRepository = lazy(DependencyFactory(component, 5))
                    component.predictionUseCase = lazy(DependencyFactory(component, 6))
                    component.closeFeature = lazy(DependencyFactory(component, 0))
                    component.statusUseCase = lazy(DependencyFactory(component, 1))
                    component.viewModelFactory = lazy(DependencyFactory(component, 2))
                    component.analytics = lazy(DependencyFactory(component, 3))
                    // The component reaches the holder only after every lazy field on it has been
                    // assigned.
                    holder.component = component
                }
                // The flag is set on every init, including when an existing component was kept.
                PurchaseStore.initialized.value = true
            }

            1 -> {
                // getOrCreate has already run when the capability check below throws. In that case
                // the holder exists, but its capability, component and initialized flag are left
                // unchanged.
                val holder = SharedState.getOrCreate()
                val capability = AppContainer.instance.device().capabilities[MultipointCapability::class.java] as? MultipointCapability
                    ?: throw ExperienceNotHardwareSupportedException(
                        "Multipoint is not supported!",
                        MultipointFeature.id
                    )
                // Unlike the component, the capability is overwritten on every init. A second init
                // therefore picks up the device's current capability.
                holder.capability = capability
                if (holder.component == null) {
                    holder.component = MultipointComponent(0)
                }
                SharedState.initialized.value = true
            }

            2 -> {
                val holder = PurchaseStateHolder.getOrCreate()
                if (holder.component == null) {
                    holder.component = DeviceManager(8)
                }
                PurchaseStateHolder.initialized.value = true
            }

            3 -> {
                val holder = CaseFinderHolder.getOrCreate()
                if (holder.component == null) {
                    holder.component = FeatureComponent(2)
                }
                CaseFinderHolder.initialized.value = true
            }

            4 -> {
                val holder = CrusherHolder.getOrCreate()
                if (holder.component == null) {
                    holder.component = FeatureComponent(3)
                }
                // The capability is looked up after the component and is stored even when it is
                // null. Index 4 throws nothing when the device lacks the capability, while index 1
                // does.
                holder.capability = AppContainer.instance.device().capabilities[CrusherCapability::class.java] as? CrusherCapability
                CrusherHolder.initialized.value = true
            }

            5 -> {
                val holder = TileHolder.getOrCreate()
                if (holder.component == null) {
                    holder.component = DeviceManager(13)
                }
                TileHolder.initialized.value = true
            }

            6 -> {
                // Index 6 leaves the whole setup, including the flag, to
                // TouchControlHolder.initialize().
                TouchControlHolder.initialize()
            }

            else -> {
                val holder = RalvaViaHolder.getOrCreate()
                if (holder.component == null) {
                    holder.component = RalvaViaComponent(0)
                }
                RalvaViaHolder.initialized.value = true
            }
        }
    }

    /**
     * release mirrors init for each index: it clears the initialized flag, and if a holder
     * instance exists, it nulls the holder's fields and then the instance. Indices 2 and 5 clear
     * the flag only inside the instance check, so with no instance their flag keeps its previous
     * value.
     */
    override fun release() {
        when (featureIndex) {
            0 -> {
                PurchaseStore.initialized.value = false
                // The component is nulled before the instance reference is dropped. Any other code
                // still holding the old holder object therefore sees no component either.
                if (PurchaseStore.instance != null) {
                    PurchaseStore.instance?.component = null
                    PurchaseStore.instance = null
                }
            }

            1 -> {
                SharedState.initialized.value = false
                if (SharedState.instance != null) {
                    SharedState.instance?.component = null
                    SharedState.instance?.capability = null
                    SharedState.instance = null
                }
            }

            2 -> {
                if (PurchaseStateHolder.instance != null) {
                    PurchaseStateHolder.initialized.value = false
                    // The coroutine context is reached through component(), so this call has to
                    // come before the component is set to null two lines below.
                    C_2.k(PurchaseStateHolder.component().coroutineScope.value.coroutineContext)
                    PurchaseStateHolder.instance?.component = null
                    PurchaseStateHolder.instance = null
                }
            }

            3 -> {
                CaseFinderHolder.initialized.value = false
                if (CaseFinderHolder.instance != null) {
                    // As with index 2, the scope is read through component() while the component
                    // is still present, and only then is it cleared.
                    C_2.k(CaseFinderHolder.component().coroutineScope.value.coroutineContext)
                    CaseFinderHolder.component().repository.value
                    CaseFinderHolder.instance?.component = null
                    CaseFinderHolder.instance = null
                }
            }

            4 -> {
                CrusherHolder.initialized.value = false
                if (CrusherHolder.instance != null) {
                    C_2.k(CrusherHolder.component().coroutineScope.value.coroutineContext)
                    CrusherHolder.component().repository.value
                    CrusherHolder.instance?.component = null
                    CrusherHolder.instance = null
                }
            }

            5 -> {
                if (TileHolder.instance != null) {
                    TileHolder.initialized.value = false
                    C_2.k(TileHolder.component().coroutineScope.value.coroutineContext)
                    TileHolder.instance?.component = null
                    TileHolder.instance = null
                }
            }

            6 -> {
                TouchControlHolder.initialized.value = false
                if (TouchControlHolder.instance != null) {
                    // Index 6 also tears down ControlsHolder, and only when a TouchControlHolder
                    // instance exists. Within that case, ControlsHolder's flag is cleared whether
                    // or not ControlsHolder has an instance of its own.
                    C_2.k(TouchControlHolder.component().coroutineScope.value.coroutineContext)
                    ControlsHolder.initialized.value = false
                    if (ControlsHolder.instance != null) {
                        ControlsHolder.instance?.component = null
                        ControlsHolder.instance?.capability = null
                        ControlsHolder.instance = null
                    }
                    // The touch-control holder loses both its component and its capability before
                    // its instance is dropped, matching the index 1 teardown.
                    TouchControlHolder.instance?.component = null
                    TouchControlHolder.instance?.capability = null
                    TouchControlHolder.instance = null
                }
            }

            else -> {
                RalvaViaHolder.initialized.value = false
                if (RalvaViaHolder.instance != null) {
                    // The default branch follows the same order: flag cleared, scope context
                    // handed off through component(), then component and instance nulled.
                    C_2.k(RalvaViaHolder.component().coroutineScope.value.coroutineContext)
                    RalvaViaHolder.instance?.component = null
                    RalvaViaHolder.instance = null
                }
            }
        }
    }

    /**
     * This reads only the per-holder flag and does not check whether a component is present. For
     * indices 2 and 5 the flag can therefore stay true after a release that found no instance.
     */
    override val isInitialized: Boolean
        get() = when (featureIndex) {
            0 -> PurchaseStore.initialized.value
            1 -> SharedState.initialized.value
            2 -> PurchaseStateHolder.initialized.value
            3 -> CaseFinderHolder.initialized.value
            4 -> CrusherHolder.initialized.value
            5 -> TileHolder.initialized.value
            6 -> TouchControlHolder.initialized.value
            else -> RalvaViaHolder.initialized.value
        }

    /**
     * Every branch reads closeFeature.value from the component, which builds that lazy on first
     * use, and publishes one event on its event manager. Index 0 publishes SheetEvent, and the
     * default publishes DismissEvent.
     */
    override fun close() {
        when (featureIndex) {
            0 -> {
                val closeFeature = PurchaseStore.component().closeFeature.value
                closeFeature.eventManager.events.publish(SheetEvent)
            }

            1 -> {
                val closeFeature = SharedState.component().closeFeature.value
                closeFeature.eventManager.events.publish(MultipointClosed)
            }

            2 -> {
                val closeFeature = PurchaseStateHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(InfoSupportClosed)
            }

            3 -> {
                val closeFeature = CaseFinderHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(CaseFinderClosed)
            }

            4 -> {
                val closeFeature = CrusherHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(CrusherClosed)
            }

            5 -> {
                val closeFeature = TileHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(TileClosed)
            }

            6 -> {
                val closeFeature = TouchControlHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(TouchControlClosed)
            }

            else -> {
                val closeFeature = RalvaViaHolder.component().closeFeature.value
                closeFeature.eventManager.events.publish(DismissEvent)
            }
        }
    }

    /**
     * Only visibility changes here; the target set by setBridaNix stays as it was.
     */
    override fun hideBridaNix() {
        when (featureIndex) {
            0 -> {
                val bridaNix = PurchaseStore.component().bridaNix.value
                // Setting visible to false leaves the component and its lazies in place, so a
                // later showBridaNix works without another init.
                bridaNix.visible.value = false
            }

            1 -> {
                val bridaNix = SharedState.component().bridaNix.value
                bridaNix.visible.value = false
            }

            2 -> {
                val bridaNix = PurchaseStateHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }

            3 -> {
                val bridaNix = CaseFinderHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }

            4 -> {
                val bridaNix = CrusherHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }

            5 -> {
                val bridaNix = TileHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }

            6 -> {
                val bridaNix = TouchControlHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }

            else -> {
                val bridaNix = RalvaViaHolder.component().bridaNix.value
                bridaNix.visible.value = false
            }
        }
    }

    /**
     * The unchecked cast throws ClassCastException if the fragment does not implement
     * BridaNixHost. View.generateViewId returns a fresh id on every call that does not collide
     * with aapt-generated ids. As a result, each call replaces the target with a key under a new
     * id.
     */
    override fun setBridaNix(fragment: androidx.fragment.app.D_2) {
        // Each branch builds a different key type, but every constructor takes the host and a
        // freshly generated id. The id is generated before the cast runs, so a fragment that fails
        // the cast still uses up an id.
        when (featureIndex) {
            0 -> {
                val bridaNix = PurchaseStore.component().bridaNix.value
                val id = View.generateViewId()
                // For index 0, two calls store two BridaNixKey values with different ids, and the
                // second overwrites the first.
                bridaNix.target.value = BridaNixKey(
                    fragment as BridaNixHost,
                    id
                )
            }

            1 -> {
                val bridaNix = SharedState.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = BridaNixFragmentArgs(
                    fragment as BridaNixHost,
                    id
                )
            }

            2 -> {
                val bridaNix = PurchaseStateHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = BridaNixFragmentKey(
                    fragment as BridaNixHost,
                    id
                )
            }

            3 -> {
                val bridaNix = CaseFinderHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = CaseFinderBridaNixKey(
                    fragment as BridaNixHost,
                    id
                )
            }

            4 -> {
                val bridaNix = CrusherHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = CrusherCrossSellingKey(
                    fragment as BridaNixHost,
                    id
                )
            }

            5 -> {
                val bridaNix = TileHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = BridaNixFragmentInfo(
                    fragment as BridaNixHost,
                    id
                )
            }

            6 -> {
                val bridaNix = TouchControlHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = TouchControlCrossSellingKey(
                    fragment as BridaNixHost,
                    id
                )
            }

            else -> {
                val bridaNix = RalvaViaHolder.component().bridaNix.value
                val id = View.generateViewId()
                bridaNix.target.value = RalvaViaBridaNixKey(
                    fragment as BridaNixHost,
                    id
                )
            }
        }
    }

    /**
     * Only visibility is turned on here. If setBridaNix was never called, target keeps whatever
     * value it already held.
     */
    override fun showBridaNix() {
        when (featureIndex) {
            0 -> {
                val bridaNix = PurchaseStore.component().bridaNix.value
                bridaNix.visible.value = true
            }

            1 -> {
                val bridaNix = SharedState.component().bridaNix.value
                bridaNix.visible.value = true
            }

            2 -> {
                val bridaNix = PurchaseStateHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }

            3 -> {
                val bridaNix = CaseFinderHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }

            4 -> {
                val bridaNix = CrusherHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }

            5 -> {
                val bridaNix = TileHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }

            6 -> {
                val bridaNix = TouchControlHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }

            else -> {
                val bridaNix = RalvaViaHolder.component().bridaNix.value
                bridaNix.visible.value = true
            }
        }
    }

    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI(): Any? = when (featureIndex) {
        0 -> PurchaseStore.getUI()
        1 -> SharedState.getUI()
        2 -> PurchaseStateHolder.getUI()
        3 -> CaseFinderHolder.getUI()
        4 -> CrusherHolder.getUI()
        5 -> TileHolder.getUI()
        6 -> TouchControlHolder.getUI()
        else -> RalvaViaHolder.getUI()
    }

    /**
     * The `when` has only an else branch, so every index, 0 to 6 included, returns an empty list.
     */
    override val subFeatures: List<Feature2>
        get() = when (featureIndex) {
            else -> emptyList()
        }

    /**
     * Each branch returns two colors, the gradient start followed by the gradient end.
     * Color.valueOf converts each packed int into a Color object, an API available from Android
     * API level 26.
     */
    override val backgroundColor: List<Color>
        get() = when (featureIndex) {
            0 -> listOf(
                Color.valueOf(BatteryTheme.colors.gradientStart),
                Color.valueOf(BatteryTheme.colors.gradientEnd)
            )

            1 -> listOf(
                Color.valueOf(MultipointStyle.colors.gradientStart),
                Color.valueOf(MultipointStyle.colors.gradientEnd)
            )

            2 -> listOf(
                Color.valueOf(InfoSupportStyle.colors.gradientStart),
                Color.valueOf(InfoSupportStyle.colors.gradientEnd)
            )

            3 -> listOf(
                Color.valueOf(CaseFinderStyle.colors.gradientStart),
                Color.valueOf(CaseFinderStyle.colors.gradientEnd)
            )

            4 -> listOf(
                Color.valueOf(CrusherStyle.colors.gradientStart),
                Color.valueOf(CrusherStyle.colors.gradientEnd)
            )

            5 -> listOf(
                Color.valueOf(TileStyle.colors.gradientStart),
                Color.valueOf(TileStyle.colors.gradientEnd)
            )

            6 -> listOf(
                Color.valueOf(TouchControlStyle.colors.gradientStart),
                Color.valueOf(TouchControlStyle.colors.gradientEnd)
            )

            else -> listOf(
                Color.valueOf(RalvaViaStyle.colors.gradientStart),
                Color.valueOf(RalvaViaStyle.colors.gradientEnd)
            )
        }

}
