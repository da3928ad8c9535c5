/*
 * Runs the firmware-over-the-air flow for one device. The constructor builds a FotaManager for the
 * device's target address, hooks it to the linker's host, and registers two callbacks that report
 * back into this object's fields. startDataTransfer, applyNewFirmware, stopDataTransfer and
 * requestDFUInfo each run under flowLock, waiting at most ten seconds for it, and skip their work
 * when they cannot get it. requestDFUInfo starts a version query and then blocks on notifyLock
 * until a FotaInfoReceiver of kind 0 stores fotaInfo and notifies, or until five seconds pass.
 * Status and progress go to the listener given at start and then to every registered status
 * listener.
 */
package app.lorvevel.control;

import android.os.Handler;

import com.lorvevel.liblinker.LorvevelLinker;
import com.lorvevel.liblinker.host.AbstractHost;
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
import com.lorvevel.sdk.api.utils.FotaStatus;

import app.dispatch.LogBuilder;
import lorvevel.fota.FotaEventBroadcaster;
import lorvevel.fota.FotaListenerNotifier;
import lorvevel.fota.FotaManager;
import lorvevel.fota.HostStateListener2;
import lorvevel.fota.RacePacketListener;
import lorvevel.fotastate.DeviceState;
import lorvevel.fotastate.FlowType;
import lorvevel.fotastate.TransferState;
import role.FotaRole;
import lorvevel.stage.StageConfig;
import lorvevel.stages.VersionQueryStage;
import config.TripleSetting;
import holder.SettingHolder;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class FotaControlImpl implements LorvevelFOTAControl {
    public final LorvevelLogger logger;

    public final LorvevelSdkManager context;

    public final LorvevelDevice device;

    /**
     * Set by each startDataTransfer, replacing the previous one rather than adding to it.
     * notifyStatus and notifyProgress call it before the registered listeners.
     */
    public LorvevelFOTAControl.LorvevelFOTAStatusListener listener;

    public final FotaManager fotaManager;

    /**
     * Held for the whole body of each public flow call, so a transfer start, a firmware apply, a
     * stop and a version query never overlap. Each call releases it in its finally block, and only
     * if the current thread holds it.
     */
    public final ReentrantLock flowLock;

    /**
     * Filled by registerOTAStatusListener without duplicates. Every add, remove and iteration
     * synchronises on the queue itself.
     */
    public final ConcurrentLinkedQueue statusListeners;

    /**
     * Result of requestDFUInfo. Each query clears it and FotaInfoReceiver sets it; it stays null
     * when no complete answer arrives within the wait.
     */
    public FotaInfo fotaInfo;
    /**
     * Per-bud versions collected during one query. Which bud lands in which field depends on
     * partnerRole, as FotaInfoReceiver.onFotaInfo maps it.
     */
    public String leftVersion;
    public String rightVersion;

    /**
     * Read by FotaInfoReceiver to map the agent and partner to left and right; the constructor
     * starts it at false.
     */
    public boolean partnerRole;
    /**
     * Returned by getCurrentProgress; starts at 0.
     */
    public int progress;
    /**
     * Reset to false at the start of every startDataTransfer.
     */
    public boolean transferring;
    /**
     * True by default. startDataTransfer and requestDFUInfo(target) set it from the target. It
     * chooses between the two-bud query and the single-bud query, and it decides whether
     * FotaInfoReceiver waits for both versions.
     */
    public boolean dualBank;
    /**
     * The monitor requestDFUInfo waits on; FotaInfoReceiver and stopDataTransfer notify it.
     */
    public final Object notifyLock;

    // BASE
    @Override
    public final LorvevelDevice getDevice() {
        return device;
    }

    // FOTA
    public static void notifyStatus(FotaControlImpl c, FotaStatus status) {
        // The start listener, when there is one, hears first; after it, each registered listener
        // hears in queue order while the queue's monitor is held.
        if (c.listener != null) {
            c.listener.onFotaStatusChanged(status);
        }

        synchronized (c.statusListeners) {
            Iterator iterator = c.statusListeners.iterator();

            while (iterator.hasNext()) {
                ((LorvevelFOTAControl.LorvevelFOTAStatusListener) iterator.next()).onFotaStatusChanged(status);
            }
        }
    }

    /**
     * Same order as notifyStatus; the percent is passed on unchanged.
     */
    public static void notifyProgress(FotaControlImpl c, int percent) {
        if (c.listener != null) {
            c.listener.onFotaProgressChanged(percent);
        }

        synchronized (c.statusListeners) {
            Iterator iterator = c.statusListeners.iterator();

            while (iterator.hasNext()) {
                ((LorvevelFOTAControl.LorvevelFOTAStatusListener) iterator.next()).onFotaProgressChanged(percent);
            }
        }
    }

    /**
     * The session supplies the device and the linker. The SDK manager supplies the handler that
     * the refresh task is later posted on.
     */
    public FotaControlImpl(LorvevelSdkManager context, LorvevelConnector session) {
        this.logger = LorvevelLogger.getInstance();
        this.flowLock = new ReentrantLock();
        this.partnerRole = false;
        this.progress = 0;
        this.transferring = false;
        this.dualBank = true;
        this.notifyLock = new Object();

        // Both callbacks take this control, so once the manager exists their answers can land in
        // its fields.
        AB155xFotaCallback fotaCallback = new AB155xFotaCallback(this);
        FotaInfoReceiver callback = new FotaInfoReceiver(this, 0);
        this.context = context;
        this.device = session.device;

        LorvevelLinker linker = session.linker;
        this.statusListeners = new ConcurrentLinkedQueue();

        // The link parameter built here for the preferred protocol is not kept.
        if (this.device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_BLE && this.device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_LEA) {
            String linkAddr = this.device.getTargetAddr();
            new SppLinkParam(linkAddr);
        } else {
            String linkAddr = this.device.getTargetAddr();
            GattLinkParam gattParam = new GattLinkParam(linkAddr);
            gattParam.setRelatedAddress(this.device.getRelatedDeviceMAC());
        }

        String addr = this.device.getTargetAddr();
        Handler handler = context.handler;
        FotaManager fotaMgr = new FotaManager();
        LorvevelLogger fotaLogger = LorvevelLogger.getInstance();
        fotaMgr.logger = fotaLogger;
        fotaMgr.firstLimit = 65535;
        fotaMgr.secondLimit = 65535;
        fotaMgr.thirdLimit = 65535;
        fotaMgr.started = false;
        TripleSetting primarySetting = new TripleSetting(0);
        FlowType flowType = FlowType.Fota;
        primarySetting.first = 4;
        primarySetting.second = 70;
        primarySetting.third = 0;
        fotaMgr.primarySettings = primarySetting;
        SettingHolder secondarySetting = new SettingHolder(7);
        secondarySetting.primary = 50;
        secondarySetting.secondary = 0;
        fotaMgr.secondarySettings = secondarySetting;
        fotaMgr.enabled = true;
        fotaMgr.retryLimit = 255;
        fotaMgr.retryCount = 0;
        fotaMgr.sentCount = 0;
        fotaMgr.currentIndex = -1;
        fotaMgr.timeoutMs = 9000;
        fotaMgr.intervalMs = 350;
        fotaMgr.committing = false;
        fotaMgr.batchSize = 1;
        fotaMgr.resumed = false;
        fotaMgr.cancelled = false;
        fotaMgr.finished = false;
        fotaMgr.waitingResponse = false;
        fotaMgr.errorOccurred = false;
        fotaMgr.stageLock = new ReentrantLock();
        fotaMgr.sendLock = new ReentrantLock();
        fotaMgr.stateLock = new ReentrantLock();
        fotaMgr.stageIndex = 0;
        fotaMgr.targetRole = FotaRole.AGENT;
        fotaMgr.active = false;
        RacePacketListener dataListener = new RacePacketListener(fotaMgr);
        HostStateListener2 stateListener = fotaMgr.hostStateListener = new HostStateListener2(fotaMgr);
        fotaMgr.handler = handler;
        FotaEventBroadcaster broadcaster = new FotaEventBroadcaster();
        broadcaster.logger = LorvevelLogger.getInstance();
        broadcaster.listeners = new ConcurrentHashMap<>();
        fotaMgr.broadcaster = broadcaster;
        fotaMgr.targetAddr = addr;
        fotaMgr.linker = linker;
        // The host is looked up by the target address. If either listener cannot be added, the
        // failure is only logged and construction goes on.
        fotaMgr.host = linker.getHost(addr);
        fotaMgr.context = linker.getContext();
        if (!fotaMgr.host.addHostStateListener("LorvevelRaceFotaMgr", stateListener)) {
            fotaLogger.e("LorvevelRaceFotaMgr", "failed to addHostStateListener");
        }
        if (!fotaMgr.host.addHostDataListener("LorvevelRaceFotaMgr", dataListener)) {
            fotaLogger.e("LorvevelRaceFotaMgr", "failed to addHostDataListener");
        }
        fotaMgr.deviceState = DeviceState.UNKNOWN;
        fotaMgr.transferState = TransferState.UNKNOWN;
        // This receiver gets kind 1 and the manager as its target; onFotaInfo acts only on kind 0.
        FotaInfoReceiver fotaMgrListener = new FotaInfoReceiver(fotaMgr, 1);
        FotaListenerNotifier notifier = new FotaListenerNotifier();
        LorvevelLogger notifierLogger = notifier.logger = LorvevelLogger.getInstance();
        ConcurrentHashMap listenerMap = new ConcurrentHashMap<>();
        notifier.listeners = listenerMap;
        fotaMgr.listenerNotifier = notifier;
        fotaMgr.addListener("LorvevelFotaMgrEx", fotaMgrListener);

        this.fotaManager = fotaMgr;
        // fotaCallback goes straight into the notifier's map under the tag AB155xFotaControl. This
        // is done under the notifier's monitor, the same monitor destroy takes when it clears the
        // map.
        synchronized (notifier) {
            if (!listenerMap.contains("AB155xFotaControl")) {
                notifierLogger.d("LorvevelFotaExListenerMgr", "addListener: tag = " + "AB155xFotaControl");
                listenerMap.put("AB155xFotaControl", fotaCallback);
            }
        }

        // The kind-0 receiver is added to the manager under the same tag, so version answers reach
        // onFotaInfo and fill this control's version fields.
        this.fotaManager.addListener("AB155xFotaControl", callback);
    }

    @Override
    public final void postTransferCleanup() {}

    @Override
    public final void preTransferInit() {}

    /**
     * Returns context.fotaActive. That is true once the manager has started, false after a caught
     * exception, and its earlier value when the lock is not obtained in time.
     */
    @Override
    public final boolean startDataTransfer(FotaSettings settings, LorvevelFOTAControl.LorvevelFOTAStatusListener listener) {
        LorvevelSdkManager context = this.context;
        LorvevelDevice device = this.device;

        ReentrantLock flowLock = this.flowLock;
        LorvevelLogger logger = this.logger;

        logger.d("AB155xFotaControl", LogBuilder.buildLogLine(logger, "AB155xFotaControl", "function = startDataTransfer-begin", "variable = isBackgroundFOTA: ").append(settings.isBackgroundFOTA()).toString());
        logger.d("AB155xFotaControl", "variable = BatteryLevelThrd: " + settings.getBatteryLevelThrd());

        try {
            // The plain tryLock takes a free lock at once. Only when the lock is held does the
            // timed tryLock wait up to 10000 ms; an interrupt during that wait ends up in the
            // catch.
            if (flowLock.tryLock() || flowLock.tryLock(10000L, TimeUnit.MILLISECONDS)) {
                this.transferring = false;
                this.listener = listener;

                FotaManager fotaManager = this.fotaManager;
                String rightBinFilePath = settings.getRightBinFilePath();
                String leftBinFilePath = settings.getLeftBinFilePath();

                fotaManager.rightBinFilePath = rightBinFilePath;
                fotaManager.leftBinFilePath = leftBinFilePath;

                LinkParam linkParam;
                // BLE and LEA get a GATT link parameter carrying the related address and
                // connection priority 0; any other protocol gets SPP.
                if (device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_BLE
                    && device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_LEA) {
                    linkParam = new SppLinkParam(device.getTargetAddr());
                } else {
                    GattLinkParam gattParam = new GattLinkParam(device.getTargetAddr());
                    gattParam.setRelatedAddress(device.getRelatedDeviceMAC());
                    gattParam.setConnectionPriority(0);
                    linkParam = gattParam;
                }


                // Only the Dual target selects the two-bud path; every other target counts as
                // single. A later requestDFUInfo() without a target reuses this choice.
                if (settings.getFotaTarget() == FotaSettings.FotaTargetEnum.Dual) {
                    this.dualBank = true;
                } else {
                    this.dualBank = false;
                }

                this.fotaManager.startTransfer(linkParam, settings.getBatteryLevelThrd(), settings.isBackgroundFOTA(), this.dualBank);
                // fotaActive and the STARTED status are set before the refresh task is posted, so
                // the task sees them.
                context.fotaActive = true;
                context.fotaStatus = FotaStatus.STATUS_STARTED;

                context.handler.post(new FotaRefreshTask(this));
            }
        } catch (Exception ex) {
            // Any exception, from the lock wait or from the manager, marks the shared status
            // EXCEPTION and the flow inactive, so the method returns false.
            logger.e(ex);
            context.fotaStatus = FotaStatus.EXCEPTION;
            context.fotaActive = false;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        logger.d("AB155xFotaControl", "function = startDataTransfer-end");
        return context.fotaActive;
    }

    @Override
    public final void unregisterOTAStatusListener(LorvevelFOTAControl.LorvevelFOTAStatusListener listener) {
        logger.d("AB155xFotaControl", "function = unregisterOTAStatusListener-begin");
        synchronized (statusListeners) {
            // Removal happens only when the listener is present; an unknown listener is ignored.
            if (statusListeners.contains(listener)) {
                statusListeners.remove(listener);
            }
        }

        logger.d("AB155xFotaControl", "function = unregisterOTAStatusListener-end");
    }

    /**
     * The delay goes to the manager unchanged. The result is false only when an exception is
     * caught.
     */
    @Override
    public final boolean applyNewFirmware(int delayMs) {
        LorvevelSdkManager context = this.context;
        ReentrantLock flowLock = this.flowLock;
        LorvevelLogger logger = this.logger;

        logger.d("AB155xFotaControl", "function = applyNewFirmware-begin");
        boolean applied = true;

        try {
            if (flowLock.tryLock() || flowLock.tryLock(10000L, TimeUnit.MILLISECONDS)) {
                context.fotaActive = true;
                this.fotaManager.applyFirmware(delayMs);
            }
        } catch (Exception ex) {
            logger.e(ex);
            context.fotaStatus = FotaStatus.EXCEPTION;
            applied = false;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        logger.d("AB155xFotaControl", "function = applyNewFirmware-end");
        return applied;
    }

    /**
     * Returns true only when the manager's stopTransfer ran without an exception while the lock
     * was held.
     */
    @Override
    public final boolean stopDataTransfer() {
        LorvevelSdkManager context = this.context;
        ReentrantLock flowLock = this.flowLock;
        LorvevelLogger logger = this.logger;

        logger.d("AB155xFotaControl", "function = stopDataTransfer-begin");
        boolean result = false;

        // requestDFUInfo holds flowLock while it waits on notifyLock. Waking it here makes it
        // return and release flowLock, so the tryLock below need not sit out the five-second
        // query.
        synchronized (this.notifyLock) {
            logger.d("AB155xFotaControl", "state = notify FlowLock");
            this.notifyLock.notify();
        }

        try {
            if (flowLock.tryLock() || flowLock.tryLock(10000L, TimeUnit.MILLISECONDS)) {
                this.fotaManager.stopTransfer();
                result = true;
            }
        } catch (Exception ex) {
            logger.e(ex);
            context.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        logger.d("AB155xFotaControl", "function = stopDataTransfer-end");
        return result;
    }

    /**
     * Marks the manager inactive first, then cancels its timers, clears its stage queue, frees its
     * resources and unhooks it from the host. An exception in that part is logged, and the
     * listener maps below are still cleaned.
     */
    @Override
    public final void destroy() {
        this.logger.d("AB155xFotaControl", "function = destroy-begin");
        FotaManager fotaManager = this.fotaManager;
        fotaManager.logger.d("LorvevelFotaMgrEx", "destroy()");
        fotaManager.logger.e("LorvevelRaceFotaMgr", "destroy()");
        try {
            fotaManager.active = false;
            fotaManager.cancelTimers();
            fotaManager.clearStageQueue();
            fotaManager.releaseResources();
            AbstractHost host = fotaManager.host;
            // With no host there are no host listeners to remove, so that step is skipped.
            if (host != null) {
                host.removeHostStateListener("LorvevelRaceFotaMgr");
                fotaManager.host.removeHostDataListener("LorvevelRaceFotaMgr");
            }
        } catch (Exception ex) {
            fotaManager.logger.e(ex);
        }
        FotaEventBroadcaster broadcaster = fotaManager.broadcaster;
        synchronized (broadcaster) {
            // Only the "LorvevelFotaMgrEx" entry is dropped here. The notifier map is cleared
            // entirely, including "AB155xFotaControl".
            broadcaster.listeners.remove("LorvevelFotaMgrEx");
        }
        FotaListenerNotifier notifier = fotaManager.listenerNotifier;
        synchronized (notifier) {
            notifier.listeners.clear();
            notifier.logger.d("LorvevelFotaExListenerMgr", "ListenerMap: cleared");
        }
        this.logger.d("AB155xFotaControl", "function = destroy-end");
    }

    @Override
    public final RofsInfo requestROFSVersion(FotaSettings.FotaTargetEnum target) {
        return null;
    }

    /**
     * Returns fotaInfo as FotaInfoReceiver left it. It is null when the query started but no
     * complete answer came within five seconds.
     */
    @Override
    public final FotaInfo requestDFUInfo() {
        LorvevelSdkManager context = this.context;
        ReentrantLock flowLock = this.flowLock;
        LorvevelLogger logger = this.logger;

        logger.d("AB155xFotaControl", "function = requestDFUInfo-begin");

        try {
            if (flowLock.tryLock() || flowLock.tryLock(10000L, TimeUnit.MILLISECONDS)) {
                // notifyLock is held from clearing the fields until wait releases it. A receiver
                // synchronising on the same lock therefore cannot notify before the wait begins,
                // so its answer is not missed.
                synchronized (this.notifyLock) {
                    this.fotaInfo = null;
                    this.leftVersion = null;
                    this.rightVersion = null;

                    // Dual mode starts the manager's full flow. Single mode queues one
                    // VersionQueryStage for the agent on a freshly reset queue and runs it.
                    if (this.dualBank) {
                        this.fotaManager.startFlow();
                    } else {
                        FotaManager fotaManager = this.fotaManager;
                        fotaManager.logger.d("LorvevelRaceFotaMgr", "getSingleFwVersion");
                        fotaManager.waitingResponse = false;
                        fotaManager.resetStageQueue();
                        // dualTarget is a static field of StageConfig, so this value is shared by
                        // every manager.
                        StageConfig.dualTarget = false;
                        fotaManager.stageQueue.offer(new VersionQueryStage(fotaManager, FotaRole.AGENT.getId(), 0));
                        fotaManager.startStageQueue();
                    }

                    logger.d("AB155xFotaControl", "state = FlowLock with timeout 5s");
                    // Returns on a notify or after 5000 ms, whichever comes first.
                    this.notifyLock.wait(5000L);
                }
            }
        } catch (Exception ex) {
            logger.e(ex);
            context.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        logger.d("AB155xFotaControl", "function = requestDFUInfo-end");
        return this.fotaInfo;
    }

    @Override
    public final FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum target) {
        // Single sets dualBank false and every other target sets it true; the value stays for
        // later calls.
        switch (target) {
            case Single:
                this.dualBank = false;
                break;
            default:
                this.dualBank = true;
        }

        return requestDFUInfo();
    }

    @Override
    public final int getCurrentProgress() {
        return progress;
    }

    @Override
    public final FotaStatus getOTAStatus() {
        // The status lives on the shared LorvevelSdkManager, not on this control.
        return context.fotaStatus;
    }

    @Override
    public final void registerOTAStatusListener(LorvevelFOTAControl.LorvevelFOTAStatusListener listener) {
        logger.d("AB155xFotaControl", "function = registerOTAStatusListener-begin");
        synchronized (statusListeners) {
            // A listener already in the queue is not added twice, so it hears each event once.
            if (!statusListeners.contains(listener)) {
                this.statusListeners.add(listener);
            }
        }

        logger.d("AB155xFotaControl", "function = registerOTAStatusListener-end");
    }
}
