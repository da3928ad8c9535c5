/*
 * Drives a firmware update over a relay manager for one connected device. It builds a link
 * parameter from the connector's device, then creates and configures the manager with listener
 * helpers that are given this control. It exposes entry points to read versions, send bin data,
 * commit and cancel. Each public entry point first takes flowLock, trying at once and then waiting
 * up to a timeout, so only one of them drives the manager at a time. A usual order is
 * requestDFUInfo, then startDataTransfer, then applyNewFirmware. Status goes to the listener
 * passed at start and to every registered listener.
 */
package app.lorvevel.control;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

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
import com.lorvevel.sdk.api.utils.ChipType;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.FotaStatus;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import lorvevel.stages.VersionQueryStage;
import app.dispatch.LogBuilder;
import fota2.HostStateHandler;
import fota2.HostPacketListener;
import fota2.RelayFotaManager;
import app.fota5.FotaRecoveryStage;
import app.fota5.TwsAction;
import globals.FotaGlobals;
import util.hex.HexUtils2;
import app.mode.WorkMode;
import params.FotaParams;
import role.FotaRole;
import stage.AbstractFotaStage;

/**
 * All fields are public and mutable. The entry points read or reset statusListener, fotaInfo,
 * dualChip and currentProgress between calls.
 */
public final class RelayFotaControl implements LorvevelFOTAControl {

    /**
     * Built once by createFotaManager in the constructor, and reused by every entry point after
     * that.
     */
    public RelayFotaManager fotaManager;

    public final LorvevelSdkManager sdkManager;
    public LorvevelDevice device;
    public LorvevelFOTAControl.LorvevelFOTAStatusListener statusListener;
    /**
     * Filled by registerOTAStatusListener and emptied by unregisterOTAStatusListener. Adding,
     * removing and iterating all lock on the queue object itself.
     */
    public ConcurrentLinkedQueue<LorvevelFOTAControl.LorvevelFOTAStatusListener> statusListeners;
    public String leftFwName;
    public String rightFwName;
    public FotaInfo fotaInfo;
    public LinkParam linkParam;
    public LorvevelLinker linker;
    public final LorvevelConnector connector;

    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    /**
     * Serializes the public entry points. Each waits at most 10 s for it (5 s in requestDFUInfo)
     * and does nothing if it cannot get it.
     */
    public final ReentrantLock flowLock = new ReentrantLock();
    public boolean busy = Boolean.FALSE;
    /**
     * Set to 0 by startManager and returned by getCurrentProgress. notifyProgress does not change
     * it.
     */
    public int currentProgress = 0;
    /**
     * Both helpers are built with this control and the value 1. createFotaManager attaches this
     * one to mgrListeners and the next one to controlListeners.
     */
    public final FotaEventDispatcher managerDataListener = new FotaEventDispatcher(this, 1);
    public final FotaControlDelegate managerStateListener = new FotaControlDelegate(this, 1);
    /**
     * Starts true. startDataTransfer sets it from the target (only Dual gives true), and the typed
     * requestDFUInfo clears it. startManager copies it into the manager's isTws, which picks the
     * TWS or the single commit path.
     */
    public boolean dualChip = true;
    /** Set from the agent-channel report: true when the agent is the right earbud (FotaControlDelegate). */
    public boolean isRightSide = false;
    /**
     * requestDFUInfo waits on this for up to 5 s. stopDataTransfer notifies it so that wait ends
     * early.
     */
    public final Object flowMonitor = new Object();
    /**
     * 1 with the two-argument constructor. startManager copies it to the manager's mode, but
     * per-side parameters use it only for background or adaptive runs; active runs always use 2.
     */
    public final int transferMode;

    /**
     * Always returns null, whatever the target.
     */
    @Override
    public RofsInfo requestROFSVersion(FotaSettings.FotaTargetEnum type) {
        return null;
    }

    /**
     * Fields must be assigned before initializeDevice reads connector. initializeDevice must run
     * before createFotaManager, which reads linker and linkParam.
     */
    public RelayFotaControl(final LorvevelSdkManager sdk, final LorvevelConnector connector) {
        transferMode = 1;
        sdkManager = sdk;
        this.connector = connector;
        initializeDevice();
        createFotaManager();
    }

    /**
     * Same setup as the other constructor, except the caller chooses the transfer mode.
     */
    public RelayFotaControl(final LorvevelSdkManager sdk, final LorvevelConnector connector, final int mode) {
        sdkManager = sdk;
        this.connector = connector;
        transferMode = mode;
        initializeDevice();
        createFotaManager();
    }

    /**
     * Returns sdkManager.fotaActive. If flowLock is not free within 10 s, nothing is changed and
     * the earlier value of fotaActive comes back.
     */
    @Override
    public boolean startDataTransfer(FotaSettings fotaSettings, LorvevelFOTAControl.LorvevelFOTAStatusListener listener) {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "startDataTransfer";
        logger.d(TAG, LogBuilder.logAndBuild(logger, TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"),
                "variable = FotaMode: ").append(fotaSettings.getFotaMode()).toString());
        logger.d(TAG, "variable = BatteryLevelThrd: " + fotaSettings.getBatteryLevelThrd());
        //Log end

        try {
            // The plain tryLock takes a free lock without waiting. Only if that fails does the
            // timed attempt wait up to 10 s.
            if (flowLock.tryLock()
                    || flowLock.tryLock(10000, TimeUnit.MILLISECONDS)) {

                statusListener = listener;
                dualChip = fotaSettings.getFotaTarget() == FotaSettings.FotaTargetEnum.Dual;
                boolean adaptive = false;
                boolean background = false;
                // Background sets only background. Adaptive sets both flags. Any other mode leaves
                // both false, which startManager treats as an active run.
                switch (fotaSettings.getFotaMode()) {
                    case Background -> background = true;
                    case Adaptive -> background = adaptive = true;
                }

                // The bins are checked before any connection is made. A rejected pair ends with
                // FOTA_START_FAIL and the manager is never started.
                final boolean readyStatus = setFilePaths(fotaSettings);
                if (readyStatus) {
                    startManager(fotaSettings.getBatteryLevelThrd(),
                            fotaSettings.getPartialReadFlashLengthKB(),
                            background, adaptive);
                    sdkManager.fotaActive = true;
                    sdkManager.fotaStatus =FotaStatus.STATUS_STARTED;
                } else {
                    sdkManager.fotaActive = false;
                    sdkManager.fotaStatus = FotaStatus.FOTA_START_FAIL;
                }

                // The notification is posted to sdkManager.handler instead of being called inline.
                // The lambda reads fotaStatus when it runs, not when it is posted.
                sdkManager.handler.post(() -> notifyStatus(this, sdkManager.fotaStatus));
            }
        } catch (final Exception e) {
            //Log Exception
            logger.e(e);

            // Interruption during the timed wait also lands here. This path marks EXCEPTION but
            // posts no notification.
            sdkManager.fotaStatus = FotaStatus.EXCEPTION;
            sdkManager.fotaActive = false;
        } finally {
            // The lock is released only when this thread holds it, because both tryLock attempts
            // may have failed.
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));

        return sdkManager.fotaActive;
    }

    /**
     * Returns true only when flowLock was obtained and cancelFota returned without throwing.
     */
    @Override
    public boolean stopDataTransfer() {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "stopDataTransfer";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));
        boolean result = Boolean.FALSE;
        // A pending requestDFUInfo holds flowLock while it waits on flowMonitor. Notifying first
        // ends that wait so the query releases flowLock; otherwise the tryLock below could block
        // for up to 10 s.
        synchronized (flowMonitor) {
            logger.d(TAG, "state = " + "notify FlowLock");
            flowMonitor.notify();
        }
        try {
            if (flowLock.tryLock()
                    || flowLock.tryLock(10_000L, TimeUnit.MILLISECONDS)) {

                cancelFota();
                result = Boolean.TRUE;
            }
        } catch (final Exception e) {
            //Log Exception
            logger.e(e);
            sdkManager.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }

        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));

        return result;
    }

    /**
     * Returns whatever fotaInfo holds when the wait ends, either by notify or after 5 s. It stays
     * null unless something sets it in that time. It also returns null when flowLock was not
     * obtained within 5 s.
     */
    @Override
    public FotaInfo requestDFUInfo() {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "requestDFUInfo";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));
        //Log End
        try {
            if (flowLock.tryLock()
                    || flowLock.tryLock(5000, TimeUnit.MILLISECONDS)) {

                // The query starts while flowMonitor is held. A notifier must take that monitor,
                // so it cannot run until wait releases it, and no notify is lost between starting
                // the query and beginning to wait.
                synchronized (flowMonitor) {
                    fotaInfo = null;
                    leftFwName = rightFwName = null;

                    getSingleFwVersion2();

                    logger.d(TAG, "state = " + "FlowLock with timeout 5s");
                    flowMonitor.wait(5000L);
                }
            }
        } catch (final Exception e) {
            //Log Exception
            logger.e(e);
            sdkManager.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }
        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));
        return fotaInfo;
    }

    @Override
    public FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum type) {
        // The target value is not otherwise used. It only forces single-chip before the shared
        // query; a later startDataTransfer sets dualChip again.
        dualChip = false;
        return requestDFUInfo();
    }


    /**
     * Returns true whenever flowLock was obtained, since startManagerProcess catches its own
     * exceptions. fotaActive is set before the commit begins.
     */
    @Override
    public boolean applyNewFirmware(int batteryLevelThrd) {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "applyNewFirmware";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));
        boolean result = Boolean.FALSE;
        try {
            if (flowLock.tryLock()
                    || flowLock.tryLock(10_000L, TimeUnit.MILLISECONDS)) {

                sdkManager.fotaActive = true;
                startManagerProcess(batteryLevelThrd);
                result = Boolean.TRUE;
            }
        } catch (final Exception e) {
            //Log Exception
            logger.e(e);
            sdkManager.fotaStatus = FotaStatus.EXCEPTION;
        } finally {
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }
        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));
        return result;
    }

    /*
     * Unimplemented.
     * */
    @Override
    public void preTransferInit() {
        //Do nothing.
    }

    /*
     * Unimplemented.
     * */
    @Override
    public void postTransferCleanup() {
        //Do nothing.
    }

    @Override
    public void registerOTAStatusListener(LorvevelFOTAStatusListener listener) {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "registerOTAStatusListener";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));

        // The check and the add run under one lock. The concurrent queue alone would not make the
        // pair atomic, and the lock keeps a listener from being stored twice.
        synchronized (statusListeners) {
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }

        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));
    }

    @Override
    public void unregisterOTAStatusListener(LorvevelFOTAControl.LorvevelFOTAStatusListener listener) {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "unregisterOTAStatusListener";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));

        synchronized (statusListeners) {
            // Unknown listeners are ignored, and the queue is left unchanged.
            if (statusListeners.contains(listener)) {
                statusListeners.remove(listener);
            }
        }

        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));
    }

    @Override
    public int getCurrentProgress() {
        return currentProgress;
    }

    @Override
    public void destroy() {
        //Log Function Begin
        final String TAG = "AB1568RelayFotaControl";
        final String FUNCTION_NAME = "destroy";
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "begin"));
        //Unimplemented.
        //Log end function.
        logger.d(TAG, "function = " + String.join("-", FUNCTION_NAME, "end"));
    }

    @Override
    public LorvevelDevice getDevice() {
        return device;
    }

    @Override
    public FotaStatus getOTAStatus() {
        return sdkManager.fotaStatus;
    }

    //
    //Helper Methods
    //

    public void initializeDevice() {
        device = connector.device;
        linker = connector.linker;
        statusListeners = new ConcurrentLinkedQueue<>();

        if (device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE
                || device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA) {
            linkParam = new GattLinkParam(device.getTargetAddr());
            ((GattLinkParam) linkParam).setRelatedAddress(device.getRelatedDeviceMAC());
            ((GattLinkParam) linkParam).setConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
        } else {
            linkParam = new SppLinkParam(device.getTargetAddr());
        }
    }

    /**
     * Builds the manager field by field with starting values. Per run, startManager overwrites the
     * battery threshold, retry count, TWS flag, mode and background settings. The two listener
     * helpers are attached at the end.
     */
    public void createFotaManager() {
        final FotaRole role = RelayFotaManager.currentRole;

        final LorvevelLinker linker = this.linker;
        final LinkParam linkParam = this.linkParam;
        final Handler handler = sdkManager.handler;

        RelayFotaManager manager = new RelayFotaManager();
        manager.logger = LorvevelLogger.getInstance();
        // Synchronized because the contains-then-add below and the manager's own handling can
        // touch the list from different threads.
        manager.mgrListeners = Collections.synchronizedList(new ArrayList<>());
        manager.agentHandle = 65535;
        manager.partnerHandle = 65535;
        manager.commonHandle = 65535;
        manager.isTws = false;
        manager.agentParams = new FotaParams(1);
        manager.partnerParams = new FotaParams(0);
        manager.checkEnabled = true;
        manager.agentLevel = 255;
        manager.partnerLevel = 255;
        manager.currentIndex = -1;
        manager.longTimeoutMs = 9000;
        manager.shortTimeoutMs = 3500;
        manager.isBackground = false;
        manager.backgroundPriority = 1;
        manager.isFinished = false;
        manager.isRoleSwitching = false;
        manager.hasFwVersion = false;
        manager.isCommitting = false;
        manager.isActive = false;
        manager.twsAction = TwsAction.UNKNOWN;
        manager.recoveryStage = FotaRecoveryStage.UNKNOWN;
        manager.isRetrying = false;
        manager.retryCount = 0;
        manager.batteryThreshold = 50;
        manager.commitLock = new ReentrantLock();
        manager.queueLock = new ReentrantLock();
        manager.stateLock = new ReentrantLock();
        manager.isAdaptive = false;
        manager.mode = 1;
        manager.deviceVersion = "";
        manager.packetListener = new HostPacketListener(manager);
        manager.stateHandler = new HostStateHandler(manager);
        manager.handler = handler;
        manager.context = linker.getContext();
        manager.linker = linker;
        manager.controlListeners = new LinkedList<>();
        manager.linker = linker;
        manager.linkParam = linkParam;
        manager.createHost(linkParam.getLinkAddress());

        fotaManager = manager;
        //==
        fotaManager.createHost(device.getTargetAddr());

        RelayFotaManager fotaManager = this.fotaManager;
        // The data listener is added only when absent. The state listener is appended to
        // controlListeners unconditionally.
        if (!fotaManager.mgrListeners.contains(managerDataListener)) {
            fotaManager.mgrListeners.add(managerDataListener);
        }
        fotaManager.controlListeners.add(managerStateListener);

    }

    /**
     * Null settings clear both paths and count as valid. Otherwise the chip type picks a pair of
     * name tags, which fileContainsTag looks for in each file's name entry.
     */
    public boolean setFilePaths(final FotaSettings fotaSettings) {
        if (fotaSettings == null) {
            final String TAG = "AB1568RelayFotaControl";
            final String FUNCTION_NAME = "doMgrSetFilePath";
            logger.d(TAG, "state = " + String.join(": ", FUNCTION_NAME, "fotaSettings is null"));

            fotaManager.setBinPaths(null, null);
            return Boolean.TRUE;
        }

        final String left = fotaSettings.getLeftBinFilePath();
        final String right = fotaSettings.getRightBinFilePath();

        final String deviceAddress = sdkManager.deviceAddress;
        final ChipType chipType = sdkManager.chipType;

        String primaryTag;
        String secondaryTag;

        // Each of the two listed chip types has its own primary and secondary tag. Any other chip
        // type uses the last pair.
        if (chipType == ChipType.AB158x_DUAL) {
            primaryTag = "DUAL_CHIP_BT";
            secondaryTag = "DUAL_CHIP_ULL";
        } else if (chipType == ChipType.AB157x_DUAL) {
            primaryTag = "DUAL_CHIP_SLAVE";
            secondaryTag = "DUAL_CHIP_MASTER";
        } else {
            primaryTag = "AB1565_DUAL_CHIP";
            secondaryTag = "AB1568_DUAL_CHIP";
        }

        fotaManager.setBinPaths(left, right);
        boolean fileCheckResult = Boolean.TRUE;

        // Reject the bins when the left file lacks both expected tags or the right file lacks all of them
        // (a file that can't be read or has no name entry lacks them too).
        if ((fileContainsTag(left, deviceAddress) != 1
                && fileContainsTag(left, primaryTag) != 1)
                ||
                (fileContainsTag(right, "DUAL_CHIP") != 1
                        && fileContainsTag(right, secondaryTag) != 1
                        && fileContainsTag(right, primaryTag) != 1)) {

            fileCheckResult = Boolean.FALSE;
        } else {
            fotaManager.setBinPaths(left, right);
        }


        return fileCheckResult;
    }

    /**
     * Scans the info block of a bin file for the IC/FW name entry.
     *
     * @return 1 if the name contains the keyword, 0 if it does not, -1 if no name entry was read
     */
    public int fileContainsTag(final String filePath, final String keyword) {
        int returnValue = -1;

        try {
            final File file = new File(filePath);
            try (final FileInputStream fInputStream = new FileInputStream(file)) {
            final byte[] buff = new byte[1024 * 4];

            final int infoOffset = 256;
            fInputStream.read(buff);

            int offset = infoOffset;

            for (int i = offset; i < 1024 * 4; ) {
                final byte[] type = Arrays.copyOfRange(buff, i, i + 2);
                i += type.length;
                final byte[] ls = Arrays.copyOfRange(buff, i, i + 2);
                i += ls.length;
                final short len = HexUtils2.bytesToShort(ls[1], ls[0]);

                // check
                if (BinInfoTag.PackageInfo.getValue() == type[0]) {
                    i += len; // skip
                } else if (BinInfoTag.VersionInfo.getValue() == type[0]) {
                    i += len; // skip
                } else if (BinInfoTag.MoverInfo.getValue() == type[0]) {
                    // The mover entries carry a 4-byte little-endian count and are skipped by
                    // count times a fixed record size. A count of 3 here skips 4 + 36 bytes; in
                    // the SHA branch it would skip 4 + 96.
                    final byte[] islLengthInBytes = Arrays.copyOfRange(buff, i, i + 4);
                    i += islLengthInBytes.length;
                    final int islLength = HexUtils2.bytesToIntLE(islLengthInBytes);
                    i += (islLength * 12);
                } else if (BinInfoTag.MoverSHA.getValue() == type[0]) {
                    final byte[] shaLengthInBytes = Arrays.copyOfRange(buff, i, i + 4);
                    i += shaLengthInBytes.length;
                    final int shaLength = HexUtils2.bytesToIntLE(shaLengthInBytes);
                    i += (shaLength * 32);
                } else if (BinInfoTag.IC_name.getValue() == type[0]
                        || BinInfoTag.FW_name.getValue() == type[0]) {

                    // Only an entry whose type byte equals 32 is read as text. Either outcome ends
                    // the scan.
                    if (type[0] == (byte) 32) {

                        // The text stops at the first zero byte, and bytes below 32 are dropped.
                        // It is upper-cased, but the keyword is used as given, so a keyword with
                        // lowercase letters never matches.
                        final byte[] data = Arrays.copyOfRange(buff, i, i + len);
                        final StringBuilder strValueStringBuilder = new StringBuilder();
                        for (int j = 0; j < data.length; j++) {
                            if (data[j] == 0) //end of string
                                break;

                            if (data[j] >= 32) //only add the readable character
                                strValueStringBuilder.append((char) data[j]);
                        }

                        final String value = strValueStringBuilder.toString().toUpperCase();
                        returnValue = value.contains(keyword) ? 1 : 0;
                        break;
                    }

                } else {
                    // An unknown type stops the scan. Unless a name was read, the result stays -1,
                    // which setFilePaths treats as no match.
                    break;
                }
            }
            }
        } catch (Exception e) {
            // A missing or unreadable file also returns -1.
            logger.e(e);
        }
        return returnValue;
    }

    /**
     * Resets the manager's per-run state, then sets both sides' mode, work mode and interval from
     * the background and adaptive flags. Last, it starts the process on an existing link or opens
     * a new one.
     */
    public void startManager(final int batteryLevel,
                             final int partialReadStorageSizeKb,
                             final boolean background,
                             final boolean adaptive) {

        currentProgress = 0;
        fotaManager.createHost(device.getTargetAddr());

        final RelayFotaManager fotaManager = this.fotaManager;
        fotaManager.mode = transferMode;

        final boolean dualChip = this.dualChip;

        final String TAG = "AirohaFotaMgr1568Relay";
        final String FUNCTION_NAME = "start";
        fotaManager.logger.d(TAG, "function = " + FUNCTION_NAME + "()");

        fotaManager.batteryThreshold = batteryLevel;
        fotaManager.retryCount = 0;
        fotaManager.twsAction = TwsAction.UNKNOWN;
        fotaManager.recoveryStage = FotaRecoveryStage.UNKNOWN;
        // For example, 128 KB becomes 131072 bytes. The field is static, so every manager shares
        // it.
        RelayFotaManager.partialReadLength = partialReadStorageSizeKb * 1024; //KB transformed to bytes;
        fotaManager.isTws = dualChip;
        fotaManager.isFinished = false;
        fotaManager.isRoleSwitching = Boolean.FALSE;
        fotaManager.hasFwVersion = Boolean.FALSE;
        fotaManager.isCommitting = false;
        FotaGlobals.fotaActive = Boolean.FALSE;
        // Cleared here and set again only in the adaptive branch, so a previous adaptive run does
        // not carry over.
        fotaManager.isAdaptive = Boolean.FALSE;

        final FotaParams left = fotaManager.agentParams;
        final FotaParams right = fotaManager.partnerParams;

        if (background) {
            left.mode = fotaManager.mode;
            right.mode = left.mode;
            //==
            if (adaptive) {
                fotaManager.isAdaptive = Boolean.TRUE;
                left.fotaMode = WorkMode.Adaptive;
                right.fotaMode = WorkMode.Adaptive;
            } else {
                left.fotaMode = WorkMode.Background;
                right.fotaMode = WorkMode.Background;
            }
            //==
            right.interval = 200;
            left.interval = 200;
            fotaManager.isBackground = Boolean.TRUE;
            fotaManager.backgroundPriority = 3;
            // Background runs use an interval and shared threshold of 200 and priority 3. Active
            // runs use 0 for all three.
            AbstractFotaStage.currentThreshold = 200;
        } else {
            int transferMode = 2;
            left.mode = transferMode;
            right.mode = transferMode;
            //==
            left.fotaMode = WorkMode.Active;
            left.interval = 0;
            right.fotaMode = WorkMode.Active;
            right.interval = 0;
            fotaManager.isBackground = Boolean.FALSE;
            fotaManager.backgroundPriority = 0;
            AbstractFotaStage.currentThreshold = 0;
        }

        fotaManager.resetQueue();
        fotaManager.isActive = true;

        // When the address is already linked, the process starts at once. Otherwise this call only
        // starts a connection with the state handler registered.
        if (fotaManager.linker.isConnected(fotaManager.address)) {
            fotaManager.startProcess();
        } else {
            final HashMap<String, HostStateListener> hostListeners = new HashMap<>();
            hostListeners.put("AirohaFotaMgr1568Relay", fotaManager.stateHandler);
            fotaManager.address = fotaManager.linkParam.getLinkAddress();
            if (fotaManager.linkParam.getLinkType() == LinkTypeEnum.GATT_LE) {
                fotaManager.host = fotaManager.linker.connect((GattLinkParam) fotaManager.linkParam, hostListeners);
            } else {
                fotaManager.host = fotaManager.linker.connect((SppLinkParam) fotaManager.linkParam, hostListeners);
            }
            // The returned host also needs the state and data listeners.
            final AbstractHost host = fotaManager.host;
            // A null host leaves the manager without data or state listeners for this run.
            if (host != null) {
                host.addHostStateListener("AirohaFotaMgr1568Relay", fotaManager.stateHandler);
                fotaManager.host.addHostDataListener("AirohaFotaMgr1568Relay", fotaManager.packetListener);
            }
        }
    }

    /**
     * Under commitLock (waiting up to 5 s), it stops timers, clears stages and cleans up, then
     * releases the host scheduler before starting the commit. A single-device commit sets the
     * recovery stage to Commit first. The shared role is set to AGENT afterwards.
     */
    public void startManagerProcess(final int batteryThrd) {
        final RelayFotaManager fotaManager = this.fotaManager;
        final ReentrantLock lockManager = fotaManager.commitLock;
        final String message = "function = startCommitProcess: batteryThrd: " + batteryThrd;
        final LorvevelLogger managerLogger = fotaManager.logger;
        managerLogger.d("AirohaFotaMgr1568Relay", message);

        try {
            if (lockManager.tryLock()
                    || lockManager.tryLock(5000L, TimeUnit.MILLISECONDS)) {

                fotaManager.stopTimers();
                fotaManager.clearStages();

                //********* INIT *********//
                //Prepare init state
                fotaManager.cleanup();

                fotaManager.host.unlockScheduler("LorvevelFOTA");

                //********* START DFU *********//
                fotaManager.retryCount = 0;
                fotaManager.isCommitting = true;

                if (fotaManager.isTws) {
                    fotaManager.startTwsCommit(batteryThrd);
                } else {
                    fotaManager.recoveryStage = FotaRecoveryStage.Commit;
                    fotaManager.startSingleCommit(batteryThrd);
                }

                RelayFotaManager.currentRole = FotaRole.AGENT;

            }

        } catch (Exception e) {
            managerLogger.e(e);
        } finally {
            lockManager.unlock();
        }
    }

    /**
     * Timers are stopped before the cancel flow runs, and the TWS flag picks which cancel path the
     * manager takes.
     */
    public void cancelFota() {
        RelayFotaManager fotaManager = this.fotaManager;
        final String TAG = "AirohaFotaMgr1568Relay";
        final String FUNCTION_NAME = "cancel";

        fotaManager.logger.d(TAG, "function = " + FUNCTION_NAME + "()");
        fotaManager.stopTimers();
        fotaManager.cancelFlow(fotaManager.isTws);
    }

    /**
     * Clears hasFwVersion and the shared active flag, empties the stage queue, and queues one
     * version query for the agent role before starting it. Here it is called only from
     * requestDFUInfo, which holds flowMonitor at that time.
     */
    public void getSingleFwVersion2() {
        RelayFotaManager fotaManager = this.fotaManager;
        fotaManager.hasFwVersion = Boolean.FALSE;

        final String TAG = "AirohaFotaMgr1568Relay";
        final String FUNCTION_NAME = "getSingleFwVersion";
        fotaManager.logger.d(TAG, "function = " + FUNCTION_NAME + "()");

        fotaManager.resetQueue();
        FotaGlobals.fotaActive = Boolean.FALSE;
        fotaManager.stageQueue.offer(new VersionQueryStage(fotaManager, FotaRole.AGENT.getId(), 0));
        fotaManager.startNextStage();
    }

    /**
     * The start listener is called first, then each registered listener. A listener that is both
     * gets the status twice.
     */
    public static void notifyStatus(final RelayFotaControl control, final FotaStatus status){
        final LorvevelFOTAStatusListener statusListener = control.statusListener;
        if(statusListener != null){
            statusListener.onFotaStatusChanged(status);
        }

        synchronized(control.statusListeners){
            for(final LorvevelFOTAStatusListener listener : control.statusListeners){
                listener.onFotaStatusChanged(status);
            }
        }
    }

    /**
     * Uses the same order as notifyStatus. It only forwards the value and never stores it in
     * currentProgress.
     */
    public void notifyProgress(final int progress){
        if(statusListener != null){
            statusListener.onFotaProgressChanged(progress);
        }

        synchronized(statusListeners){
            for(final LorvevelFOTAStatusListener listener : statusListeners){
                listener.onFotaProgressChanged(progress);
            }
        }
    }

}
