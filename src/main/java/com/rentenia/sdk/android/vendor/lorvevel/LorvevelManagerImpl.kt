/*
 * Hands out the Lorvevel SDK control objects behind LorvevelManager, picking the FOTA control
 * class by the connected chip type. Every object is cached in a field of the shared sdk manager
 * rather than here, so each property read can create, destroy or replace what other readers of sdk
 * see. A cached object is reused until sdk.isDeviceChanged reports it was built for another
 * device; it is then destroyed or released and rebuilt. Both fotaControl and peqManager need a
 * non-null connector and an initialized chip, otherwise they log the cause and their final
 * non-null assertion throws.
 */
package com.rentenia.sdk.android.vendor.lorvevel

import peq.PeqManager

import app.lorvevel.control.LorvevelPeqControl
import app.lorvevel.control.LorvevelSdkManager
import com.lorvevel.sdk.api.utils.ChipType
import app.lorvevel.control.DeviceSettingsControl
import app.lorvevel.control.FotaControlImpl
import app.lorvevel.control.Ab1568FotaControl as FotaController
import app.lorvevel.control.RelayFotaControl

import com.lorvevel.liblinker.host.AbstractHost
import com.lorvevel.sdk.api.control.LorvevelDeviceControl
import com.lorvevel.sdk.api.control.PEQControl
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl

import javax.inject.Inject

/**
 * [LorvevelManager] backed by the Lorvevel SDK; FOTA and PEQ controls are picked by the connected chip type.
 */
internal class LorvevelManagerImpl
/**
 * All state is held by the injected sdk, so several instances of this class share and replace the
 * same cached controls.
 */
@Inject
constructor(override val sdk: LorvevelSdkManager) : LorvevelManager {

    // Not cached or checked here: reading it before sdk.deviceControl is set throws
    // NullPointerException.
    override val deviceControl: LorvevelDeviceControl get() = sdk.deviceControl!!

    // Computed on every read, so callers that keep the result may hold an instance that a later
    // read has already destroyed after a device change.
    override val fotaControl: LorvevelFOTAControl get() {
        var control: LorvevelFOTAControl? = null
        val connector = sdk.connector
        val logger = sdk.logger

        when {
            // Logging leaves control null, so the read ends by throwing at the return.
            connector == null -> logger.d("LorvevelSDK", "error = mLorvevelConnector is null")
            !sdk.chipInitialized -> logger.d("LorvevelSDK", "error = chip not initialized")
            else -> when (sdk.chipType) {
                // Each chip group owns one cache slot on sdk: fotaControl, deviceSettingsControl,
                // leaFotaStateMachine or extraControl.
                ChipType.AB155x -> {
                    val fotaControl = sdk.fotaControl
                    when {
                        fotaControl == null -> {
                            logger.d("LorvevelSDK", "state = create AB155xFotaControl")
                            sdk.fotaControl = FotaControlImpl(sdk, sdk.connector)
                        }
                        // The old control is destroyed before the new one is assigned, so two
                        // controls never stay live for the same slot.
                        sdk.isDeviceChanged(fotaControl.device) -> {
                            fotaControl.destroy()
                            logger.d("LorvevelSDK", "state = create another AB155xFotaControl")
                            sdk.fotaControl = FotaControlImpl(sdk, sdk.connector)
                        }
                    }
                    control = sdk.fotaControl
                }
                // On these chips the FOTA control is a DeviceSettingsControl, cached in
                // sdk.deviceSettingsControl.
                ChipType.AB1562, ChipType.AB1562E -> {
                    val deviceSettingsControl = sdk.deviceSettingsControl
                    when {
                        deviceSettingsControl == null -> {
                            logger.d("LorvevelSDK", "state = create AB1562FotaControl")
                            sdk.deviceSettingsControl = DeviceSettingsControl(sdk, sdk.connector)
                        }
                        sdk.isDeviceChanged(deviceSettingsControl.device) -> {
                            deviceSettingsControl.destroy()
                            logger.d("LorvevelSDK", "state = create another AB1562FotaControl")
                            sdk.deviceSettingsControl = DeviceSettingsControl(sdk, sdk.connector)
                        }
                    }
                    control = sdk.deviceSettingsControl
                }
                // Shares the leaFotaStateMachine slot with the next branch, which builds it with
                // an extra 0 argument.
                ChipType.AB1568, ChipType.AB1568_V3 -> {
                    val leaFotaStateMachine = sdk.leaFotaStateMachine
                    when {
                        leaFotaStateMachine == null -> {
                            logger.d("LorvevelSDK", "state = create AB1568FotaControl")
                            sdk.leaFotaStateMachine = FotaController(sdk, sdk.connector)
                        }
                        sdk.isDeviceChanged(leaFotaStateMachine.device) -> {
                            leaFotaStateMachine.destroy()
                            logger.d("LorvevelSDK", "state = create another AB1568FotaControl")
                            sdk.leaFotaStateMachine = FotaController(sdk, sdk.connector)
                        }
                    }
                    control = sdk.leaFotaStateMachine
                }
                // Because reuse depends only on the device, an instance already in the shared slot
                // for the same device is returned whichever constructor created it.
                ChipType.AB158x, ChipType.AB157x, ChipType.AB159x -> {
                    val leaFotaStateMachine2 = sdk.leaFotaStateMachine
                    when {
                        leaFotaStateMachine2 == null -> {
                            logger.d("LorvevelSDK", "state = create AB1568FotaControl")
                            sdk.leaFotaStateMachine = FotaController(sdk, sdk.connector, 0)
                        }
                        sdk.isDeviceChanged(leaFotaStateMachine2.device) -> {
                            leaFotaStateMachine2.destroy()
                            logger.d("LorvevelSDK", "state = create another AB1568FotaControl")
                            sdk.leaFotaStateMachine = FotaController(sdk, sdk.connector, 0)
                        }
                    }
                    control = sdk.leaFotaStateMachine
                }
                // Dual chip variants use RelayFotaControl in sdk.extraControl; the next branch
                // shares this slot.
                ChipType.AB1565_DUAL, ChipType.AB1568_DUAL, ChipType.AB1565_DUAL_V3, ChipType.AB1568_DUAL_V3 -> {
                    val extraControl = sdk.extraControl
                    when {
                        extraControl == null -> {
                            logger.d("LorvevelSDK", "state = create AB1568RelayFotaControl")
                            sdk.extraControl = RelayFotaControl(sdk, sdk.connector)
                        }
                        sdk.isDeviceChanged(extraControl.device) -> {
                            extraControl.destroy()
                            logger.d("LorvevelSDK", "state = create another AB1568RelayFotaControl")
                            sdk.extraControl = RelayFotaControl(sdk, sdk.connector)
                        }
                    }
                    control = sdk.extraControl
                }
                // Same slot as the branch above, built with an extra 0 argument, as the log's "2
                // pages" label marks.
                ChipType.AB158x_DUAL, ChipType.AB157x_DUAL -> {
                    val extraControl2 = sdk.extraControl
                    when {
                        extraControl2 == null -> {
                            logger.d("LorvevelSDK", "state = create AB1568RelayFotaControl:2 pages")
                            sdk.extraControl = RelayFotaControl(sdk, sdk.connector, 0)
                        }
                        sdk.isDeviceChanged(extraControl2.device) -> {
                            extraControl2.destroy()
                            logger.d("LorvevelSDK", "state = create another AB1568RelayFotaControl:2 pages")
                            sdk.extraControl = RelayFotaControl(sdk, sdk.connector, 0)
                        }
                    }
                    control = sdk.extraControl
                }
                else -> {}
            }
        }
        // Chip types with no branch leave control null, so the assertion throws
        // NullPointerException for them as well.
        return control!!
    }

    // Looks up the host for the current device MAC in the connector's linker; getHost may return
    // null.
    override val host: AbstractHost? get() = sdk.connector.linker.getHost(sdk.connector.device.deviceMAC)

    // Same guards and per-device caching as fotaControl, but each successful read also rewrites
    // the chip name and the PeqManager ids below.
    override val peqManager: PEQControl get() {
        var peqDeviceControl: LorvevelPeqControl? = null

        val connector = sdk.connector
        val logger = sdk.logger

        if (connector == null) {
            logger.d("LorvevelSDK", "error = mLorvevelConnector is null")
        } else if (!sdk.chipInitialized) {
            logger.d("LorvevelSDK", "error = chip not initialized")
        } else {
            val peq = sdk.peqDeviceControl
            if (peq == null) {
                logger.d("LorvevelSDK", "state = create LorvevelPEQControl")
                sdk.peqDeviceControl = LorvevelPeqControl(sdk, sdk.connector)
            } else if (sdk.isDeviceChanged(peq.lorvevelDevice)) {
                // The replaced control's peqManager is released before the new LorvevelPeqControl
                // takes the slot.
                peq.peqManager.release()
                logger.d("LorvevelSDK", "state = create another LorvevelPEQControl")
                sdk.peqDeviceControl = LorvevelPeqControl(sdk, sdk.connector)
            }

            peqDeviceControl = sdk.peqDeviceControl
            val peqManager = peqDeviceControl!!.peqManager

            // The id choice below compares this name, not the ChipType value, so it must be set
            // first.
            peqManager.chipName = sdk.chipType.getName()

            // These chip families use a different set of PEQ ids
            val peqIdSet = if (!peqManager.chipName.equals("AB158x", true) &&
                !peqManager.chipName.equals("AB157x", true) &&
                !peqManager.chipName.equals("AB1568_V3", true) &&
                !peqManager.chipName.equals("AB1565_DUAL_V3", true) &&
                !peqManager.chipName.equals("AB1568_DUAL_V3", true) &&
                !peqManager.chipName.equals("AB158x_DUAL", true) &&
                !peqManager.chipName.equals("AB157x_DUAL", true) &&
                !peqManager.chipName.equals("AB159x", true)
            ) {
                // Case-insensitive match: a name such as AB1562 matches none of the listed names
                // and gives 0, while AB159x gives 1.
                0
            } else {
                1
            }
            // These ids are set on PeqManager itself, not on this control, so the last read for
            // any chip decides them for every user. For example AB159x gives 58369, 58370 and
            // 58384; AB1562 gives 62003, 62004 and 62048.
            if (peqIdSet != 0) {
                PeqManager.peqPrimaryId = 58369
                PeqManager.peqSecondaryId = 58370
                PeqManager.peqTertiaryId = 58384
            } else {
                PeqManager.peqPrimaryId = 62003
                PeqManager.peqSecondaryId = 62004
                PeqManager.peqTertiaryId = 62048
            }

            peqDeviceControl = sdk.peqDeviceControl
        }

        // Null when the connector is missing or the chip is not initialized, so the assertion
        // throws.
        return peqDeviceControl!!
    }
}
