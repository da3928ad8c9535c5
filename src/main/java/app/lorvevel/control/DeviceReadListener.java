/*
 * Handles the answers of the connection setup reads. The type field picks which step an instance
 * handles: 0 chip name, 1 partner presence, 2 device type, 3 role check, 4 role, and any other
 * value NVDM version. A successful step stores its value in the connector's deviceContext and
 * usually queues the next FotaRequest on the common control. A failed step reports a status code
 * and disconnects. The chain is: chip name, then NVDM version for AB1565/AB1568-class and other MT
 * names, then device type. For earbuds over BLE or LEA a role check follows. The chain ends by
 * marking the chip initialized, reporting 1012 and querying the device control.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.ChipType;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceType;

public final class DeviceReadListener implements LorvevelDeviceListener {
    public final LorvevelConnector connector;
    /**
     * Chooses the branch in onRead; values 0 to 4 are named steps, and any other value handles the
     * NVDM version.
     */
    public final int type;

    private final void onChipNameResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    private final void onPartnerResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    private final void onDeviceTypeResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    private final void onRoleCheckResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    private final void onRoleResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    private final void onNvdmVersionResult(LorvevelStatusCode status, LorvevelBaseMsg message) {
    }

    public DeviceReadListener(LorvevelConnector connector, int type) {
        this.type = type;
        this.connector = connector;
    }

    /**
     * The chain continues only when a branch queues another request. The partner and role branches
     * queue nothing, so they end the chain.
     */
    @Override
    public final void onRead(LorvevelStatusCode status, LorvevelBaseMsg message) {
        switch (this.type) {
            case 0:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    // Expects the content to be a non-null String. Upper-casing it makes every
                    // match below case-insensitive.
                    String chipName = ((String) message.getMsgContent()).toUpperCase();
                    // The chip name is stored in deviceAddress; the device-type step later
                    // searches that field for SPEAKER or DONGLE.
                    this.connector.deviceContext.deviceAddress = chipName;
                    this.connector.logger.d("LorvevelConnector", "variable = ChipName = " + chipName);
                    // The order of the tests matters. AB1562E is tested before AB1562, which it
                    // contains, and MT283 and MT2851 are tested before the general MT prefix. For
                    // example, MT2851 becomes AB159x, MT2833 becomes AB158x, and MT2822 falls to
                    // the AB1565/AB1568 branch and becomes AB1568.
                    if (chipName.contains("AB1562E")) {
                        this.connector.deviceContext.chipType = ChipType.AB1562E;
                    } else if (chipName.contains("AB1562")) {
                        this.connector.deviceContext.chipType = ChipType.AB1562;
                    } else if (chipName.startsWith("AB158") || chipName.startsWith("MT283")) {
                        if (chipName.contains("DUAL_CHIP")) {
                            this.connector.deviceContext.chipType = ChipType.AB158x_DUAL;
                        } else {
                            this.connector.deviceContext.chipType = ChipType.AB158x;
                        }
                    } else if (chipName.startsWith("MT2851")) {
                        this.connector.deviceContext.chipType = ChipType.AB159x;
                    } else if (chipName.contains("AB1565") || chipName.contains("AB1568") || chipName.startsWith("MT")) {
                        if (chipName.contains("AB1565") && chipName.contains("DUAL_CHIP")) {
                            this.connector.deviceContext.chipType = ChipType.AB1565_DUAL;
                        } else if (chipName.contains("AB1568") && chipName.contains("DUAL_CHIP")) {
                            this.connector.deviceContext.chipType = ChipType.AB1568_DUAL;
                        } else {
                            this.connector.deviceContext.chipType = ChipType.AB1568;
                        }
                        // These chips need the NVDM version before the device type is read
                        CommonControl control = this.connector.deviceContext.getCommonControl();
                        FotaRequest registerFlow = new FotaRequest(CommandId.GET_NVDM_VERSION, LorvevelMessageID.NVDM_VERSION, this.connector.ancCallback);
                        control.state.addFlow(registerFlow);
                        // Returning early skips the device-type request below; the NVDM step
                        // queues that request after refining the chip type.
                        return;
                    } else if (chipName.startsWith("AB157")) {
                        if (chipName.contains("DUAL_CHIP")) {
                            this.connector.deviceContext.chipType = ChipType.AB157x_DUAL;
                        } else {
                            this.connector.deviceContext.chipType = ChipType.AB157x;
                        }
                    } else if (chipName.startsWith("AB159")) {
                        this.connector.deviceContext.chipType = ChipType.AB159x;
                    } else {
                        // Names that match none of the patterns default to AB155x.
                        this.connector.deviceContext.chipType = ChipType.AB155x;
                    }
                    CommonControl control = this.connector.deviceContext.getCommonControl();
                    FotaRequest registerFlow = new FotaRequest(CommandId.GET_DEVICE_TYPE, LorvevelMessageID.DEVICE_TYPE, this.connector.batteryCallback);
                    control.state.addFlow(registerFlow);
                } else {
                    // A failed chip-name read reports 1032 and disconnects, so no later step is
                    // queued.
                    this.connector.notifyConnectionStatus(1032);
                    this.connector.disconnect2();
                }
                return;
            case 1:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    // Expects Boolean content. On failure the partner flag is left unchanged, and
                    // nothing further is queued either way.
                    this.connector.deviceContext.setPartnerExisting((Boolean) message.getMsgContent());
                }
                return;
            case 2:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    // A chip name containing SPEAKER or DONGLE overrides the type reported by the
                    // device. Otherwise the reported value is used, which CommonResultListener
                    // sets to HEADSET or EARBUDS.
                    if (this.connector.deviceContext.deviceAddress.toUpperCase().contains("SPEAKER")) {
                        this.connector.deviceContext.deviceType = DeviceType.SPEAKER;
                    } else if (this.connector.deviceContext.deviceAddress.toUpperCase().contains("DONGLE")) {
                        this.connector.deviceContext.deviceType = DeviceType.DONGLE;
                    } else {
                        this.connector.deviceContext.deviceType = (DeviceType) message.getMsgContent();
                    }
                    this.connector.logger.d("LorvevelConnector", "variable = ChipType = " + this.connector.deviceContext.chipType.getName() + "; DeviceType = " + this.connector.deviceContext.deviceType.getName());
                    // Setup completes here unless the link is LEA or BLE and the device is
                    // earbuds. For example, a BLE headset or earbuds on another protocol finish
                    // now, while BLE earbuds go on to the role check.
                    if (!this.connector.device.getPreferredProtocol().equals(ConnectionProtocol.PROTOCOL_LEA) && !this.connector.device.getPreferredProtocol().equals(ConnectionProtocol.PROTOCOL_BLE) || this.connector.deviceContext.deviceType != DeviceType.EARBUDS) {
                        this.connector.deviceContext.chipInitialized = true;
                        this.connector.notifyConnectionStatus(1012);
                        // chipInitialized and 1012 are set even when there is no device control;
                        // only the follow-up queries are skipped.
                        if (this.connector.deviceContext.getDeviceControl() != null) {
                            // Only the eight types listed in ChipTypeSwitchMap are asked for their
                            // audio feature capability; AB155x, AB1562, AB1562E and non-V3
                            // AB1568-class types skip it. Every type still gets the TWS status
                            // query below.
                            switch (this.connector.deviceContext.chipType) {
                                case AB1568_V3:
                                case AB1565_DUAL_V3:
                                case AB1568_DUAL_V3:
                                case AB158x:
                                case AB158x_DUAL:
                                case AB157x:
                                case AB157x_DUAL:
                                case AB159x:
                                    this.connector.deviceContext.getDeviceControl().getAudioFeatureCapability(null);
                                    break;
                                default:
                                    break;
                            }
                            this.connector.deviceContext.getDeviceControl().getTwsConnectStatus(this.connector.settingsCallback);
                        }
                    } else {
                        // Earbuds over BLE/LEA must report their role before the connection counts as ready
                        CommonControl control = this.connector.deviceContext.getCommonControl();
                        FotaRequest registerFlow = new FotaRequest(CommandId.GET_DEVICE_ROLE, LorvevelMessageID.DEVICE_ROLE, this.connector.firmwareCallback);
                        control.state.addFlow(registerFlow);
                    }
                } else {
                    // A failed device-type read reports 1032 and disconnects.
                    this.connector.notifyConnectionStatus(1032);
                    this.connector.disconnect2();
                }
                return;
            // Only role 64 completes setup, repeating the ready steps of the device-type branch.
            // Any other role, or a failed read, reports 1033 and disconnects.
            case 3:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    byte role = (Byte) message.getMsgContent();
                    this.connector.logger.d("LorvevelConnector", String.format("variable = Role (%d)", role));
                    // The role is stored before it is checked, so a rejected role is still
                    // recorded.
                    this.connector.deviceContext.setDeviceRoleIndex(role);
                    if (role == 64) {
                        this.connector.deviceContext.chipInitialized = true;
                        this.connector.notifyConnectionStatus(1012);
                        if (this.connector.deviceContext.getDeviceControl() != null) {
                            switch (this.connector.deviceContext.chipType) {
                                case AB1568_V3:
                                case AB1565_DUAL_V3:
                                case AB1568_DUAL_V3:
                                case AB158x:
                                case AB158x_DUAL:
                                case AB157x:
                                case AB157x_DUAL:
                                case AB159x:
                                    this.connector.deviceContext.getDeviceControl().getAudioFeatureCapability(null);
                                    break;
                                default:
                                    break;
                            }
                            this.connector.deviceContext.getDeviceControl().getTwsConnectStatus(this.connector.settingsCallback);
                        }
                    } else {
                        this.connector.notifyConnectionStatus(1033);
                        this.connector.disconnect2();
                    }
                } else {
                    this.connector.notifyConnectionStatus(1033);
                    this.connector.disconnect2();
                }
                return;
            // Unlike case 3, role 64 only records the role and does not mark the chip initialized.
            // Any other role, or a failure, reports 1033 and disconnects.
            case 4:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    byte role = (Byte) message.getMsgContent();
                    this.connector.logger.d("LorvevelConnector", String.format("variable = Role (%d)", role));
                    this.connector.deviceContext.setDeviceRoleIndex(role);
                    if (role != 64) {
                        this.connector.notifyConnectionStatus(1033);
                        this.connector.disconnect2();
                    }
                } else {
                    this.connector.notifyConnectionStatus(1033);
                    this.connector.disconnect2();
                }
                return;
            // Expects Byte content. A version above 1 upgrades AB1568, AB1565_DUAL and AB1568_DUAL
            // to their V3 types; 1 or lower, including negative bytes, keeps them. For example,
            // version 2 on AB1568_DUAL gives AB1568_DUAL_V3, while other chip types stay
            // unchanged.
            default:
                if (status == LorvevelStatusCode.STATUS_SUCCESS) {
                    byte version = (Byte) message.getMsgContent();
                    this.connector.logger.d("LorvevelConnector", "variable = NvdmVersion: " + version);
                    if (version > 1) {
                        if (this.connector.deviceContext.chipType == ChipType.AB1568) {
                            this.connector.deviceContext.chipType = ChipType.AB1568_V3;
                        } else if (this.connector.deviceContext.chipType == ChipType.AB1565_DUAL) {
                            this.connector.deviceContext.chipType = ChipType.AB1565_DUAL_V3;
                        } else if (this.connector.deviceContext.chipType == ChipType.AB1568_DUAL) {
                            this.connector.deviceContext.chipType = ChipType.AB1568_DUAL_V3;
                        }
                    }
                    // Device type is read next whatever the version, continuing the chain that the
                    // chip-name step paused.
                    CommonControl control = this.connector.deviceContext.getCommonControl();
                    FotaRequest registerFlow = new FotaRequest(CommandId.GET_DEVICE_TYPE, LorvevelMessageID.DEVICE_TYPE, this.connector.batteryCallback);
                    control.state.addFlow(registerFlow);
                } else {
                    // A failed NVDM read reports 1032 and disconnects.
                    this.connector.notifyConnectionStatus(1032);
                    this.connector.disconnect2();
                }
                return;
        }
    }

    /**
     * Change notifications are ignored; only onRead advances setup.
     */
    @Override
    public final void onChanged(LorvevelStatusCode status, LorvevelBaseMsg message) {
        int i = this.type;
    }
}
