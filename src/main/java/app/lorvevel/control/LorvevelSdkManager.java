/*
 * Holds the SDK's shared state in one instance: the connector, one device control per chip family,
 * FOTA flags, and a queue of FotaRequest flows that run one at a time. addFlow appends a request
 * and, when nothing is running, runNextFlow polls the head and execFlow routes it by command to
 * the PEQ control, the common control or the chip family's device control. A handler that returns
 * true leaves runningFlow set, so later requests wait in the queue; a false return or an exception
 * drops the flow and moves on. Controls are built lazily and rebuilt when the connector's target
 * address changes, and flowLock serializes queue processing and teardown.
 */
package app.lorvevel.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelDeviceControl;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelFeatureCapabilities;
import com.lorvevel.sdk.api.utils.ChipType;
import com.lorvevel.sdk.api.utils.DeviceType;
import com.lorvevel.sdk.api.utils.FotaStatus;

import app.fota.state.FotaStateMachine;
import app.fota5.TwsConnectionStage;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class LorvevelSdkManager {
    public static final LorvevelSdkManager INSTANCE = new LorvevelSdkManager();
    /**
     * Bound to the looper of the LorvevelSDK HandlerThread started in the static block, so
     * anything posted here runs in order on that one background thread.
     */
    public Handler handler;

    // Device controls per chip family
    public AB1562DeviceControl ab1562Control;
    /**
     * Serves AB1568 and the plain AB1565_DUAL and AB1568_DUAL chips; the V3 forms of those go to
     * ab158xControl instead.
     */
    public AB1568DeviceControl ab1568Control;
    /**
     * Serves every V3 type and the AB157x, AB158x and AB159x families, both single and dual.
     */
    public LorvevelDeviceControlImpl ab158xControl;
    public LorvevelDeviceControlImpl2 ab155xControl;

    // Shared components
    public LorvevelLogger logger = LorvevelLogger.getInstance();
    /**
     * execFlow reads this field directly, so getCommonControl must have built it before a
     * chip-name, NVDM-version, role or device-type request is dispatched.
     */
    public CommonControl commonControl;
    /**
     * Read directly by execFlow for the five EQ commands and never created in this class, so it
     * must be set before such a flow is queued.
     */
    public LorvevelPeqControl peqDeviceControl;
    /**
     * Set from outside; while it is null, getCommonControl and getDeviceControl return null.
     * isDeviceChanged compares controls against its current device.
     */
    public LorvevelConnector connector;
    public FotaControlImpl fotaControl;

    // LEA + FOTA components
    public DeviceSettingsControl deviceSettingsControl;
    /**
     * When present, setDeviceRoleIndex and setPartnerExisting pass their values on to its
     * stateMachine.
     */
    public Ab1568FotaControl leaFotaStateMachine;
    public RelayFotaControl extraControl;

    // Locks for thread safety
    public ReentrantLock flowLock = new ReentrantLock(true);

    // Device info
    public ChipType chipType = ChipType.UNKNOWN;
    public DeviceType deviceType = DeviceType.UNKNOWN;
    public String deviceAddress = "";

    // FOTA state
    public FotaStatus fotaStatus = FotaStatus.STATUS_UNKNOWN;
    /**
     * On a failure, AB155xFotaCallback clears this flag and replaces fotaStatus; FotaRefreshTask
     * reports fotaStatus again without changing it.
     */
    public boolean fotaActive = false;
    /**
     * Assign through setPartnerExisting so the LEA FOTA state machine receives the same value.
     */
    public boolean partnerExisting = false;
    /** Told when the partner earbud reconnects; an LE Audio update that waits for it sets its own. */
    public PartnerStateListener partnerStateListener = () -> logger.d("LorvevelSdkManager", "partner connected, no update waiting");

    // Chip initialization state
    public boolean chipInitialized = false;
    /**
     * Stays -1 until setDeviceRoleIndex runs; there, only 0x40 counts as a passed role check.
     */
    public int deviceRoleIndex = -1;

    public LorvevelFeatureCapabilities featureCapabilities = new LorvevelFeatureCapabilities(new byte[0]);

    // Flow queue
    public ConcurrentLinkedQueue<FotaRequest> flowQueue = new ConcurrentLinkedQueue<>();
    /**
     * Non-null from the moment a flow is polled until its handler returns false or it fails;
     * addFlow starts processing only while this is null.
     */
    public FotaRequest runningFlow;

    /**
     * Get a request from the queue for processing.
     */
    public final void runNextFlow() {
        ReentrantLock lock = this.flowLock;
        logger.d("LorvevelSDK", "function = runNextFlow-begin");

        try {
            // The untimed tryLock takes a free lock at once, ignoring the lock's fairness; only if
            // that fails does the timed call wait up to 3 seconds in fair order. If both fail, the
            // method returns and the queue stays as it is. The lock is reentrant, so calls from
            // addFlow or execFlow that already hold it succeed immediately.
            if (!(lock.tryLock() || lock.tryLock(3000, TimeUnit.MILLISECONDS))) {
                return;
            }

            // 2. Get a request
            if (flowQueue.isEmpty()) {
                // An empty queue ends the chain of flows and lets the next addFlow start
                // processing again.
                runningFlow = null;
                logger.d("LorvevelSDK", "state = mFlowQueue-isEmpty");
                return;
            }

            FotaRequest flow = flowQueue.poll();
            // Set before dispatch, so an addFlow made on this thread while the handler runs finds
            // a running flow and only queues its request.
            runningFlow = flow;
            if (flow != null) {
                // 3. Process request
                execFlow(runningFlow);
            } else {
                logger.d("LorvevelSDK", "state = mRunningFlow is null");
                return;
            }
        } catch (Exception e) {
            // Any exception from dispatch, such as a missing device control, drops the flow that
            // was already polled and tries the next one. The lock is still held here, because
            // catch runs before finally, so the recursive call re-enters it.
            logger.e(e);
            runningFlow = null;
            runNextFlow();
        } finally {
            // unlock releases only one hold; when this is reached through addFlow or a nested
            // runNextFlow, the caller keeps its own hold until its own finally runs.
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        logger.d("LorvevelSDK", "function = runNextFlow-end");
    }

    /**
     * Hands a flow to the control that handles its command.
     */
    public final void execFlow(FotaRequest flow) {
        boolean ret;
        logger.d("LorvevelSDK", "function = execFlow-begin");
        // ret is set by whichever handler the command selects; a false result below drops the flow
        // and starts the next one.
        switch (flow.command) {
            default:
                // All commands not listed below go to the current chip family's control.
                // getDeviceControl can return null, and the call on it then throws; when execFlow
                // runs inside runNextFlow, that catch moves on to the next flow.
                LorvevelDeviceControl sdkCtrl = getDeviceControl();
                SdkBaseControl lorvevelDeviceControl = (SdkBaseControl) sdkCtrl;
                ret = lorvevelDeviceControl.handleRequest(flow);
                break;

            /**
             * EQ commands
             */
            case GET_ALL_EQ_SETTINGS:
            case GET_RUNNING_EQ_SETTINGS:
            case SET_EQ_SETTINGS:
            case RESET_EQ_SETTINGS:
            case REPLACE_EQ_SETTINGS:
                ret = peqDeviceControl.handleRequest(flow);
                break;

            /**
             * Chip, role and device type queries
             */
            case GET_CHIP_NAME:
            case GET_NVDM_VERSION:
            case GET_DEVICE_ROLE:
            case GET_DEVICE_TYPE:
                ret = commonControl.handleRequest(flow);
                break;

            /**
             * Not handled by this manager
             */
            case GET_HEAR_THROUGH_SWITCH_ONOFF:
            case SET_HEAR_THROUGH_SWITCH_ONOFF:
            case GET_HA_VOLUME_LEVEL_SETTING:
            case SET_HA_VOLUME_LEVEL_SETTING:
            case GET_HA_RUNNING_SPECIFIC_MODE_SETTING:
            case GET_HA_SPECIFIC_MODE_SETTING:
            case SET_HA_SPECIFIC_MODE_SETTING:
            case GET_HA_AEA_SETTING:
            case SET_HA_AEA_SETTING:
            case GET_HA_WNR_ONOFF:
            case SET_HA_WNR_ONOFF:
            case GET_HA_BEAMFORMING_SETTING:
            case SET_HA_BEAMFORMING_SETTING:
            case GET_HA_AFC_SETTING:
            case SET_HA_AFC_SETTING:
            case GET_HA_INR_SETTING:
            case SET_HA_INR_SETTING:
            case GET_HA_USER_EQ_SETTING:
            case SET_HA_USER_EQ_SETTING:
            case GET_HA_COARSE_USER_EQ_SETTING:
            case SET_HA_COARSE_USER_EQ_SETTING:
            case GET_HA_SPEAKER_REF_TABLE:
            case GET_PURETONE_GENERATOR:
            case SET_PURETONE_GENERATOR:
            case GET_HA_MIX_MODE_SETTING:
            case SET_HA_MIX_MODE_SETTING:
            case GET_HA_TUNING_MODE_STATUS:
            case SET_HA_TUNING_MODE_STATUS:
            case GET_HA_TEST_MODE_STATUS:
            case SET_HA_TEST_MODE_STATUS:
            case RESTORE_HA_SETTING:
            case SET_HA_MUTE_STATUS:
            case GET_HOWLING_DETECTION_SETTING:
            case SET_HOWLING_DETECTION_SETTING:
            case GET_MPO_ADJUSTMENT:
            case SET_MPO_ADJUSTMENT:
            case GET_HA_INEAR_DETECTION_ONOFF:
            case SET_HA_INEAR_DETECTION_ONOFF:
            case GET_HA_MIC_CONTROL_CHANNEL:
            case SET_HA_MIC_CONTROL_CHANNEL:
            case CAL_HA_COMPENSATION:
            case SAVE_HA_COMPENSATION:
            case GET_BRARAREN_INFO:
            case GET_HEAR_THROUGH_MODE:
            case SET_HEAR_THROUGH_MODE:
            case GET_VIVID_PT_AFC_SETTING:
            case SET_VIVID_PT_AFC_SETTING:
            case GET_VIVID_PT_LDNR_SETTING:
            case SET_VIVID_PT_LDNR_SETTING:
            case GET_VIVID_PT_MODE:
            case SET_VIVID_PT_MODE:
            case GET_VIVID_PT_GAINTABLE_MAXCOUNT:
            case GET_VIVID_PT_GAINTABLE:
            case SET_VIVID_PT_GAINTABLE:
            case GET_SIDETONE_SWITCH_ONOFF:
            case SET_SIDETONE_SWITCH_ONOFF:
            case GET_SIDETONE_VOLUME_LEVEL_SETTING:
            case SET_SIDETONE_VOLUME_LEVEL_SETTING:
            case GET_SIDETONE_RUNNING_SPECIFIC_MODE_SETTING:
            case GET_SIDETONE_SPECIFIC_MODE_SETTING:
            case SET_SIDETONE_SPECIFIC_MODE_SETTING:
            case GET_SIDETONE_WNR_ONOFF:
            case SET_SIDETONE_WNR_ONOFF:
            case GET_SIDETONE_BEAMFORMING_SETTING:
            case SET_SIDETONE_BEAMFORMING_SETTING:
            case GET_SIDETONE_AFC_SETTING:
            case SET_SIDETONE_AFC_SETTING:
            case GET_SIDETONE_USER_EQ_SETTING:
            case SET_SIDETONE_USER_EQ_SETTING:
            case GET_SIDETONE_COARSE_USER_EQ_SETTING:
            case SET_SIDETONE_COARSE_USER_EQ_SETTING:
            case RESTORE_SIDETONE_SETTING:
            case GET_HEARING_TEST_MODE:
            case SET_HEARING_TEST_MODE:
                // These commands end in an exception rather than a handler result, so inside
                // runNextFlow they are dropped by its catch and the queue continues.
                throw null;
        }

        // A false result clears runningFlow and runs the next flow at once, still under the
        // caller's lock. A true result leaves runningFlow set, so queued flows wait until
        // runNextFlow is called again.
        if (!ret) {
            logger.d("LorvevelSDK", "state = ret is false");
            runningFlow = null;
            LorvevelSdkManager.this.runNextFlow();
        }

        logger.d("LorvevelSDK", "function = execFlow-end");
    }

    /**
     * Returns null when there is no connector. Otherwise it builds the common control on first
     * use, or destroys the old commonMgr and builds a new control when the connector now targets
     * another address. The chip type name is pushed into commonMgr on every call, so a chipType
     * set after creation still reaches it.
     */
    public final CommonControl getCommonControl() {
        LorvevelConnector connector = LorvevelSdkManager.this.connector;
        LorvevelLogger lorvevelLogger = LorvevelSdkManager.this.logger;
        if (connector == null) {
            lorvevelLogger.d("LorvevelSDK", "error = mLorvevelConnector is null");
            return null;
        }
        CommonControl mpLorvevelCommonControl = LorvevelSdkManager.this.commonControl;
        if (mpLorvevelCommonControl == null) {
            lorvevelLogger.d("LorvevelSDK", "state = create LorvevelCommonControl");
            LorvevelSdkManager.this.commonControl = new CommonControl(this, connector);
        } else {
            if (isDeviceChanged(mpLorvevelCommonControl.device)) {
                LorvevelSdkManager.this.commonControl.commonMgr.destroy();
                lorvevelLogger.d("LorvevelSDK", "state = create another LorvevelCommonControl");
                LorvevelSdkManager.this.commonControl = new CommonControl(this, connector);
            }
        }
        LorvevelSdkManager.this.commonControl.commonMgr.setChipType(LorvevelSdkManager.this.chipType.getName());
        return LorvevelSdkManager.this.commonControl;
    }

    /**
     * Returns null with no connector, before chipInitialized is set, or for an unlisted chip type.
     * Only the selected family's control is created or rebuilt; the other families' controls are
     * left as they are. One caller at a time: two callers at once (the connect's own TWS read and a
     * caller's first read) would each build a control, whose managers take each other's host listener.
     */
    public final synchronized LorvevelDeviceControl getDeviceControl() {
        LorvevelConnector connector = LorvevelSdkManager.this.connector;
        LorvevelLogger lorvevelLogger = LorvevelSdkManager.this.logger;
        if (connector == null) {
            lorvevelLogger.d("LorvevelSDK", "error = mLorvevelConnector is null");
            return null;
        }
        if (!chipInitialized) {
            lorvevelLogger.d("LorvevelSDK", "error = chip not initialized");
            return null;
        }

        // Example: AB1562E shares the AB1562 control, AB1568_DUAL uses the AB1568 control, and
        // AB1568_DUAL_V3 uses ab158xControl. UNKNOWN is not listed, so it reaches default and
        // yields null.
        switch (chipType) {
            case AB155x:
            {
                LorvevelDeviceControlImpl2 deviceControl155x = ab155xControl;
                if (deviceControl155x == null) {
                    lorvevelLogger.d("LorvevelSDK", "state = create AB155xDeviceControl");
                    ab155xControl = new LorvevelDeviceControlImpl2(this, connector);
                } else if (isDeviceChanged(deviceControl155x.agentDevice)) {
                    deviceControl155x.mmiController.destroy();
                    lorvevelLogger.d("LorvevelSDK", "state = create another AB155xDeviceControl");
                    ab155xControl = new LorvevelDeviceControlImpl2(this, connector);
                }
                return ab155xControl;
            }
            case AB1562:
            case AB1562E:
            {
                AB1562DeviceControl deviceControl1562 = ab1562Control;
                if (deviceControl1562 == null) {
                    lorvevelLogger.d("LorvevelSDK", "state = create AB1562DeviceControl");
                    ab1562Control = new AB1562DeviceControl(this, connector);
                } else if (isDeviceChanged(deviceControl1562.agentDevice)) {
                    deviceControl1562.mmiManager.destroy();
                    deviceControl1562.environmentManager.destroy();
                    lorvevelLogger.d("LorvevelSDK", "state = create another AB1562DeviceControl");
                    ab1562Control = new AB1562DeviceControl(this, connector);
                }
                return ab1562Control;
            }
            case AB1568:
            case AB1565_DUAL:
            case AB1568_DUAL:
            {
                AB1568DeviceControl deviceControl1568 = ab1568Control;
                if (deviceControl1568 == null) {
                    lorvevelLogger.d("LorvevelSDK", "state = create AB1568DeviceControl");
                    ab1568Control = new AB1568DeviceControl(this, connector);
                } else if (isDeviceChanged(deviceControl1568.agentDevice)) {
                    deviceControl1568.mmiPrimary.destroy();
                    deviceControl1568.mmiSecondary.destroy();
                    deviceControl1568.environmentDetector.destroy();
                    lorvevelLogger.d("LorvevelSDK", "state = create another AB1568DeviceControl");
                    ab1568Control = new AB1568DeviceControl(this, connector);
                }
                return ab1568Control;
            }
            case AB1568_V3:
            case AB158x:
            case AB157x:
            case AB159x:
            case AB1565_DUAL_V3:
            case AB1568_DUAL_V3:
            case AB158x_DUAL:
            case AB157x_DUAL:
            {
                LorvevelDeviceControlImpl deviceControl158x = ab158xControl;
                if (deviceControl158x == null) {
                    lorvevelLogger.d("LorvevelSDK", "state = create AB158xDeviceControl");
                    ab158xControl = new LorvevelDeviceControlImpl(this, connector);
                } else if (isDeviceChanged(deviceControl158x.agentDevice)) {
                    deviceControl158x.mmiPrimary.destroy();
                    deviceControl158x.mmiSecondary.destroy();
                    deviceControl158x.adaptiveEqManager.destroy();
                    lorvevelLogger.d("LorvevelSDK", "state = create another AB158xDeviceControl");
                    ab158xControl = new LorvevelDeviceControlImpl(this, connector);
                }
                return ab158xControl;
            }
            default:
                return null;
        }
    }

    /**
     * Compares the target address of the given device with that of the connector's current device
     * using exact, case-sensitive string equality. Callers check the connector for null first, and
     * the given device must be non-null. A true result is what makes the getters rebuild a
     * control.
     */
    public final boolean isDeviceChanged(LorvevelDevice device) {
        LorvevelDevice mDevice = LorvevelSdkManager.this.connector.device;
        String targetAddr2 = device.getTargetAddr();
        String targetAddr = mDevice.getTargetAddr();
        return !targetAddr2.equals(targetAddr);
    }

    /**
     * The role is stored and logged even when no LEA FOTA control exists. If a state machine is
     * present, role 0x40 sets isRolePassed to true, and any other value, such as -1 or 0, sets it
     * to false. Then a message with what 0x10 and the CheckConnectedRolePass stage as obj is
     * posted, so the state machine handles it later on its handler's looper thread. Without a
     * handler the flag still changes, but no message is sent.
     */
    public final void setDeviceRoleIndex(int role) {
        this.deviceRoleIndex = role;
        logger.d("LorvevelSDK", "gDeviceRoleIndex = " + deviceRoleIndex);
        Ab1568FotaControl fotaController = this.leaFotaStateMachine;
        if (fotaController != null) {
            FotaStateMachine leaStateMachine = fotaController.stateMachine;
            if (leaStateMachine != null) {
                leaStateMachine.isRolePassed = this.deviceRoleIndex == 0x40;
                StringBuilder rolePassLog = new StringBuilder("mCheckConnectedRolePass = ");
                rolePassLog.append(leaStateMachine.isRolePassed);
                LorvevelLogger stateLogger = leaStateMachine.logger;
                stateLogger.d("LorvevelLeaFotaStateMachine", rolePassLog.toString());
                TwsConnectionStage action = TwsConnectionStage.CheckConnectedRolePass;
                StringBuilder actionLog = new StringBuilder("onStateUpdate action: ");
                actionLog.append(action.toString());
                stateLogger.d("LorvevelLeaFotaStateMachine", actionLog.toString());
                Message message = new Message();
                message.what = 0x10;
                message.obj = action;
                Handler mHandler = leaStateMachine.stateMachine;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * The flag is stored in any case; it is passed to the state machine's own setter only when
     * both the LEA FOTA control and its state machine exist.
     */
    public final void setPartnerExisting(boolean existing) {
        partnerExisting = existing;
        logger.d("LorvevelSDK", "gIsPartnerExisting = " + partnerExisting);
        Ab1568FotaControl fotaController = this.leaFotaStateMachine;
        if (fotaController != null) {
            FotaStateMachine leaStateMachine = fotaController.stateMachine;
            if (leaStateMachine != null) {
                leaStateMachine.setPartnerExisting(partnerExisting);
            }
        }
    }

    /**
     * The flow is queued before the lock is tried, so it stays queued even if the lock is not
     * obtained within 3 seconds. Processing starts only when runningFlow is null, and runNextFlow
     * then runs inside this method's hold on the reentrant lock.
     */
    public final void addFlow(FotaRequest flow) {
        ReentrantLock lock = this.flowLock;
        logger.d("LorvevelSDK", "function = addFlow-begin");
        logger.d("LorvevelSDK", "state = addFlow: " + flow.command);
        flowQueue.add(flow);

        try {
            if (lock.tryLock() || lock.tryLock(3000, TimeUnit.MILLISECONDS)) {
                FotaRequest runningFlow = this.runningFlow;
                if (runningFlow == null) {
                    runNextFlow();
                } else {
                    logger.d("LorvevelSDK", "state = mRunningFlow: " + runningFlow.command);
                }
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        logger.d("LorvevelSDK", "function = addFlow-end");
    }

    /**
     * Runs under flowLock, so it cannot overlap runNextFlow's dispatch on another thread; if the
     * lock is not obtained within the 3-second wait, nothing is released. It releases the managers
     * of each family control that was built, plus the PEQ and common managers.
     */
    public final void destroyManagers() {
        ReentrantLock lock = this.flowLock;
        logger.d("LorvevelSDK", "function = destroyMgr-begin");

        try {
            if (lock.tryLock() || lock.tryLock(3000, TimeUnit.MILLISECONDS)) {
                LorvevelDeviceControlImpl2 deviceControl155x = ab155xControl;
                if (deviceControl155x != null) {
                    deviceControl155x.mmiController.destroy();
                }

                AB1562DeviceControl deviceControl1562 = ab1562Control;
                if (deviceControl1562 != null) {
                    deviceControl1562.mmiManager.destroy();
                    deviceControl1562.environmentManager.destroy();
                }

                AB1568DeviceControl deviceControl1568 = ab1568Control;
                if (deviceControl1568 != null) {
                    deviceControl1568.mmiPrimary.destroy();
                    deviceControl1568.mmiSecondary.destroy();
                    deviceControl1568.environmentDetector.destroy();
                }

                LorvevelDeviceControlImpl deviceControl158x = ab158xControl;
                if (deviceControl158x != null) {
                    deviceControl158x.mmiPrimary.destroy();
                    deviceControl158x.mmiSecondary.destroy();
                    deviceControl158x.adaptiveEqManager.destroy();
                }

                LorvevelPeqControl peqControl = peqDeviceControl;
                if (peqControl != null) {
                    peqControl.peqManager.release();
                }

                CommonControl common = commonControl;
                if (common != null) {
                    common.commonMgr.destroy();
                }
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        logger.d("LorvevelSDK", "function = destroyMgr-end");
    }

    static {
        // start must come before getLooper, which waits until the started thread has its looper.
        HandlerThread lorvevelSDK = new HandlerThread("LorvevelSDK");
        lorvevelSDK.start();
        // INSTANCE already exists here because its field initializer comes earlier in textual
        // order; if the two were swapped, INSTANCE would still be null at this line.
        INSTANCE.handler = new Handler(lorvevelSDK.getLooper());
        new HashMap<>();
    }
}
