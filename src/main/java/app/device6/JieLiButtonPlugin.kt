package app.device6

import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import app.profile.cards.UserActionFlow
import app.telvavio.RcspCommandManager
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.DefaultAssignedButtonActionsAttribute
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.jieli.bluetooth.impl.rcsp.RCSPController

/**
 * Subclasses supply the code tables. They are read lazily, so the abstract methods run on first
 * use and not while the base constructor runs, before subclass state is set.
 */
internal abstract class JieLiButtonPlugin(
    val rcspController: RCSPController,
    val invokeButtonMapper: KeywordMapper2,
    val injectButtonMapper: CommandMapper2,
    val commandDispatcher: RcspCommandManager
) : CorePluginDeviceButton, ConfigSupported {

    override var deviceConfig: DeviceConfig? = null

    abstract fun buttonCodes(): Map<Int, Int>

    private val commandMap by lazy { buttonCodes() }

    abstract fun keywordActions(): Map<Int, Keyword>

    private val keywordMap by lazy { keywordActions() }

    abstract fun gestureActions(): Map<Gesture, Int>

    private val gestureCodes by lazy { gestureActions() }

    abstract fun gestureFromCode(code: Int): Gesture

    fun Gesture.gestureCode(): Int {
        // getValue throws NoSuchElementException for a gesture absent from gestureActions().
        return gestureCodes.getValue(this)
    }

    private val feedbackMap by lazy {
        // SINGLE maps to 1000; every other button maps to 2.
        DeviceButton.values()
            .map { button -> button to if (button == DeviceButton.SINGLE) 1000 else 2 }
            .toMap()
    }

    private val topology by lazy {
        KeywordUtils.createTopology(DeviceButton.values().toSet())
    }

    /**
     * With no deviceConfig only the eleven base keywords are returned. Feature keywords are added
     * only for features the config reports as available.
     */
    override val supportedInjectKeywords: List<Keyword?> get() {
        return buildList {
            add(Keyword.QuantifiableKeyword.VolumeUpBy(1))
            add(Keyword.QuantifiableKeyword.VolumeDownBy(1))
            add(Keyword.VolumeDown)
            add(Keyword.VolumeUp)
            add(Keyword.Play)
            add(Keyword.Pause)
            add(Keyword.Previous)
            add(Keyword.Next)
            add(Keyword.Accept)
            add(Keyword.Reject)
            add(Keyword.Assistant)
            if (deviceConfig?.isFeatureAvailable(FeatureType.TRANSPARENCY) == true) {
                add(Keyword.TransparentOn)
                add(Keyword.TransparentOff)
            }
            if (deviceConfig?.isFeatureAvailable(FeatureType.ANC) == true) {
                add(Keyword.AncOn)
                add(Keyword.AncOff)
            }
            if (deviceConfig?.isFeatureAvailable(FeatureType.BASS) == true) {
                add(Keyword.BassUp)
                add(Keyword.BassDown)
            }
            // SpatialOff and SpatialFixedToRoom are added whenever the feature exists.
            // SpatialFixedToHead is added only when SpatialNoFixedToHead is absent or attributes
            // is null.
            deviceConfig?.getFeature(FeatureType.SPATIAL_AUDIO)?.also { spatialFeature ->
                add(Keyword.SpatialOff)
                val tmp = spatialFeature.attributes?.contains(SpatialNoFixedToHead) != true
                if (tmp) {
                    add(Keyword.SpatialFixedToRoom)
                    add(Keyword.SpatialFixedToHead)
                } else {
                    add(Keyword.SpatialFixedToRoom)
                }
            }
        }
    }

    override suspend fun getTopology() = topology

    /**
     * Only the first DefaultAssignedButtonActionsAttribute is used. A missing config, feature,
     * attribute or destination yields an empty list.
     */
    override suspend fun getDefaultCommandAssignments(destination: DeviceButtonDestination) =
        deviceConfig?.getFeature(FeatureType.UI)?.attributes?.filterIsInstance<DefaultAssignedButtonActionsAttribute>()?.firstOrNull().let { feature ->
            feature?.list?.find { it.destination == destination }?.commands
        } ?: listOf()

    /**
     * Keywords are mapped with invokeButtonMapper and commands with injectButtonMapper; both are
     * sent through the same dispatcher.
     */
    override suspend fun inject(keyword: Keyword) {
        val command = invokeButtonMapper.map(keyword)
        commandDispatcher.sendCommand("JieLiButtonPlugin inject", command)
    }

    override suspend fun invoke(command: Command) {
        val jlCommand = injectButtonMapper.map(command)
        commandDispatcher.sendCommand("JieLiButtonPlugin inject", jlCommand)
    }

    override fun observingUserActions() =
        UserActionFlow(commandDispatcher.observeDeviceCommands(), this, 11)
}
