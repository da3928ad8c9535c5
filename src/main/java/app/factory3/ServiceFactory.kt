/*
 * Produces one value per invoke call, chosen by the integer index fixed at construction.
 * Constructor branches build a new object on every call. The remaining branches return constants,
 * read a shared container property, log a message, or return the result of equalizer UI functions,
 * mapper builders and Gaia accessors. Index 9 builds the button-command list in enum order.
 */
package app.factory3

import app.function.Supplier
import app.events6.EventRegistry
import app.di12.AppContainer
import app.logging.Logger2
import app.collections.resolveIfEmpty
import ec.BridaNixState
import app.bridanix.secondary.BridaNixStateHolder
import app.audioroute.AudioRouteState
import app.audioroute.AudioRouteStore
import com.galvozo.devicemanager.data.DeviceButtonFunctionType
import com.rentenia.feature.equalizer.ui.noOpSaveClick
import com.rentenia.feature.equalizer.ui.noOpCloseClick
import com.rentenia.feature.equalizer.ui.noOpBackClick
import com.rentenia.feature.equalizer.ui.emptyPreviewAction
import com.rentenia.feature.equalizer.ui.emptyUnitAction
import com.rentenia.feature.equalizer.ui.previewOnCloseButtonClick
import com.rentenia.feature.equalizer.ui.components.previewHeaderLayoutWithButtonLambda0
import com.rentenia.feature.equalizer.ui.components.previewHeaderLayoutWithButtonLambda1
import com.rentenia.feature.equalizer.ui.components.previewHeaderLayoutWithIconLambda0
import com.rentenia.feature.equalizer.ui.components.previewHeaderLayoutWithIconLambda1
import com.rentenia.feature.equalizer.ui.components.headerLayoutLambda0
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.CommandToActionWithStateMapper
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.DomainCommandMapper
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl

/**
 * index is not checked at construction; any value outside 0 to 28 is only handled at invoke time,
 * by the else branch.
 */
class ServiceFactory(private val index: Int) : Supplier<Any?> {
    /**
     * Each call evaluates the chosen branch again and caches nothing, so two calls with index 0
     * return two distinct EventRegistry objects.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                EventRegistry()
            }

            1 -> {
                BridaNixState()
            }

            2 -> {
                true
            }

            3 -> {
                Unit
            }

            4 -> {
                // Reads endpointConnection from the shared container when invoke runs, so a later
                // call returns whatever value it holds at that time.
                AppContainer.INSTANCE.endpointConnection
            }

            5 -> {
                AudioRouteState()
            }

            6 -> {
                AudioRouteStore()
            }

            7 -> {
                BridaNixStateHolder()
            }

            8 -> {
                // The log line is a side effect of every invoke with index 8, after which Unit is
                // returned.
                Logger2.INSTANCE.debug("Init | Reconnection | Try to reconnect success")
                Unit
            }

            9 -> {
                // "No action" first, then every button function mapped to its command
                buildList {
                    add(Command.DEVICE_NO_ACTION)
                    // Maps each enum entry in declaration order; the when has no else branch, so a
                    // new enum entry fails to compile until it gets a branch here.
                    addAll(DeviceButtonFunctionType.entries.map {
                        when (it) {
                            DeviceButtonFunctionType.UNKNOWN -> Command.UNASSIGNED
                            DeviceButtonFunctionType.PLAY_PAUSE -> Command.MEDIA_PLAY_TOGGLE
                            DeviceButtonFunctionType.PREVIOUS_TRACK -> Command.MEDIA_PREV
                            DeviceButtonFunctionType.NEXT_TRACK -> Command.MEDIA_NEXT
                            DeviceButtonFunctionType.VOLUME_UP -> Command.VOLUME_UP
                            DeviceButtonFunctionType.VOLUME_DOWN -> Command.VOLUME_DOWN
                            DeviceButtonFunctionType.VOICE_ASSISTANT -> Command.ASSISTANT_TOGGLE
                            DeviceButtonFunctionType.NOISE_CONTROL -> Command.ANCAT_TOGGLE
                            DeviceButtonFunctionType.MUTE_TOGGLE -> Command.TELEPHONY_MUTE_TOGGLE
                            // These three entries share UNASSIGNED with UNKNOWN, so the list holds
                            // duplicates. With 12 entries plus the leading no-action, it has 13
                            // elements.
                            DeviceButtonFunctionType.LOW_LATENCY,
                            DeviceButtonFunctionType.LANGUAGE_SWITCH,
                            DeviceButtonFunctionType.REDIAL,
                                -> Command.UNASSIGNED
                        }
                    })
                }.resolveIfEmpty()
            }

            10 -> {
                // Indices 10 to 20 return whatever these equalizer UI functions return, called
                // again on each invoke.
                noOpSaveClick()
            }

            11 -> {
                noOpCloseClick()
            }

            12 -> {
                noOpBackClick()
            }

            13 -> {
                emptyPreviewAction()
            }

            14 -> {
                emptyUnitAction()
            }

            15 -> {
                previewOnCloseButtonClick()
            }

            16 -> {
                previewHeaderLayoutWithButtonLambda0()
            }

            17 -> {
                previewHeaderLayoutWithButtonLambda1()
            }

            18 -> {
                previewHeaderLayoutWithIconLambda0()
            }

            19 -> {
                previewHeaderLayoutWithIconLambda1()
            }

            20 -> {
                headerLayoutLambda0()
            }

            21 -> {
                // Indices 21 and 22 return the result of the mapper builder functions, called anew
                // on each invoke.
                CommandToActionWithStateMapper.buildCommandMap()
            }

            22 -> {
                DomainCommandMapper.buildStaticMap()
            }

            23 -> {
                GaiaUiDataProvider.getSharedInstance()
            }

            24 -> {
                GaiaUiDataProvider.getInstance()
            }

            25 -> {
                GaiaUiDataSourceImpl.sharedInstance()
            }

            26 -> {
                GaiaUiDataSourceImpl.initialValue()
            }

            27 -> {
                GaiaUiDataSourceImpl.defaultValue()
            }

            28 -> {
                GaiaUiDataSourceImpl.emptyValue()
            }

            else -> {
                // Reached for any index outside 0 to 28, for example 29 or -1.
                GaiaUiDataSourceImpl.fallbackValue()
            }
        }
    }
}
