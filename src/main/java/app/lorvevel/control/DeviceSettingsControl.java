package app.lorvevel.control;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.ota.FotaInfo;
import com.lorvevel.sdk.api.ota.FotaSettings;
import com.lorvevel.sdk.api.ota.LorvevelFOTAControl;
import com.lorvevel.sdk.api.ota.RofsInfo;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.FotaStatus;

import app.fota3.FotaManager;
import fota.FotaEntry;
import fota.FotaFileInfo;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Firmware update of the AB1562 chip family (LorvevelManagerImpl.fotaControl builds it for AB1562
 * and AB1562E). The transfer runs in the chip's FOTA manager ("Airoha1562FotaMgr"); this control
 * starts its steps and hears its results: FotaEventListener stores the versions, the file-system
 * kind and the ROFS versions it reports and wakes the waiting request on flowLock, and
 * FotaFailureHandler reports a failed run. Every status change goes to the registered status
 * listeners and is mirrored on the SDK's FOTA state.
 */
public final class DeviceSettingsControl implements LorvevelFOTAControl {
    public static final String TAG = "AB1562FotaControl";
    /** Requests wait this long for the manager's answer. */
    public static final long WAIT_MS = 5000L;

    /** Status and running flag of the current update. */
    public static final class FotaState {
        public volatile FotaStatus status = FotaStatus.STATUS_UNKNOWN;
        public volatile boolean running = false;
    }

    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final LorvevelSdkManager sdk;
    public final LorvevelDevice device;
    public final FotaManager fotaManager;
    /** The manager's flow: reset(file, entry) drops what a failed run left pending. */
    public final FotaManager flowRunner;
    public final FotaState fotaState = new FotaState();
    /** Serialises the public requests. */
    public final ReentrantLock requestLock = new ReentrantLock();
    /** The waiting request sleeps on this monitor until the manager's answer wakes it. */
    public final Object flowLock = new Object();
    public final ConcurrentLinkedQueue<LorvevelFOTAStatusListener> statusListeners = new ConcurrentLinkedQueue<>();
    public LorvevelFOTAStatusListener listener;

    // Answers of the manager, written by FotaEventListener
    public FotaFileInfo fileInfo;
    public FotaEntry entry;
    public String leftVersion;
    public String rightVersion;
    public String leftRofs;
    public String rightRofs;
    public FotaInfo fotaInfo;
    public RofsInfo rofsInfo;
    /** True when the flash is the 2M kind (reported before the versions). */
    public boolean is2M;
    public boolean fileSystemUpdate;
    /** True when the agent is the right earbud, so left and right answers swap (false until known). */
    public boolean swapped;
    /** Set while a dual ROFS request waits for both sides. */
    public boolean rofsRequested;
    /** Single or dual update, as the last request chose. */
    public boolean dual = true;
    public int progress;
    /** Settings of the running transfer (null before the first start). */
    public FotaSettings settings;
    /** True when the last version answer carried a partner version (a two-sided TWS device). */
    public boolean twoSided;
    /** True when the running dual update also covers the partner earbud (its progress takes the upper half). */
    public boolean partner;
    /** Set once the app asked for the new image to be applied; cleared by the next start. */
    public boolean rebootRequested;

    public DeviceSettingsControl(LorvevelSdkManager sdk, LorvevelConnector connector) {
        this.sdk = sdk;
        this.device = connector.device;
        AbstractHost host = connector.linker.getHost(device.getTargetAddr());
        this.fotaManager = new FotaManager(host, sdk.handler);
        this.flowRunner = fotaManager;
        fotaManager.notifier.addListener(TAG, new FotaEventListener(this));
        fotaManager.broadcaster.listeners.put(TAG, new FotaFailureHandler(this));
    }

    public static void notifyStatus(DeviceSettingsControl c, FotaStatus status) {
        c.fotaState.status = status;
        c.sdk.fotaStatus = status;
        // Whoever ended the run cleared one of the two flags (the failure handler this control's,
        // the manager's broadcaster the SDK's): the run is over for both.
        if (!c.fotaState.running || !c.sdk.fotaActive) {
            c.fotaState.running = false;
            c.sdk.fotaActive = false;
        }
        if (c.listener != null) {
            c.listener.onFotaStatusChanged(status);
        }
        Iterator<LorvevelFOTAStatusListener> iterator = c.statusListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFotaStatusChanged(status);
        }
    }

    public static void notifyProgress(DeviceSettingsControl c, int percent) {
        c.progress = percent;
        if (c.listener != null) {
            c.listener.onFotaProgressChanged(percent);
        }
        Iterator<LorvevelFOTAStatusListener> iterator = c.statusListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFotaProgressChanged(percent);
        }
    }

    @Override
    public LorvevelDevice getDevice() {
        return device;
    }

    private boolean lock() throws InterruptedException {
        return requestLock.tryLock() || requestLock.tryLock(10000L, TimeUnit.MILLISECONDS);
    }

    private LinkParam linkParam() {
        if (device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_BLE && device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_LEA) {
            return new SppLinkParam(device.getTargetAddr());
        }
        GattLinkParam gattParam = new GattLinkParam(device.getTargetAddr());
        gattParam.setRelatedAddress(device.getRelatedDeviceMAC());
        return gattParam;
    }

    @Override
    public FotaInfo requestDFUInfo() {
        logger.d(TAG, "function = requestDFUInfo-begin");
        boolean locked = false;
        try {
            locked = lock();
            if (locked) {
                synchronized (flowLock) {
                    fotaInfo = null;
                    leftVersion = null;
                    rightVersion = null;
                    fotaManager.queryVersion(dual);
                    logger.d(TAG, "state = FlowLock with timeout 5s");
                    flowLock.wait(WAIT_MS);
                    if (fotaInfo != null) {
                        twoSided = fotaInfo.getPartnerFwVersion() != null;
                    }
                }
            }
        } catch (Exception e) {
            logger.e(e);
            fotaState.status = FotaStatus.EXCEPTION;
        } finally {
            if (locked) {
                requestLock.unlock();
            }
        }
        logger.d(TAG, "function = requestDFUInfo-end");
        return fotaInfo;
    }

    @Override
    public FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum target) {
        dual = target != FotaSettings.FotaTargetEnum.Single;
        return requestDFUInfo();
    }

    @Override
    public RofsInfo requestROFSVersion(FotaSettings.FotaTargetEnum target) {
        logger.d(TAG, "function = requestROFSVersion-begin");
        boolean locked = false;
        try {
            locked = lock();
            if (locked) {
                synchronized (flowLock) {
                    rofsInfo = null;
                    leftRofs = null;
                    rightRofs = null;
                    rofsRequested = target != FotaSettings.FotaTargetEnum.Single;
                    fotaManager.queryRofsVersion(rofsRequested);
                    flowLock.wait(WAIT_MS);
                }
            }
        } catch (Exception e) {
            logger.e(e);
            fotaState.status = FotaStatus.EXCEPTION;
        } finally {
            rofsRequested = false;
            if (locked) {
                requestLock.unlock();
            }
        }
        logger.d(TAG, "function = requestROFSVersion-end");
        return rofsInfo;
    }

    @Override
    public boolean startDataTransfer(FotaSettings settings, LorvevelFOTAStatusListener listener) {
        logger.d(TAG, "function = startDataTransfer-begin");
        boolean locked = false;
        try {
            locked = lock();
            if (locked) {
                this.listener = listener;
                this.progress = 0;
                dual = settings.getFotaTarget() == FotaSettings.FotaTargetEnum.Dual;
                this.settings = settings;
                this.partner = dual && twoSided;
                this.rebootRequested = false;
                String agentPath = swapped ? settings.getRightBinFilePath() : settings.getLeftBinFilePath();
                String partnerPath = swapped ? settings.getLeftBinFilePath() : settings.getRightBinFilePath();
                fotaManager.startTransfer(linkParam(), agentPath, partnerPath, settings.getBatteryLevelThrd(), settings.isBackgroundFOTA(), dual);
                fotaState.running = true;
                sdk.fotaActive = true;
                fotaState.status = FotaStatus.STATUS_STARTED;
                sdk.handler.post(new FotaStatusRunnable(this));
            }
        } catch (Exception e) {
            logger.e(e);
            fotaState.running = false;
            fotaState.status = FotaStatus.EXCEPTION;
            notifyStatus(this, fotaState.status);
        } finally {
            if (locked) {
                requestLock.unlock();
            }
        }
        logger.d(TAG, "function = startDataTransfer-end");
        return fotaState.running;
    }

    @Override
    public boolean stopDataTransfer() {
        logger.d(TAG, "function = stopDataTransfer-begin");
        synchronized (flowLock) {
            flowLock.notify();
        }
        boolean stopped = false;
        boolean locked = false;
        try {
            locked = lock();
            if (locked) {
                fotaManager.stopTransfer();
                stopped = true;
            }
        } catch (Exception e) {
            logger.e(e);
            fotaState.status = FotaStatus.EXCEPTION;
        } finally {
            if (locked) {
                requestLock.unlock();
            }
        }
        logger.d(TAG, "function = stopDataTransfer-end");
        return stopped;
    }

    @Override
    public boolean applyNewFirmware(int batteryThreshold) {
        logger.d(TAG, "function = applyNewFirmware-begin");
        boolean locked = false;
        try {
            locked = lock();
            if (locked) {
                fotaState.running = true;
                sdk.fotaActive = true;
                rebootRequested = true;
                fotaManager.applyFirmware(batteryThreshold);
            }
        } catch (Exception e) {
            logger.e(e);
            fotaState.status = FotaStatus.EXCEPTION;
            notifyStatus(this, fotaState.status);
            return false;
        } finally {
            if (locked) {
                requestLock.unlock();
            }
        }
        logger.d(TAG, "function = applyNewFirmware-end");
        return true;
    }

    @Override
    public FotaStatus getOTAStatus() {
        return fotaState.status;
    }

    @Override
    public int getCurrentProgress() {
        return progress;
    }

    @Override
    public void registerOTAStatusListener(LorvevelFOTAStatusListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    @Override
    public void unregisterOTAStatusListener(LorvevelFOTAStatusListener listener) {
        statusListeners.remove(listener);
    }

    @Override
    public void preTransferInit() {
    }

    @Override
    public void postTransferCleanup() {
    }

    @Override
    public void destroy() {
        logger.d(TAG, "function = destroy-begin");
        try {
            fotaManager.notifier.removeListener(TAG);
            fotaManager.broadcaster.listeners.remove(TAG);
            fotaManager.destroy();
        } catch (Exception e) {
            logger.e(e);
        }
        statusListeners.clear();
        listener = null;
        logger.d(TAG, "function = destroy-end");
    }
}
