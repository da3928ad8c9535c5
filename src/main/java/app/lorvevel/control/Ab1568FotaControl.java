/*
 * Adapts a firmware-over-the-air session to the LorvevelFOTAControl interface, building at
 * construction either an LEA manager driven by its own state machine thread or a classic manager
 * for every other device. The constructors first derive a GATT or SPP link from the session's
 * device and then build exactly one of the two managers, registering this object's dispatcher and
 * delegate on it. A typical caller runs requestDFUInfo, which queues version queries and blocks on
 * flowLock until notified or timed out, then startDataTransfer, then applyNewFirmware to commit,
 * while stopDataTransfer can cut the wait short and cancel. The four public flow operations
 * serialize on one ReentrantLock, status and progress fan out through notifyStatus and
 * notifyProgress, and destroy tears down listeners, timers and the state machine thread.
 */
package app.lorvevel.control;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.lorvevel.liblinker.LorvevelLinker;
import com.lorvevel.liblinker.constant.LinkTypeEnum;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl;
import com.lorvevel.sdk.api.ota.FotaInfo;
import com.lorvevel.sdk.api.ota.FotaSettings;
import com.lorvevel.sdk.api.ota.RofsInfo;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceType;
import com.lorvevel.sdk.api.utils.FotaStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.fota.state.FotaState;
import app.fota.state.FotaStateMachine;
import app.fota.state.AgentCommitState;
import app.fota.state.RootState;
import app.fota.state.UnhandledState;
import app.fota.state.StateInfo;
import app.fota.state.StateMachineCore;
import app.fota.state.StateMachineListener;
import app.fota5.FotaRecoveryStage;
import app.fota5.TwsAction;
import app.fota5.TwsConnectionStage;
import common.FotaGlobals;
import statelog.LogRecords;
import fota2.FallbackPacketListener;
import fota2.AgentHostStateListener;
import fota2.ClassicFotaMgr;
import fota2.FotaDataListener;
import fota2.FotaHostStateListener;
import fota2.FotaManager;
import fota2.PacketListener;
import fota2.MainHostStateListener;
import fota2.HostPacketListener2;
import fota2.PartnerHostStateListener;
import app.mode.WorkMode;
import params.FotaParams;
import lorvevel.stages.VersionQueryStage;
import role.FotaRole;
import stage.AbstractFotaStage;

public final class Ab1568FotaControl implements LorvevelFOTAControl {
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    /**
     * Guards requestDFUInfo, startDataTransfer, applyNewFirmware and stopDataTransfer: each tries
     * it at once, then waits up to timeoutMs (or twice that) and skips its work if it still cannot
     * get it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The flow wait and all lock waits scale from this; initDeviceParams sets 8000 for BLE or LEA
     * links and 5000 for SPP, so on an LEA link startDataTransfer waits up to 16000 ms for the
     * lock.
     */
    public int timeoutMs = 5000;
    /**
     * True selects two-earbud handling: version queries for both agent and partner, and the TWS
     * branches of the managers; requestDFUInfo(target) and startDataTransfer overwrite it from the
     * chosen target.
     */
    public boolean mcSyncFota = true;
    public final LorvevelSdkManager context;
    public final LorvevelConnector sdkSession;
    /**
     * Created in initDeviceParams; register, unregister and both notify loops hold this queue's
     * monitor while they work on it.
     */
    public ConcurrentLinkedQueue<LorvevelFOTAStatusListener> listeners;
    /**
     * Within this file it is only set to null, at the start of requestDFUInfo, and returned at
     * that method's end, so the caller gets whatever was stored during the wait, or null.
     */
    public FotaInfo fotaInfo;

    public LorvevelDevice device;
    public LorvevelLinker linker;
    /**
     * Built by initDeviceParams as a GattLinkParam or an SppLinkParam; startFota casts it back
     * according to its link type.
     */
    public LinkParam linkParam;
    /**
     * Reset to null by requestDFUInfo before each query.
     */
    public String targetAddress;
    /**
     * Only one of leaFotaMgr and classicFotaMgr is built, chosen by isLeaDevice; every method
     * picks between them with the same isLeaDevice check, since the other stays null.
     */
    public FotaManager leaFotaMgr;
    public ClassicFotaMgr classicFotaMgr;
    /**
     * Built only for LEA devices; destroy quits its handler thread and clears the field.
     */
    public FotaStateMachine stateMachine;
    /**
     * Added once to the manager's mgrListeners by initFotaManager; the delegate below goes into
     * its controlListeners.
     */
    public final FotaEventDispatcher mgrListener = new FotaEventDispatcher(this, 0);
    public final FotaControlDelegate stateListener = new FotaControlDelegate(this, 0);
    /**
     * The listener passed to the latest startDataTransfer; notifyStatus and notifyProgress call it
     * before the registered ones.
     */
    public LorvevelFOTAStatusListener statusListener;
    /** Set from the agent-channel report: true when the agent is the right earbud (FotaControlDelegate). */
    public boolean isRightSide = false;
    /** Firmware versions of the left and right earbud as the version reports arrive. */
    public String leftFwName;
    public String rightFwName;
    /**
     * Reset to null by requestDFUInfo before each query.
     */
    public String fwVersionTag;
    public boolean inProgress = false;
    /**
     * Reset to 0 by startFota and returned by getCurrentProgress.
     */
    public int progress = 0;
    /**
     * Monitor that requestDFUInfo waits on after queuing version queries; stopDataTransfer
     * notifies it to end that wait early.
     */
    public final Object flowLock = new Object();
    /**
     * 1 from the two-argument constructor, 2 from the three-argument one; startFota copies it into
     * the manager and, in background mode, into both FotaParams.
     */
    public final int mode;

    /**
     * initDeviceParams must run before initFotaManager, because the manager is built from the
     * linker, device and linkParam that the first call stores.
     */
    public Ab1568FotaControl(LorvevelSdkManager context, LorvevelConnector sdkSession) {
        this.mode = 1;
        this.context = context;
        this.sdkSession = sdkSession;
        initDeviceParams();
        initFotaManager();
    }

    /**
     * Differs from the other constructor only in setting mode to 2; the extra int is not read.
     */
    public Ab1568FotaControl(LorvevelSdkManager context, LorvevelConnector sdkSession, int not_required) {
        this.context = context;
        this.sdkSession = sdkSession;
        this.mode = 2;
        initDeviceParams();
        initFotaManager();
    }

    @Override
    public RofsInfo requestROFSVersion(FotaSettings.FotaTargetEnum fota_target_enum) {
        return null;
    }

    /**
     * Single clears mcSyncFota; Dual and any other target set it, so the following query covers
     * agent and partner.
     */
    @Override
    public FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum fota_target_enum) {
        switch (fota_target_enum) {
            case Single:
                mcSyncFota = false;
                break;
            case Dual:
            default:
                mcSyncFota = true;
                break;
        }
        logger.d("AB1568FotaControl", "variable = mIsMCSyncFOTA: " + mcSyncFota);
        return requestDFUInfo();
    }

    /**
     * Holds lock for the whole query: it clears the cached results, forces the battery threshold
     * to -1 on the matching manager for a dongle, queues version queries, then waits on flowLock
     * for up to timeoutMs. wait releases only the flowLock monitor, not lock, so the other flow
     * operations block until it ends. If lock cannot be had within timeoutMs, nothing is reset or
     * queued and the previous fotaInfo is returned. Any exception, including an interrupted wait,
     * sets the status to EXCEPTION.
     */
    @Override
    public FotaInfo requestDFUInfo() {
        logger.d("AB1568FotaControl", "function = requestDFUInfo-begin");
        try {
            // An immediate tryLock comes first, then a timed attempt; the finally block unlocks
            // only when this thread holds the lock, which also covers the path where both attempts
            // fail.
            if (lock.tryLock() || lock.tryLock((long) timeoutMs, TimeUnit.MILLISECONDS)) {
                synchronized (flowLock) {
                    fotaInfo = null;
                    targetAddress = null;
                    fwVersionTag = null;
                    // The threshold is written straight onto the manager here, while
                    // startDataTransfer and applyNewFirmware replace their own threshold arguments
                    // with -1 instead.
                    if (context.deviceType == DeviceType.DONGLE) {
                        logger.d("AB1568FotaControl", "function = requestDFUInfo: set battery level threshold as -1 for dongle");
                        if (isLeaDevice()) {
                            leaFotaMgr.logger.d("LorvevelLeaFotaMgr", "set battery thrd: -1");
                            leaFotaMgr.batteryThreshold = -1;
                        } else {
                            classicFotaMgr.logger.d("AirohaFotaMgr1568", "set battery thrd: -1");
                            classicFotaMgr.batteryThreshold = -1;
                        }
                    }
                    // The version stages run asynchronously and their results land during the wait
                    // below; queuing happens inside the flowLock monitor, so a notifier that also
                    // synchronizes on flowLock cannot fire before the wait begins.
                    queryFwVersions();
                    logger.d("AB1568FotaControl", "state = FlowLock with timeout 5s");
                    // A notify on flowLock, as stopDataTransfer sends, ends this early; otherwise
                    // it returns after timeoutMs, for example 8000 ms on a BLE link, with no error
                    // even if no result arrived.
                    flowLock.wait((long) timeoutMs);
                }
            }
        } catch (Exception e) {
            logger.e(e);
            context.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d("AB1568FotaControl", "function = requestDFUInfo-end");
        return fotaInfo;
    }

    @Override
    public void preTransferInit() {
    }

    /**
     * Under lock, with up to twice timeoutMs to acquire it, this stores the listener, sets
     * mcSyncFota from the target, maps the mode to two flags, sets the file path and calls
     * startFota; only then is the context marked active and STARTED and FotaStatusRunnable2 posted
     * to the context handler. The result is context.fotaActive: true after a start, false after an
     * exception, and unchanged from before when the lock could not be had.
     */
    @Override
    public boolean startDataTransfer(FotaSettings fota_settings, LorvevelFOTAStatusListener start_data_transfer_listener) {
        logger.d("AB1568FotaControl", "function = startDataTransfer-begin");
        logger.d("AB1568FotaControl", "variable = mLorvevelSDK.mDeviceType: " + context.deviceType.getName());
        // Writes -1 into the caller's settings object, so the logs below and startFota already see
        // the changed threshold.
        if (context.deviceType == DeviceType.DONGLE) {
            logger.d("AB1568FotaControl", "function = startDataTransfer: set battery level threshold as -1 for dongle");
            fota_settings.setBatteryLevelThrd(-1);
        }
        logger.d("AB1568FotaControl", "variable = FotaMode: " + fota_settings.getFotaMode());
        logger.d("AB1568FotaControl", "variable = BatteryLevelThrd: " + fota_settings.getBatteryLevelThrd());
        logger.d("AB1568FotaControl", "variable = FotaTarget: " + fota_settings.getFotaTarget().toString());
        try {
            if (lock.tryLock() || lock.tryLock((long) (timeoutMs * 2), TimeUnit.MILLISECONDS)) {
                statusListener = start_data_transfer_listener;
                mcSyncFota = fota_settings.getFotaTarget() == FotaSettings.FotaTargetEnum.Dual;
                logger.d("AB1568FotaControl", "variable = mIsMCSyncFOTA: " + mcSyncFota);
                boolean isBg = true;
                boolean isAdaptive = false;
                // Background gives isBg true and isAdaptive false, Adaptive gives both true, and
                // any other mode gives both false, which startFota treats as active mode.
                switch (fota_settings.getFotaMode()) {
                    case Background:
                        break;
                    case Adaptive:
                        isAdaptive = true;
                        break;
                    default:
                        isBg = false;
                        break;
                }
                // The file path has to be on the manager before startFota starts the stages.
                setFilePath(fota_settings);
                startFota(fota_settings.getBatteryLevelThrd(), fota_settings.getPartialReadFlashLengthKB(), isBg, isAdaptive);
                context.fotaActive = true;
                context.fotaStatus = FotaStatus.STATUS_STARTED;
                context.handler.post(new FotaStatusRunnable2(this));
            }
        } catch (Exception e) {
            logger.e(e);
            context.fotaStatus = FotaStatus.EXCEPTION;
            context.fotaActive = false;
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d("AB1568FotaControl", "function = startDataTransfer-end");
        return context.fotaActive;
    }

    /**
     * Commits the downloaded image through startCommit under lock, with up to twice timeoutMs to
     * acquire it; a dongle has its threshold replaced by -1 first and fotaActive is set before the
     * commit starts. startCommit catches its own exceptions, so the catch here sees only failures
     * outside it, such as an interrupted lock wait.
     */
    @Override
    public boolean applyNewFirmware(int battery_level_thrd) {
        logger.d("AB1568FotaControl", "function = applyNewFirmware-begin");
        try {
            if (lock.tryLock() || lock.tryLock((long) (timeoutMs * 2), TimeUnit.MILLISECONDS)) {
                context.fotaActive = true;
                if (context.deviceType == DeviceType.DONGLE) {
                    logger.d("AB1568FotaControl", "function = applyNewFirmware: set battery level threshold as -1 for dongle");
                    battery_level_thrd = -1;
                }
                startCommit(battery_level_thrd);
            }
        } catch (Exception e) {
            logger.e(e);
            context.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d("AB1568FotaControl", "function = applyNewFirmware-end");
        return false;
    }

    /**
     * Notifies flowLock before taking lock: requestDFUInfo holds lock while it waits on flowLock,
     * so trying lock first would stall for the rest of that wait. The result is true only when the
     * lock was acquired and cancelFota returned normally.
     */
    @Override
    public boolean stopDataTransfer() {
        logger.d("AB1568FotaControl", "function = stopDataTransfer-begin");
        boolean isDisposed = false;
        synchronized (flowLock) {
            logger.d("AB1568FotaControl", "state = notify FlowLock");
            // notify wakes at most one waiting thread and has no effect when none is waiting.
            flowLock.notify();
        }
        try {
            if (lock.tryLock() || lock.tryLock((long) (timeoutMs * 2), TimeUnit.MILLISECONDS)) {
                cancelFota();
                isDisposed = true;
            }
        } catch (Exception e) {
            logger.e(e);
            context.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d("AB1568FotaControl", "function = stopDataTransfer-end");
        return isDisposed;
    }

    /**
     * The containment check and the add run under the queue's monitor, so this method never adds
     * the same listener twice and the notify loops, which hold the same monitor, never interleave
     * with the change.
     */
    @Override
    public void registerOTAStatusListener(LorvevelFOTAStatusListener listener) {
        logger.d("AB1568FotaControl", "function = registerOTAStatusListener-begin");
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        logger.d("AB1568FotaControl", "function = registerOTAStatusListener-end");
    }

    /**
     * Removing a listener that is not present does nothing.
     */
    @Override
    public void unregisterOTAStatusListener(LorvevelFOTAStatusListener listener) {
        logger.d("AB1568FotaControl", "function = unregisterOTAStatusListener-begin");
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
        logger.d("AB1568FotaControl", "function = unregisterOTAStatusListener-end");
    }

    @Override
    public LorvevelDevice getDevice() {
        return device;
    }

    /**
     * The status lives on the shared context object, so it reflects writes made anywhere through
     * that context.
     */
    @Override
    public FotaStatus getOTAStatus() {
        return context.fotaStatus;
    }

    @Override
    public int getCurrentProgress() {
        return progress;
    }

    @Override
    public void postTransferCleanup() {
    }

    /**
     * Tears down whichever manager exists: timers stop, the manager is marked inactive, stages are
     * cleared and cleanup runs, then its listeners are removed from its host under the same tags
     * they were added with. The LEA manager also empties its pending items and both listener
     * lists, and the state machine's handler thread is quit and the field cleared.
     */
    @Override
    public void destroy() {
        logger.d("AB1568FotaControl", "function = destroy-begin");
        if (classicFotaMgr != null) {
            classicFotaMgr.logger.d("AirohaFotaMgr1568", "function = destroy()");
            classicFotaMgr.stopTimers();
            classicFotaMgr.isActive = false;
            classicFotaMgr.clearStages();
            classicFotaMgr.cleanup();
            AbstractHost classicHost = classicFotaMgr.host;
            if (classicHost != null) {
                // The tag matches the one initFotaManager and startFota use when registering on
                // the classic host.
                classicHost.removeHostStateListener("AirohaFotaMgr1568");
                classicFotaMgr.host.removeHostDataListener("AirohaFotaMgr1568");
            }
        }
        if (leaFotaMgr != null) {
            leaFotaMgr.logger.d("LorvevelLeaFotaMgr", "function = destroy()");
            leaFotaMgr.stopTimers();
            leaFotaMgr.isActive = false;
            leaFotaMgr.clearStages();
            leaFotaMgr.cleanup();
            AbstractHost leaHost = leaFotaMgr.host;
            if (leaHost != null) {
                leaHost.removeHostStateListener("LorvevelLeaFotaMgr");
                leaFotaMgr.host.removeHostDataListener("LorvevelLeaFotaMgr");
            }
            leaFotaMgr.pendingItems.clear();
            leaFotaMgr.mgrListeners.clear();
            leaFotaMgr.stateListeners.clear();
        }
        if (stateMachine != null) {
            // HandlerThread.quit stops the looper and discards messages still queued on it.
            stateMachine.handlerThread.quit();
            stateMachine = null;
        }
        logger.d("AB1568FotaControl", "function = destroy-end");
    }

    /**
     * Copies device and linker from the session and creates the listener queue. A BLE or LEA
     * preferred protocol yields a GattLinkParam for the target address carrying the related device
     * MAC and connection priority 0, plus timeoutMs 8000; any other protocol yields an
     * SppLinkParam and timeoutMs 5000.
     */
    public void initDeviceParams() {
        device = sdkSession.device;
        linker = sdkSession.linker;
        listeners = new ConcurrentLinkedQueue<>();
        if (device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE || device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA) {
            timeoutMs = 8000;
            GattLinkParam gattLinkParam = new GattLinkParam(device.getTargetAddr());
            gattLinkParam.setRelatedAddress(device.getRelatedDeviceMAC());
            gattLinkParam.setConnectionPriority(0);
            linkParam = gattLinkParam;
            return;
        }
        timeoutMs = 5000;
        linkParam = new SppLinkParam(device.getTargetAddr());
    }

    /**
     * True only when the preferred protocol is LEA and the device type is EARBUDS or HEADSET; a
     * dongle on LEA, for instance, returns false and is handled by the classic manager over its
     * GATT link.
     */
    public boolean isLeaDevice() {
        if (device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_LEA) {
            return false;
        }
        DeviceType currentDeviceType = context.deviceType;
        boolean isLea = false;
        if (currentDeviceType == DeviceType.EARBUDS || currentDeviceType == DeviceType.HEADSET) {
            isLea = true;
        }
        return isLea;
    }

    /**
     * Builds one manager. For LEA it fills a FotaManager with default handles, levels, timeouts
     * and flags, attaches its main listeners to the link host, registers this object's dispatcher
     * and delegate, then builds and starts a FotaStateMachine on a dedicated HandlerThread,
     * resolves agent and partner hosts and queues the machine's start. Otherwise it fills a
     * ClassicFotaMgr the same way and creates its host. Both managers start with battery threshold
     * 50 until requestDFUInfo or startFota overwrites it.
     */
    public void initFotaManager() {
        if (isLeaDevice()) {
            Object initialRole = FotaManager.currentRole;
            LorvevelLinker lorvevelLinker = this.linker;
            LinkParam param = linkParam;
            Handler handler = context.handler;
            FotaManager mgr = new FotaManager();
            mgr.logger = LorvevelLogger.getInstance();
            // A synchronized list, so single add and contains calls on it are thread-safe; the
            // check further down keeps the dispatcher from being added twice.
            List mgrListenerList = Collections.synchronizedList(new ArrayList<>());
            mgr.mgrListeners = mgrListenerList;
            mgr.agentHandle = 65535;
            mgr.partnerHandle = 65535;
            mgr.commonHandle = 65535;
            mgr.isTws = false;
            mgr.agentParams = new FotaParams(1);
            mgr.partnerParams = new FotaParams(0);
            mgr.checkEnabled = true;
            mgr.agentLevel = 255;
            mgr.partnerLevel = 255;
            mgr.currentIndex = -1;
            mgr.longTimeoutMs = 9000;
            mgr.shortTimeoutMs = 3500;
            mgr.isBackground = false;
            mgr.backgroundPriority = 1;
            mgr.isFinished = false;
            mgr.hasFwVersion = false;
            mgr.isCommitting = false;
            mgr.isActive = false;
            mgr.isRoleSwitching = false;
            TwsAction initialAction = TwsAction.RoleSwitch;
            mgr.recoveryStage = FotaRecoveryStage.UNKNOWN;
            mgr.isRetrying = false;
            mgr.retryCount = 0;
            mgr.batteryThreshold = 50;
            mgr.commitLock = new ReentrantLock();
            mgr.queueLock = new ReentrantLock();
            mgr.stateLock = new ReentrantLock();
            mgr.isAdaptive = false;
            mgr.mode = 1;
            mgr.stageIndex = 0;
            mgr.isWaiting = false;
            PacketListener dataListener = new PacketListener(mgr);
            MainHostStateListener hostStateListener = new MainHostStateListener(mgr);
            mgr.agentStateListener = new AgentHostStateListener(mgr);
            mgr.partnerHostStateListener = new PartnerHostStateListener(mgr);
            mgr.agentDataListener = new FallbackPacketListener(mgr);
            mgr.partnerHostDataListener = new HostPacketListener2(mgr);
            mgr.handler = handler;
            mgr.context = lorvevelLinker.getContext();
            mgr.linker = lorvevelLinker;
            mgr.controlListeners = new LinkedList<>();
            mgr.linker = lorvevelLinker;
            mgr.linkParam = param;
            String linkAddress = param.getLinkAddress();
            AbstractHost host = mgr.linker.getHost(linkAddress);
            mgr.host = host;
            // When getHost returns null, no main listeners are attached to the LEA host.
            if (host != null) {
                // Tag "LorvevelLeaFotaMgr" is the key destroy uses to remove these listeners.
                host.addHostStateListener("LorvevelLeaFotaMgr", hostStateListener);
                mgr.host.addHostDataListener("LorvevelLeaFotaMgr", dataListener);
            }
            mgr.pendingItems = new LinkedList<>();
            mgr.stateListeners = new LinkedList<>();
            leaFotaMgr = mgr;
            FotaEventDispatcher dispatcher = this.mgrListener;
            if (!mgrListenerList.contains(dispatcher)) {
                mgrListenerList.add(dispatcher);
            }
            FotaManager leaMgr = leaFotaMgr;
            FotaControlDelegate delegate = stateListener;
            leaMgr.controlListeners.add(delegate);

            // Build and start the LEA FOTA state machine on its own handler thread
            FotaManager fotaMgr = leaFotaMgr;
            FotaStateMachine machine = new FotaStateMachine();
            (machine.handlerThread = new HandlerThread("LorvevelLeaFotaStateMachine")).start();
            Looper looper = machine.handlerThread.getLooper();
            machine.name = "LorvevelLeaFotaStateMachine";
            StateMachineCore smHandler = new StateMachineCore(looper);
            smHandler.debug = false;
            // A record buffer with capacity 20 that starts empty.
            LogRecords logRecords = new LogRecords();
            logRecords.entries = new Vector<>();
            logRecords.maxSize = 20;
            logRecords.oldestIndex = 0;
            logRecords.count = 0;
            smHandler.records = logRecords;
            smHandler.currentIndex = -1;
            RootState haltingState = smHandler.haltingState = new RootState(smHandler);
            UnhandledState quittingState = smHandler.quittingState = new UnhandledState();
            smHandler.stateInfo = new HashMap<>();
            smHandler.transitionInProgress = false;
            smHandler.deferredMessages = new ArrayList<>();
            smHandler.stateMachine = machine;
            // The halting and quitting states are registered with the core before any FOTA state.
            smHandler.addState(haltingState);
            smHandler.addState(quittingState);
            machine.stateMachine = smHandler;
            machine.finishState = new FotaState(machine, 4);
            machine.agentQueryState = new FotaState(machine, 1);
            machine.agentFotaState = new FotaState(machine, 0);
            machine.connectLeaPartnerState = new FotaState(machine, 2);
            machine.partnerQueryState = new FotaState(machine, 6);
            machine.partnerFotaState = new FotaState(machine, 5);
            machine.agentCommitState = new AgentCommitState(machine);
            machine.commitExitState = new FotaState(machine, 7);
            machine.finalState = new FotaState(machine, 3);
            machine.logger = LorvevelLogger.getInstance();
            machine.isAgent = false;
            machine.isTwsResume = false;
            machine.isAgentReconnect = false;
            machine.isPartnerExisting = false;
            machine.isRolePassed = false;
            // Registered on the manager's stateListeners, which were created empty just above.
            StateMachineListener machineListener = new StateMachineListener(machine);
            machine.fotaManager = fotaMgr;
            if (!fotaMgr.stateListeners.contains(machineListener)) {
                fotaMgr.stateListeners.add(machineListener);
            }
            String[] leaDeviceAddress = fotaMgr.linker.getLEADeviceAddress();
            // The agent is the device this session links to, and its host receives the agent
            // listeners under the tag destroy removes.
            String agentAddress = fotaMgr.agentAddress = fotaMgr.linkParam.getLinkAddress();
            AbstractHost agentHost = fotaMgr.linker.getHost(agentAddress);
            fotaMgr.agentHost = agentHost;
            LorvevelLogger mgrLogger = fotaMgr.logger;
            if (agentHost != null) {
                agentHost.addHostStateListener("LorvevelLeaFotaMgr", fotaMgr.agentStateListener);
                fotaMgr.agentHost.addHostDataListener("LorvevelLeaFotaMgr", fotaMgr.agentDataListener);
                mgrLogger.d("LorvevelLeaFotaMgr", "variable = mAgentAddress : " + fotaMgr.agentAddress);
            }
            // The partner is the LEA device whose address differs from the agent's
            for (int index = 0; index < leaDeviceAddress.length; index++) {
                // The loop does not stop at the first match, so with several other addresses the
                // last one wins; if all of them equal the agent's, partnerAddress keeps its
                // earlier value.
                if (!leaDeviceAddress[index].equalsIgnoreCase(fotaMgr.agentAddress)) {
                    fotaMgr.partnerAddress = leaDeviceAddress[index];
                }
            }
            fotaMgr.partnerHost = fotaMgr.linker.getHost(fotaMgr.partnerAddress);
            mgrLogger.d("LorvevelLeaFotaMgr", "variable = mPartnerAddress : " + fotaMgr.partnerAddress);
            // From here on host refers to the agent host, which startCommit and destroy then use.
            fotaMgr.host = fotaMgr.agentHost;
            machine.addState(machine.finishState);
            machine.addState(machine.agentQueryState);
            machine.addState(machine.agentFotaState);
            machine.addState(machine.connectLeaPartnerState);
            machine.addState(machine.partnerQueryState);
            machine.addState(machine.partnerFotaState);
            machine.addState(machine.agentCommitState);
            machine.addState(machine.commitExitState);
            machine.addState(machine.finalState);
            // The first state registered becomes the initial state.
            FotaState firstState = machine.finishState;
            StateMachineCore machineHandler = machine.stateMachine;
            machineHandler.initialState = firstState;
            HashMap stateInfoMap = machineHandler.stateInfo;
            // Stack depth is the longest parent chain among all registered states
            int maxDepth = 0;
            // Depth counts the state itself plus every ancestor: a top-level state gives 1 and a
            // state whose parent has no parent gives 2; both stacks are sized to the maximum so
            // the initial chain pushed below always fits.
            for (StateInfo info : (Collection<StateInfo>) stateInfoMap.values()) {
                int depth = 0;
                while (info != null) {
                    info = info.parent;
                    depth++;
                }
                if (maxDepth < depth) {
                    maxDepth = depth;
                }
            }
            machineHandler.stateInfos = new StateInfo[maxDepth];
            machineHandler.tempStateStack = new StateInfo[maxDepth];
            StateInfo current = (StateInfo) stateInfoMap.get(machineHandler.initialState);
            machineHandler.tempStateStackCount = 0;
            // Pushes the initial state and then each of its ancestors, child first, before handing
            // them to moveTempToStateStack.
            while (current != null) {
                StateInfo[] tempStack = machineHandler.tempStateStack;
                int count = machineHandler.tempStateStackCount;
                tempStack[count] = current;
                current = current.parent;
                machineHandler.tempStateStackCount = count + 1;
            }
            machineHandler.currentIndex = -1;
            machineHandler.moveTempToStateStack();
            // Sent at the front of the handler queue, so it is handled ahead of any message posted
            // after construction.
            machineHandler.sendMessageAtFrontOfQueue(machineHandler.obtainMessage(-2, StateMachineCore.handlerToken));
            stateMachine = machine;
            // Passes the context's current partner flag; startFota passes it again, so a change
            // made after construction is picked up at start.
            machine.setPartnerExisting(context.partnerExisting);
            return;
        }
        // The classic branch sets the same defaults as the LEA one, plus isResumed, isStarted and
        // an UNKNOWN TWS action.
        Object initialRole = ClassicFotaMgr.currentRole;
        LorvevelLinker lorvevelLinker = this.linker;
        LinkParam param = linkParam;
        Handler handler = context.handler;
        ClassicFotaMgr mgr = new ClassicFotaMgr();
        mgr.logger = LorvevelLogger.getInstance();
        mgr.mgrListeners = Collections.synchronizedList(new ArrayList<>());
        mgr.agentHandle = 65535;
        mgr.partnerHandle = 65535;
        mgr.commonHandle = 65535;
        mgr.isTws = false;
        mgr.agentParams = new FotaParams(1);
        mgr.partnerParams = new FotaParams(0);
        mgr.checkEnabled = true;
        mgr.agentLevel = 255;
        mgr.partnerLevel = 255;
        mgr.currentIndex = -1;
        mgr.longTimeoutMs = 9000;
        mgr.shortTimeoutMs = 3500;
        mgr.isBackground = false;
        mgr.backgroundPriority = 1;
        mgr.isFinished = false;
        mgr.isRoleSwitching = false;
        mgr.isResumed = false;
        mgr.hasFwVersion = false;
        mgr.isCommitting = false;
        mgr.isActive = false;
        mgr.twsAction = TwsAction.UNKNOWN;
        mgr.recoveryStage = FotaRecoveryStage.UNKNOWN;
        mgr.isRetrying = false;
        mgr.retryCount = 0;
        mgr.batteryThreshold = 50;
        mgr.commitLock = new ReentrantLock();
        mgr.queueLock = new ReentrantLock();
        mgr.stateLock = new ReentrantLock();
        mgr.isAdaptive = false;
        mgr.mode = 1;
        mgr.isStarted = false;
        mgr.dataListener = new FotaDataListener(mgr);
        mgr.hostStateListener = new FotaHostStateListener(mgr);
        mgr.handler = handler;
        mgr.context = lorvevelLinker.getContext();
        mgr.linker = lorvevelLinker;
        mgr.controlListeners = new LinkedList<>();
        mgr.linker = lorvevelLinker;
        mgr.linkParam = param;
        // linkParam was built from device.getTargetAddr(), so both createHost calls here, and the
        // one in startFota, pass the same address.
        mgr.createHost(param.getLinkAddress());
        classicFotaMgr = mgr;
        mgr.createHost(device.getTargetAddr());
        ClassicFotaMgr classicMgr = this.classicFotaMgr;
        FotaEventDispatcher dispatcher = this.mgrListener;
        List listenerList = classicMgr.mgrListeners;
        // The contains check keeps the dispatcher from being registered twice on the classic
        // manager.
        if (!listenerList.contains(dispatcher)) {
            listenerList.add(dispatcher);
        }
        ClassicFotaMgr delegateMgr = this.classicFotaMgr;
        FotaControlDelegate delegate = this.stateListener;
        delegateMgr.controlListeners.add(delegate);
    }

    /**
     * Resets progress, then configures the active manager for a transfer. Background mode copies
     * mode into both FotaParams, uses interval 200 and the Background or Adaptive work mode;
     * otherwise both params get mode 2, Active and interval 0. Priority and stage delay depend on
     * the manager: LEA uses priority 4 with no stage delay, classic uses priority 3 with a 200 ms
     * delay. partialReadLength, stageDelayMs, abortFlag and currentRole are static, so they are
     * shared by every instance.
     */
    public void startFota(int battery_level_thrd, int partial_read_flash_length_kb, boolean isBackground, boolean isAdaptive) {
        this.progress = 0;
        if (isLeaDevice()) {
            FotaStateMachine fotaStateMachine = this.stateMachine;
            fotaStateMachine.fotaManager.mode = this.mode;
            boolean mIsTws = this.mcSyncFota;
            LorvevelLogger machineLogger = fotaStateMachine.logger;
            machineLogger.d("LorvevelLeaFotaStateMachine", "lowBatteryThreshold = " + battery_level_thrd);
            machineLogger.d("LorvevelLeaFotaStateMachine", "isBackground = " + isBackground);
            machineLogger.d("LorvevelLeaFotaStateMachine", "mIsTws = " + mIsTws);
            fotaStateMachine.isAgent = mIsTws;
            fotaStateMachine.isTwsResume = false;
            fotaStateMachine.isAgentReconnect = false;
            fotaStateMachine.isRolePassed = false;
            FotaManager fotaMgr = fotaStateMachine.fotaManager;
            fotaMgr.logger.d("LorvevelLeaFotaMgr", "function = init()");
            fotaMgr.batteryThreshold = battery_level_thrd;
            // Converted from kilobytes to bytes: a setting of 4 gives 4096.
            FotaManager.partialReadLength = partial_read_flash_length_kb * 1024;
            fotaMgr.isTws = mIsTws;
            fotaMgr.isFinished = false;
            fotaMgr.hasFwVersion = false;
            fotaMgr.isCommitting = false;
            fotaMgr.isRoleSwitching = false;
            // abortFlag is cleared before any stage starts, so a flag left set by an earlier run
            // does not carry over into this one.
            FotaGlobals.abortFlag = false;
            fotaMgr.isAdaptive = false;
            if (isBackground) {
                FotaParams agentParams = fotaMgr.agentParams;
                // Example: built by the three-argument constructor, mode is 2, so background
                // params get mode 2, the same value the active branch hard-codes; the two-argument
                // constructor gives 1.
                int bgMode = agentParams.mode = fotaMgr.mode;
                FotaParams partnerParams = fotaMgr.partnerParams;
                partnerParams.mode = bgMode;
                if (isAdaptive) {
                    fotaMgr.isAdaptive = true;
                    partnerParams.fotaMode = agentParams.fotaMode = WorkMode.Adaptive;
                } else {
                    partnerParams.fotaMode = agentParams.fotaMode = WorkMode.Background;
                }
                partnerParams.interval = 200;
                agentParams.interval = 200;
                fotaMgr.isBackground = true;
                fotaMgr.backgroundPriority = 4;
                AbstractFotaStage.stageDelayMs = 0;
            } else {
                FotaParams agentParams = fotaMgr.agentParams;
                agentParams.mode = 2;
                FotaParams partnerParams = fotaMgr.partnerParams;
                partnerParams.mode = 2;
                WorkMode activeMode = agentParams.fotaMode = WorkMode.Active;
                agentParams.interval = 0;
                partnerParams.fotaMode = activeMode;
                partnerParams.interval = 0;
                fotaMgr.isBackground = false;
                fotaMgr.backgroundPriority = 0;
                AbstractFotaStage.stageDelayMs = 0;
            }
            // Role and queue are reset before the Initialize stage starts, and setPartnerExisting
            // then refreshes the machine's partner flag.
            FotaManager.currentRole = FotaRole.AGENT;
            fotaMgr.resetQueue();
            fotaMgr.startStage(TwsConnectionStage.Initialize);
            stateMachine.setPartnerExisting(context.partnerExisting);
            return;
        }
        // Creates the host for the target address again before the manager is reused for this
        // transfer.
        this.classicFotaMgr.createHost(this.device.getTargetAddr());
        ClassicFotaMgr classicFotaMgr = this.classicFotaMgr;
        int i = this.mode;
        boolean mIsTws2 = this.mcSyncFota;
        classicFotaMgr.mode = i;
        classicFotaMgr.logger.d("AirohaFotaMgr1568", "function = start()");
        classicFotaMgr.isStarted = true;
        classicFotaMgr.batteryThreshold = battery_level_thrd;
        classicFotaMgr.retryCount = 0;
        classicFotaMgr.twsAction = TwsAction.UNKNOWN;
        classicFotaMgr.recoveryStage = FotaRecoveryStage.UNKNOWN;
        ClassicFotaMgr.partialReadLength = partial_read_flash_length_kb * 1024;
        classicFotaMgr.isTws = mIsTws2;
        classicFotaMgr.isFinished = false;
        classicFotaMgr.isResumed = false;
        classicFotaMgr.isRoleSwitching = false;
        classicFotaMgr.hasFwVersion = false;
        classicFotaMgr.isCommitting = false;
        FotaGlobals.abortFlag = false;
        classicFotaMgr.isAdaptive = false;
        if (isBackground) {
            classicFotaMgr.agentParams.mode = classicFotaMgr.mode;
            classicFotaMgr.partnerParams.mode = classicFotaMgr.mode;
            if (isAdaptive) {
                classicFotaMgr.isAdaptive = true;
                classicFotaMgr.agentParams.fotaMode = WorkMode.Adaptive;
                classicFotaMgr.partnerParams.fotaMode = WorkMode.Adaptive;
            } else {
                classicFotaMgr.agentParams.fotaMode = WorkMode.Background;
                classicFotaMgr.partnerParams.fotaMode = WorkMode.Background;
            }
            classicFotaMgr.partnerParams.interval = 200;
            classicFotaMgr.agentParams.interval = 200;
            classicFotaMgr.isBackground = true;
            classicFotaMgr.backgroundPriority = 3;
            AbstractFotaStage.stageDelayMs = 200;
        } else {
            classicFotaMgr.agentParams.mode = 2;
            classicFotaMgr.partnerParams.mode = 2;
            classicFotaMgr.agentParams.fotaMode = WorkMode.Active;
            classicFotaMgr.agentParams.interval = 0;
            classicFotaMgr.partnerParams.fotaMode = WorkMode.Active;
            classicFotaMgr.partnerParams.interval = 0;
            classicFotaMgr.isBackground = false;
            classicFotaMgr.backgroundPriority = 0;
            AbstractFotaStage.stageDelayMs = 0;
        }
        classicFotaMgr.resetQueue();
        classicFotaMgr.isActive = true;
        // When the link is already connected, the stages start at once; otherwise a connection is
        // opened below and the process is not started by this method.
        if (classicFotaMgr.linker.isConnected(classicFotaMgr.address)) {
            classicFotaMgr.startProcess();
            return;
        }
        HashMap<String, HostStateListener> mHostStateListeners = new HashMap<>();
        mHostStateListeners.put("AirohaFotaMgr1568", classicFotaMgr.hostStateListener);
        classicFotaMgr.address = classicFotaMgr.linkParam.getLinkAddress();
        // The cast relies on the link type matching the param class that initDeviceParams created.
        if (classicFotaMgr.linkParam.getLinkType() == LinkTypeEnum.GATT_LE) {
            classicFotaMgr.host = classicFotaMgr.linker.connect((GattLinkParam) classicFotaMgr.linkParam, mHostStateListeners);
        } else {
            classicFotaMgr.host = classicFotaMgr.linker.connect((SppLinkParam) classicFotaMgr.linkParam, mHostStateListeners);
        }
        AbstractHost abstractHost = classicFotaMgr.host;
        // Listeners are attached only when connect returns a host.
        if (abstractHost != null) {
            abstractHost.addHostStateListener("AirohaFotaMgr1568", classicFotaMgr.hostStateListener);
            classicFotaMgr.host.addHostDataListener("AirohaFotaMgr1568", classicFotaMgr.dataListener);
        }
    }

    /**
     * Only the right-bin path from the settings is stored on the active manager, and null settings
     * clear the path; the result is true in every case.
     */
    public boolean setFilePath(FotaSettings fotaSettings) {
        if (fotaSettings == null) {
            logger.d("AB1568FotaControl", "state = doMgrSetFilePath: fotaSettings is null");
            if (isLeaDevice()) {
                leaFotaMgr.filePath = null;
            } else {
                classicFotaMgr.filePath = null;
            }
        } else if (isLeaDevice()) {
            leaFotaMgr.filePath = fotaSettings.getRightBinFilePath();
        } else {
            classicFotaMgr.filePath = fotaSettings.getRightBinFilePath();
        }
        return true;
    }

    /**
     * Resets the active manager's queue and version flag, clears abortFlag, then queues a version
     * query for the agent, plus one for the partner when mcSyncFota is set, and starts the first.
     * The results arrive after this returns, which is why requestDFUInfo waits on flowLock.
     */
    public void queryFwVersions() {
        if (isLeaDevice()) {
            if (mcSyncFota) {
                leaFotaMgr.hasFwVersion = false;
                leaFotaMgr.logger.d("LorvevelLeaFotaMgr", "function = getTwsFwVersion()");
                leaFotaMgr.resetQueue();
                FotaGlobals.abortFlag = false;
                leaFotaMgr.stageQueue.offer(new VersionQueryStage(leaFotaMgr, FotaRole.AGENT.getId(), 0));
                leaFotaMgr.stageQueue.offer(new VersionQueryStage(leaFotaMgr, FotaRole.PARTNER.getId(), 0));
                leaFotaMgr.startNextStage();
            } else {
                leaFotaMgr.hasFwVersion = false;
                leaFotaMgr.logger.d("LorvevelLeaFotaMgr", "function = getSingleFwVersion()");
                leaFotaMgr.resetQueue();
                FotaGlobals.abortFlag = false;
                leaFotaMgr.stageQueue.offer(new VersionQueryStage(leaFotaMgr, FotaRole.AGENT.getId(), 0));
                leaFotaMgr.startNextStage();
            }
        } else if (mcSyncFota) {
            classicFotaMgr.hasFwVersion = false;
            classicFotaMgr.logger.d("AirohaFotaMgr1568", "function = getTwsFwVersion()");
            classicFotaMgr.resetQueue();
            FotaGlobals.abortFlag = false;
            classicFotaMgr.stageQueue.offer(new VersionQueryStage(classicFotaMgr, FotaRole.AGENT.getId(), 0));
            classicFotaMgr.stageQueue.offer(new VersionQueryStage(classicFotaMgr, FotaRole.PARTNER.getId(), 0));
            classicFotaMgr.startNextStage();
        } else {
            classicFotaMgr.hasFwVersion = false;
            classicFotaMgr.logger.d("AirohaFotaMgr1568", "function = getSingleFwVersion()");
            classicFotaMgr.resetQueue();
            FotaGlobals.abortFlag = false;
            classicFotaMgr.stageQueue.offer(new VersionQueryStage(classicFotaMgr, FotaRole.AGENT.getId(), 0));
            classicFotaMgr.startNextStage();
        }
    }

    /**
     * Timers stop before cancelFlow so none can fire into the flow being cancelled; cancelFlow
     * gets the manager's own TWS flag, set by the last startFota.
     */
    public void cancelFota() {
        if (isLeaDevice()) {
            leaFotaMgr.logger.d("LorvevelLeaFotaMgr", "function = cancel()");
            leaFotaMgr.stopTimers();
            leaFotaMgr.cancelFlow(leaFotaMgr.isTws);
        } else {
            classicFotaMgr.logger.d("AirohaFotaMgr1568", "function = cancel()");
            classicFotaMgr.stopTimers();
            classicFotaMgr.cancelFlow(classicFotaMgr.isTws);
        }
    }

    /**
     * Serialized by the manager's commitLock, acquired at once or within 5000 ms; if it cannot be
     * had, nothing happens. The commit stops timers, clears stages, runs cleanup, releases the
     * scheduler lock held under the FOTA tag, resets the retry count and sets isCommitting, then
     * starts a TWS or single commit according to isTws from startFota. Exceptions are logged and
     * not rethrown.
     */
    public void startCommit(int battery_level_thrd) {
        if (isLeaDevice()) {
            FotaManager mgr = leaFotaMgr;
            ReentrantLock commitLock = mgr.commitLock;
            LorvevelLogger mgrLogger = mgr.logger;
            mgrLogger.d("LorvevelLeaFotaMgr", "function = startCommitProcess: batteryThrd: " + battery_level_thrd);
            try {
                if (commitLock.tryLock() || commitLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                    mgr.stopTimers();
                    mgr.clearStages();
                    mgr.cleanup();
                    // For LEA, host is the agent host assigned at the end of initFotaManager.
                    mgr.host.unlockScheduler("LorvevelFOTA");
                    mgr.retryCount = 0;
                    mgr.isCommitting = true;
                    if (mgr.isTws) {
                        mgr.startTwsCommit(battery_level_thrd);
                    } else {
                        mgr.startSingleCommit(battery_level_thrd);
                    }
                    FotaManager.currentRole = FotaRole.AGENT;
                    // Only the LEA path starts the Commit stage explicitly.
                    mgr.startStage(TwsConnectionStage.Commit);
                }
            } catch (Exception e) {
                mgrLogger.e(e);
            } finally {
                if (commitLock.isHeldByCurrentThread()) {
                    commitLock.unlock();
                }
            }
        } else {
            ClassicFotaMgr mgr = classicFotaMgr;
            ReentrantLock commitLock = mgr.commitLock;
            LorvevelLogger mgrLogger = mgr.logger;
            mgrLogger.d("AirohaFotaMgr1568", "function = startCommitProcess: batteryThrd: " + battery_level_thrd);
            try {
                if (commitLock.tryLock() || commitLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                    mgr.stopTimers();
                    mgr.clearStages();
                    mgr.cleanup();
                    // The classic host is the one createHost or connect last set.
                    mgr.host.unlockScheduler("LorvevelFOTA");
                    mgr.retryCount = 0;
                    mgr.isCommitting = true;
                    if (mgr.isTws) {
                        mgr.startTwsCommit(battery_level_thrd);
                    } else {
                        // A single-device classic commit records Commit as its recovery stage
                        // before starting.
                        mgr.recoveryStage = FotaRecoveryStage.Commit;
                        mgr.startSingleCommit(battery_level_thrd);
                    }
                    ClassicFotaMgr.currentRole = FotaRole.AGENT;
                }
            } catch (Exception e) {
                mgrLogger.e(e);
            } finally {
                if (commitLock.isHeldByCurrentThread()) {
                    commitLock.unlock();
                }
            }
        }
    }

    /**
     * A static helper that takes the control explicitly. The transfer listener is called first,
     * then every registered listener in insertion order while the queue's monitor is held, so
     * register and unregister wait until delivery ends. A listener both passed to
     * startDataTransfer and registered is called twice.
     */
    public static void notifyStatus(Ab1568FotaControl control, FotaStatus status) {
        LorvevelFOTAStatusListener statusListener2 = control.statusListener;
        if (statusListener2 != null) {
            statusListener2.onFotaStatusChanged(status);
        }
        synchronized (control.listeners) {
            Iterator<LorvevelFOTAStatusListener> it = control.listeners.iterator();
            while (it.hasNext()) {
                it.next().onFotaStatusChanged(status);
            }
        }
    }

    /**
     * Delivers in the same order as notifyStatus; it does not write the progress field, so
     * getCurrentProgress does not change here.
     */
    public void notifyProgress(int progress2) {
        LorvevelFOTAStatusListener statusListener2 = this.statusListener;
        if (statusListener2 != null) {
            statusListener2.onFotaProgressChanged(progress2);
        }
        synchronized (this.listeners) {
            Iterator<LorvevelFOTAStatusListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onFotaProgressChanged(progress2);
            }
        }
    }
}
