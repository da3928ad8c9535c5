/*
 * Drives one Bluetooth GATT link on Android. Public requests such as open, init, write and
 * readCharacteristic each become a GattTask in a queue, and the queue runs one task at a time.
 * execTask starts a timeout timer for the task and makes the asynchronous Android call; the
 * matching BluetoothGattCallback method then retries on error, closes the link when retries run
 * out, or posts runNextTask to the handler so the next task starts. A separate path,
 * startCheckConnectable, scans for the configured address over BLE and, on API 33 and later, polls
 * the LE Audio profile; a hit is reported as ready to reconnect after a delay. mUnfairFlowLocker
 * guards the queue, the running task and the timers across the callback, timer and handler
 * threads.
 */
package com.lorvevel.liblinker.physical.gatt;

import util.hex.HexUtils2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.lorvevel.liblinker.constant.UuidTable;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class GattController extends AbstractPhysical {
    /**
     * The connection callbacks write this and other threads read it through isOpened, hence
     * volatile. Every public request method checks it before queueing a task.
     */
    volatile boolean mIsConnected = false;

    BluetoothAdapter mBluetoothAdapter;
    /**
     * Gives the target address, the service/Tx/Rx UUIDs, MTU, priority and transport. Every GATT
     * callback drops events from a device whose address differs from its link address, so it must
     * be set through open or setGattLinkParam before events arrive.
     */
    GattLinkParam mGattLinkParam;

    /**
     * GattInitThread fills these when INITIALIZE_TXRX finds them under the configured service;
     * until then they are null. write sends to Tx, and notifications are enabled on Rx.
     */
    BluetoothGattCharacteristic mTxCharacteristic = null;
    BluetoothGattCharacteristic mRxCharacteristic = null;

    /**
     * Passes connection, data and failure events on to the listeners registered by key through
     * addGattStateListener.
     */
    private GattListenerMgr mGattListenerMgr = new GattListenerMgr();

    BluetoothGatt mGatt;
    Context mContext;
    private String TAG = "LorvevelGATT";
    private Handler mHandler;

    /**
     * Pending tasks in FIFO order. mRunningTask is the task whose callback is awaited. It stays
     * set after that task completes until runNextTask polls again, and it becomes null only when
     * the queue is found empty or closeGatt resets everything. So addTask starts a task at once
     * only when the controller is idle.
     */
    private ConcurrentLinkedQueue<GattTask> mTaskQueue = new ConcurrentLinkedQueue<>();
    private GattTask mRunningTask = null;
    /**
     * Times out mRunningTask. execTask rebuilds it for each attempt; it is cancelled when the next
     * task is polled, when retries run out, or when the link closes.
     */
    private Timer mTaskTimer = null;
    private TimerTask mTaskTimerTask = null;
    private final int TIMEOUT_FLOW_LOCKER = 5 * 1000;
    /**
     * Reentrant, so nested calls on one thread (addTask, then runNextTask, then execTask, then
     * closeGatt) take it again without blocking. Each guarded method first tries a barging tryLock
     * and then waits up to TIMEOUT_FLOW_LOCKER (5000 ms).
     */
    ReentrantLock mUnfairFlowLocker = new ReentrantLock();

    BluetoothLeScanner mLeScanner;
    BluetoothLeAudio mBluetoothProfileLEA = null;
    BluetoothLeScanner mBluetoothLeScanner;
    BluetoothManager mBluetoothManager;
    /**
     * Set at once by scanLE(true) and cleared by scanLE(false). This makes repeated start or stop
     * calls no-ops.
     */
    volatile boolean mIsScaning = false;
    private Timer mScanTimer = null;
    private Timer mScanLeaTimer = null;
    private TimerTask mScanTimerTask = null;
    private TimerTask mScanLeaTimerTask = null;
    /**
     * Length of one reconnect scan, 240000 ms by default, replaced by setReconnectParam. It also
     * limits the LE Audio polls: 240000 / 3000 = 80 proxy requests at most.
     */
    private int TIMEOUT_MS_OF_BLE_SCAN = 120 * 2 * 1000;
    /**
     * The first LE Audio poll runs 10000 ms after the scan starts, and later polls follow every
     * 3000 ms.
     */
    private int DELAY_MS_OF_LEA_SCAN = 10000;
    private int PERIOD_MS_OF_LEA_SCAN = 3000;
    /**
     * Number of LE Audio proxy requests made in the current scan. scanLE(false) sets it to the
     * limit so no further requests are made.
     */
    private int mCountLeaScan = 0;
    /**
     * Wait between finding the target and telling listeners it can be reconnected.
     * setReconnectParam replaces it.
     */
    private int DELAY_MS_TO_NOTIFY_CONNECTABLE = 2000;

    private int PERIOD_MS_TO_CHECK_PROFILE = 6000;
    /**
     * -1 means CheckProfileTask has not yet recorded a baseline count of GATT-connected devices.
     */
    private int mGattDeviceCnt = -1;
    /**
     * Bumped on each LE Audio match. Its parity chooses the direction in which the
     * connected-device list is searched.
     */
    private int mLeaReconnectCnt = 0;

    private Timer mTimerForCheckProfile; //check if BT disconnected

    private TimerTask mTimerTaskForCheckProfile; //check if BT disconnected

    LEAProfileServiceListener mLeaProfileServiceListener;

    /**
     * Creates an idle controller with no BluetoothGatt. open must run before any request, because
     * the request methods need mIsConnected, and only connections made through doConnect use
     * mGattCallback.
     */
    public GattController(Context context, Handler handler) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
        mContext = context;
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(mContext.BLUETOOTH_SERVICE);
    }

    /**
     * Wraps a BluetoothGatt that already exists and marks it connected only if BluetoothManager
     * reports it GATT-connected. mGattLinkParam is not set here, so setGattLinkParam has to be
     * called before methods that read it.
     */
    public GattController(Context context, BluetoothGatt bluetoothGatt, Handler handler) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
        mContext = context;
        mBluetoothManager = (BluetoothManager)mContext.getSystemService(mContext.BLUETOOTH_SERVICE);

        mGatt = bluetoothGatt;

        // detect the connection state
        if (mBluetoothManager.getConnectionState(mGatt.getDevice(), BluetoothGatt.GATT) == BluetoothGatt.STATE_CONNECTED) {
            mIsConnected = true;
        }
    }

    /**
     * Appends the task and starts it at once only when no task is running. Otherwise it waits
     * until an earlier task's callback, timeout or failure calls runNextTask. If the lock cannot
     * be taken within 5000 ms, the task is dropped with only a log entry.
     */
    private void addTask(GattTask task) {
        gLogger.d(TAG, "addTask");
        try {
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {
                mTaskQueue.offer(task);
                if (mRunningTask == null) {
                    runNextTask();
                } else {
                    gLogger.d(TAG, "mRunningTask is " + mRunningTask.getType().name());
                }
            } else {
                gLogger.d(TAG, "tryLock fail, lose: " + task.getType().name());
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }

    }

    /**
     * Full teardown: cancels the task timeout, disconnects and closes the BluetoothGatt, forgets
     * the running task and clears the queue. Any request still queued is lost and must be queued
     * again after a new open. The failure paths, the CONNECT timeout and STATE_DISCONNECTED all
     * end here.
     */
    private void closeGatt() {
        gLogger.d(TAG, "function = closeGatt()");
        try {
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {
                if (mTaskTimer != null) {
                    mTaskTimer.cancel();
                    mTaskTimer = null;
                }

                if (mTaskTimerTask != null) {
                    mTaskTimerTask.cancel();
                    mTaskTimerTask = null;
                }

                if (mGatt != null) {
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;
                }

                mRunningTask = null;
                mTaskQueue.clear();
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    /**
     * Stops any reconnect scan first, so scanning does not run while the connection is made.
     * autoConnect is false, so this is a direct attempt, and its outcome arrives in
     * onConnectionStateChange. A null from connectGatt returns 3001, which execTask treats as
     * failure.
     */
    private int doConnect(ConnectParam connectParam) {
        gLogger.d(TAG, "function = doConnect: " + connectParam.getTargetBtDevice().getAddress());
        gLogger.d(TAG, "Transport: " + connectParam.getTargetTransport());

        stopCheckConnectable();

        mGatt = connectParam.getTargetBtDevice().connectGatt(mContext, false, mGattCallback, connectParam.getTargetTransport());
        if (mGatt == null) {
            gLogger.e(TAG, "error = connectGatt return null");
            return 3001;
        }
        return 0;
    }

    /**
     * Only requests the disconnect and always returns 0, also for a null gatt. Closing happens
     * later, when STATE_DISCONNECTED reaches onConnectionStateChange and that calls closeGatt.
     */
    private int doDisconnect(BluetoothGatt btGatt) {
        if (btGatt != null) {
            gLogger.d(TAG, "state = Trying to disconnect gatt: " + btGatt.getDevice().getAddress());
            btGatt.disconnect();
        }
        return 0;
    }

    /**
     * Returns 3002 when there is no gatt or the link is down, and 3011 when Android refuses the
     * request. A return of 0 means the request was accepted, and onServicesDiscovered will advance
     * the queue.
     */
    private int doDiscoverServices() {
        gLogger.d(TAG, "function = doDiscoverServices()");
        if (mGatt == null) {
            gLogger.e(TAG, "error = gatt is null");
            return 3002;
        } else {
            if(!isOpened()) {
                gLogger.e(TAG, "error = gatt is not connected");
                return 3002;
            } else {
                gLogger.d(TAG, "state = discoverServices: " + mGatt.getDevice().getAddress());
                if (!mGatt.discoverServices()) {
                    return 3011;
                }
            }
        }

        return 0;
    }

    /**
     * Passes the discovered service list to a GattInitThread and returns 0 as soon as that thread
     * starts. The real outcome comes later, from onDescriptorWrite or from the thread's failure
     * path. The services are read from mGatt, not from btGatt.
     */
    private int doInitializeTxRx(BluetoothGatt btGatt, GattLinkParam gattLinkParam) {
        gLogger.d(TAG, "function = doInitializeTxRx()");

        int res = 0;
        do {
            if (btGatt != null) {
                gLogger.d(TAG, "variable = BDA: " + btGatt.getDevice().getAddress());
                GattInitThread initThread = new GattInitThread(mGatt.getServices());
                initThread.start();
            }
        } while(false);

        return res;
    }

    /**
     * Returns true once Android accepts the read. The value comes back through
     * onCharacteristicRead, which also advances the queue.
     */
    private boolean doReadCharacteristic(ReadCharacteristicParam readCharacteristicParam) {
        gLogger.d(TAG, "function = doReadCharacteristic()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            BluetoothGattCharacteristic targetGattCharac = readCharacteristicParam.getTargetCharacteristic();

            if(!mGatt.readCharacteristic(targetGattCharac)) {
                return false;
            }

            return true;
        } while(false);
    }

    /**
     * The boolean from readRemoteRssi is not checked, so this returns true whenever the link is
     * up. The result arrives in onReadRemoteRssi.
     */
    private boolean doReadRemoteRssi() {
        gLogger.d(TAG, "function = doReadRemoteRssi()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            mGatt.readRemoteRssi();
            return true;
        } while(false);

    }

    /**
     * No callback in this class completes this task. The method therefore posts runNextTask
     * itself; otherwise the queue would stall until GattTimeoutTask fired.
     */
    private boolean doSetConnectionPriority(ConnectionPriorityParam connectionPriorityParam) {
        gLogger.d(TAG, "function = doSetConnectionPriority()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            mGatt.requestConnectionPriority(connectionPriorityParam.getTargetConnectionPriority());
            mHandler.post(new Runnable() {
                public void run() {
                    runNextTask(); // go to next TaskQueue
                }
            });

            return true;
        } while(false);

    }

    /**
     * onMtuChanged reports the outcome and advances the queue when the running task is SET_MTU.
     */
    private boolean doSetMTU(MtuParam mtuParam) {
        gLogger.d(TAG, "function = doSetMTU()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            mGatt.requestMtu(mtuParam.getTargetMTU());
            return true;
        } while(false);
    }

    /**
     * Two steps: setCharacteristicNotification turns local delivery on or off, then the CCCD
     * descriptor is written with the enable or disable value so the remote device starts or stops
     * sending. onDescriptorWrite reports the completion. GattInitThread also calls this directly
     * for Rx, outside the queue.
     */
    private boolean doSetNotification(NotificationParam notificationParam) {
        gLogger.d(TAG, "function = doSetNotification()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            if(!mGatt.setCharacteristicNotification(notificationParam.getTargetCharacteristic(), notificationParam.getTargetState())) {
                gLogger.e(TAG, "error = setCharacteristicNotification return false");
                return false;
            }

            UUID cccd = UuidTable.SPEC_GATT_DESCRIPTOR_UUID;
            // Returns false if the characteristic has no CCCD descriptor. In that case only the
            // local notification setting has changed.
            BluetoothGattDescriptor desc = notificationParam.getTargetCharacteristic().getDescriptor(cccd);

            if (desc == null) {
                gLogger.e(TAG, "error = getDescriptor return null");
                return false;
            }

            desc.setValue(
                    notificationParam.getTargetState() ?
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

            BluetoothGattCharacteristic characteristic = desc.getCharacteristic();

            // hold the previous WriteType
            int writeType = characteristic.getWriteType();

            // change to write with response
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

            if (!mGatt.writeDescriptor(desc)) {
                gLogger.e(TAG, "error = writeDescriptor return false");
                return false;
            }

            // restore the previous WriteType
            characteristic.setWriteType(writeType);

            return true;
        } while(false);
    }

    /**
     * setValue stores the bytes on the shared characteristic object just before
     * writeCharacteristic sends them. The return value tells only whether Android accepted the
     * request; onCharacteristicWrite advances the queue for WRITE_CHARACTERISTIC.
     */
    private boolean doWriteCharacteristic(WriteCharacteristicParam writeCharacteristicParam) {
        gLogger.d(TAG, "function = doWriteCharacteristic()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            BluetoothGattCharacteristic targetGattCharac = writeCharacteristicParam.getTargetCharacteristic();

            if(!targetGattCharac.setValue(writeCharacteristicParam.getTargetData())) {
                gLogger.e(TAG, "error = characteristic.setValue return false");
                return false;
            }

            gLogger.d(TAG, "write = " + HexUtils2.joinHex("", writeCharacteristicParam.getTargetData()));

            boolean value = mGatt.writeCharacteristic(targetGattCharac);

            return value;
        } while(false);
    }

    /**
     * Looks up the descriptor by the task's UUID on the target characteristic and writes the given
     * value to it. It then also calls writeCharacteristic on that characteristic with its current
     * value. Only the second request's acceptance is returned.
     */
    private boolean doWriteDescriptor(WriteDescriptorParam writeDescriptorParam) {
        gLogger.d(TAG, "function = doWriteDescriptor()");

        do {
            if (!isOpened()) {
                gLogger.e(TAG, "error = GATT is not connected");
                return false;
            }

            BluetoothGattDescriptor desc = writeDescriptorParam.getTargetCharacteristic().getDescriptor(writeDescriptorParam.getTargetUuid());

            if (desc == null) {
                gLogger.e(TAG, "error = getDescriptor return null");
                return false;
            }

            desc.setValue(writeDescriptorParam.getTargetValue());

            BluetoothGattCharacteristic characteristic = desc.getCharacteristic();

            // hold the previous WriteType
            int writeType = characteristic.getWriteType();

            // change to write with response
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

            if (!mGatt.writeDescriptor(desc)) {
                gLogger.e(TAG, "error = writeDescriptor return false");
                return false;
            }

            // restore the previous WriteType
            characteristic.setWriteType(writeType);

            boolean value = mGatt.writeCharacteristic(writeDescriptorParam.getTargetCharacteristic());

            return value;
        } while(false);
    }

    /**
     * Arms the timeout before making the call, so a call that never produces a callback still ends
     * in GattTimeoutTask. A return of true means the request was issued, not that it completed.
     * Any exception reports onGattFailed with 3021 and closes the link, which also drops the
     * queue.
     */
    private boolean execTask(GattTask task) {
        boolean res = false;
        try {
            gLogger.d(TAG, "state = execTask: " + task.getType().name());

            if (mTaskTimer != null) {
                mTaskTimer.cancel();
                mTaskTimer = null;
            }
            if (mTaskTimerTask != null) {
                mTaskTimerTask.cancel();
                mTaskTimerTask = null;
            }

            mTaskTimer = new Timer();
            mTaskTimerTask = new GattTimeoutTask();
            // The timeout comes from each task; open sets 10000 ms for CONNECT.
            mTaskTimer.schedule(mTaskTimerTask, task.getTimeoutMs());

            // Each case returns true only when its do-method reports success: code 0 for CONNECT,
            // DISCONNECT, INITIALIZE_TXRX and DISCOVER_SERVICES, or true from the boolean helpers.
            switch (task.getType()) {
                case CONNECT:
                    if (doConnect(task.getConnectParam()) != 0) {
                        break;
                    }
                    res = true;
                    break;
                case DISCONNECT:
                    if (doDisconnect(task.getGatt()) != 0) {
                        break;
                    }
                    res = true;
                    break;
                case INITIALIZE_TXRX:
                    if (doInitializeTxRx(task.getGatt(), task.getGattLinkParam()) != 0) {
                        break;
                    }
                    res = true;
                    break;
                case SET_MTU:
                    res = doSetMTU(task.getMtuParam());
                    break;
                case SET_CONNECTION_PRIORITY:
                    res = doSetConnectionPriority(task.getConnectionPriorityParam());
                    break;
                case SET_NOTIFICATION:
                    res = doSetNotification(task.getNotificationParam());
                    break;
                case WRITE_CHARACTERISTIC:
                    res = doWriteCharacteristic(task.getWriteCharacteristicParam());
                    break;
                case WRITE_DESCRIPTOR:
                    res = doWriteDescriptor(task.getWriteDescriptorParam());
                    break;
                case DISCOVER_SERVICES:
                    int code = doDiscoverServices();
                    if (code != 0) {
                        break;
                    }
                    res = true;
                    break;
                case READ_CHARACTERISTIC:
                    res = doReadCharacteristic(task.getReadCharacteristicParam());
                    break;
                case READ_REMOTE_RSSI:
                    res = doReadRemoteRssi();
                    break;
            }
        } catch (Exception e) {
            gLogger.e(e);
            mGattListenerMgr.onGattFailed(mGatt, task.getType().name(), 3021);
            closeGatt();
        }

        return res;
    }

    /**
     * Runs after a completed task (posted from a callback), from addTask when the controller is
     * idle, and from GattTimeoutTask. It cancels the previous timeout and polls the next task. An
     * empty queue leaves mRunningTask null, which is the idle state addTask checks.
     */
    private void runNextTask() {
        gLogger.d(TAG, "function = runNextTask()");

        try {
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {
                if (mTaskTimer != null) {
                    mTaskTimer.cancel();
                    mTaskTimer = null;
                }
                if (mTaskTimerTask != null) {
                    mTaskTimerTask.cancel();
                    mTaskTimerTask = null;
                }

                mRunningTask = mTaskQueue.poll();

                if (mRunningTask == null) {
                    gLogger.d(TAG, "state = TaskQueue is empty!");
                } else {
                    // If the task could not be issued, listeners get onGattTaskTimeout with -1.
                    // The timer execTask armed is still pending, so GattTimeoutTask later moves
                    // the queue on.
                    if (!execTask(mRunningTask)) {
                        gLogger.e(TAG, "error = Failed in execTask: " + mRunningTask.getType().name());
                        mGattListenerMgr.onGattTaskTimeout(mGatt, mRunningTask.getType().toString(), -1);
                    }
                }
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    /**
     * Re-issues the running task while its retry count is below its maximum. Example with a
     * maximum of 2: failures raise the count from 0 to 1 and from 1 to 2, and the task is re-run
     * each time; the third failure finds 2 == 2, cancels the timer and returns false, so the
     * caller reports the failure. It also returns false when no task is running or when execTask
     * cannot issue the task.
     */
    private boolean runTaskRetry() {
        boolean res = false;
        try {
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {

                if (mRunningTask == null || mRunningTask.getRetryCount() == mRunningTask.getMaxRetryCount()) {

                    if (mTaskTimer != null) {
                        mTaskTimer.cancel();
                        mTaskTimer = null;
                    }

                    if (mTaskTimerTask != null) {
                        mTaskTimerTask.cancel();
                        mTaskTimerTask = null;
                    }
                } else {
                    mRunningTask.setRetryCount(mRunningTask.getRetryCount() + 1);
                    gLogger.d(TAG, "state = " +
                            mRunningTask.getType().name() + " retry count= " + mRunningTask.getRetryCount());
                    if (execTask(mRunningTask)) {
                        res = true;
                    }
                }
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
        return res;
    }

    /**
     * Starts only when not already scanning and stops only when scanning. The start work is posted
     * to the handler 100 ms later, while mIsScaning is set at once, so a second start during that
     * gap is ignored.
     */
    private void scanLE(final boolean enable) {
        if (enable && !mIsScaning) {
            mIsScaning = true;
            gLogger.d(TAG, "variable = TIMEOUT_MS_OF_BLE_SCAN: " + TIMEOUT_MS_OF_BLE_SCAN);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // On API 33 and later, LE Audio devices may be connected without
                        // advertising. This timer therefore also polls the LE Audio profile for
                        // the target, through LEAScanTimeoutTask.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            gLogger.d(TAG, "state = getLEAProfile amd startLeScan");
                            mCountLeaScan = 0;
                            mScanLeaTimer = new Timer();
                            mScanLeaTimerTask = new LEAScanTimeoutTask();
                            mScanLeaTimer.schedule(mScanLeaTimerTask, DELAY_MS_OF_LEA_SCAN, PERIOD_MS_OF_LEA_SCAN);
                        }

                        gLogger.d(TAG, "state = startLeScan");
                        mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                        android.bluetooth.le.ScanFilter.Builder filterBuilder = new android.bluetooth.le.ScanFilter.Builder();
                        // The filter limits results to the link address. Low-latency mode trades
                        // power for faster discovery.
                        filterBuilder.setDeviceAddress(mGattLinkParam.getLinkAddress());
                        gLogger.d(TAG, "getLinkAddress = " + mGattLinkParam.getLinkAddress());
                        List<android.bluetooth.le.ScanFilter> filters = new ArrayList<>();
                        filters.add(filterBuilder.build());
                        // Configure scan settings
                        android.bluetooth.le.ScanSettings.Builder settingsBuilder = new android.bluetooth.le.ScanSettings.Builder();
                        settingsBuilder.setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY);
                        // Start scanning
                        mLeScanner.startScan(filters, settingsBuilder.build(), scanCallback);

                        // If nothing matches within TIMEOUT_MS_OF_BLE_SCAN, ScanTimeoutTask stops
                        // the scan and reports failure.
                        mScanTimer = new Timer();
                        mScanTimerTask = new ScanTimeoutTask();
                        mScanTimer.schedule(mScanTimerTask, TIMEOUT_MS_OF_BLE_SCAN);

                        mGattListenerMgr.onGattWaitingReady();

                    } catch (Exception e) {
                        gLogger.e(e);
                    }
                }
            }, 100);
        } else {
            // Cancels the scan timeout and the LE Audio timer, then stops the BLE scan with the
            // same callback object that started it.
            if (!enable && mIsScaning) {
                mIsScaning = false;

                if (mScanTimer != null) {
                    mScanTimer.cancel();
                    mScanTimer = null;
                }

                if (mScanTimerTask != null) {
                    mScanTimerTask.cancel();
                    mScanTimerTask = null;
                }

                if (mScanLeaTimer != null) {
                    mScanLeaTimer.cancel();
                    mScanLeaTimer = null;
                }
                if (mScanLeaTimerTask != null) {
                    mScanLeaTimerTask.cancel();
                    mScanLeaTimerTask = null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gLogger.d(TAG, "state = stopLEAScan");
                    // Setting the count to its limit makes any LEAScanTimeoutTask run already
                    // under way take its stop branch instead of requesting another proxy.
                    mCountLeaScan = TIMEOUT_MS_OF_BLE_SCAN / PERIOD_MS_OF_LEA_SCAN;
                }
                gLogger.d(TAG, "state = stopLeScan");
                mLeScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * Receives results from the filtered scan that scanLE starts. Batch results are only logged,
     * while a single result for the link address ends the scan through doDeviceFoundAction.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                gLogger.d(TAG, "onBatchScanResults checkSelfPermission fail");
                return;
            }
            for (ScanResult result : results) {
                gLogger.d(TAG, "Batch device found: " + result.getDevice().getName() + " - " + result.getDevice().getAddress());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            gLogger.e(TAG, "Scan failed with error: " + errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // getName needs BLUETOOTH_CONNECT on API 31 and later and BLUETOOTH before that.
            // Without the permission, the result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    gLogger.d(TAG, "onScanResult checkSelfPermission BLUETOOTH_CONNECT fail");
                    return;
                }
            } else {
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    gLogger.d(TAG, "onScanResult checkSelfPermission BLUETOOTH fail");
                    return;
                }
            }

            gLogger.d(TAG, "Device found: " + result.getDevice().getName() + " - " + result.getDevice().getAddress());
            if (result.getDevice().getName() == null) {
                gLogger.d(TAG, "state = Scanned LE Device: Unknown device: " + result.getDevice().getAddress());
            } else {
                gLogger.d(TAG, "state = Scanned LE Device: " + result.getDevice().getName() + "; " + result.getDevice().getAddress());
            }

            // The address check is a case-sensitive String.equals against the link address, on top
            // of the address filter given to the scanner.
            if (result.getDevice().getAddress().equals(mGattLinkParam.getLinkAddress())) {
                gLogger.d(TAG, "onScanResult get");
                doDeviceFoundAction(result.getDevice());
            }
        }
    };

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    if(device.getName() == null) {
                        gLogger.d(TAG, "state = Scanned LE Device: Unknown device: " + device.getAddress());
                    }else {
                        gLogger.d(TAG, "state = Scanned LE Device: " + device.getName() + "; " + device.getAddress());
                    }

                    if (device.getAddress().equals(mGattLinkParam.getLinkAddress()) || Arrays.equals(scanRecord, mGattLinkParam.getScanRecord())) {
                        doDeviceFoundAction(device);
                    }
                }
            };

    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            gLogger.e(TAG, "function = onScanFailed(): errorCode: " + errorCode);
            mIsScaning = false;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            gLogger.d(TAG, "function = onScanResult(): callbackType: " + callbackType);
            if (callbackType != ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
                BluetoothDevice device = result.getDevice();
                if (device.getAddress().equals(mGattLinkParam.getLinkAddress())) {
                    doDeviceFoundAction(device);
                }
            }
        }
    };

    /**
     * Runs on mScanTimer's thread when the scan window passes without a match. It stops scanning
     * and reports onGattFailed with a null gatt, the name "SCAN" and 3001.
     */
    public class ScanTimeoutTask extends TimerTask {
        @Override
        public final void run() {
            stopCheckConnectable();
            mGattListenerMgr.onGattFailed(null, "SCAN", 3001);
        }
    }

    /**
     * Each run asks for the LE_AUDIO profile proxy with a new listener, and the device list is
     * examined in onServiceConnected. With the defaults, at most 80 requests are made before the
     * stop branch; stopping the scan cancels this timer earlier.
     */
    public class LEAScanTimeoutTask extends TimerTask {
        @Override
        public final void run() {
            if (mCountLeaScan < TIMEOUT_MS_OF_BLE_SCAN / PERIOD_MS_OF_LEA_SCAN) {
                mCountLeaScan++;
                mLeaProfileServiceListener = new LEAProfileServiceListener();
                mBluetoothAdapter.getProfileProxy(mContext, mLeaProfileServiceListener, BluetoothProfile.LE_AUDIO);
            } else {
                stopCheckConnectable();
            }
        }
    }

    /**
     * On each proxy connection it looks for a connected LE Audio device that matches the link
     * address exactly or the related address ignoring case. The first hit found goes to
     * doDeviceFoundAction and bumps mLeaReconnectCnt.
     */
    public class LEAProfileServiceListener implements BluetoothProfile.ServiceListener {
        private LEAProfileServiceListener() {}

        @Override
        @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
        public final void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.LE_AUDIO) {
                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mBluetoothProfileLEA = (BluetoothLeAudio) proxy;
                List<BluetoothDevice> leadevice = mBluetoothProfileLEA.getConnectedDevices();
                int size = leadevice.size();
                gLogger.d(TAG, "variable = mBluetoothProfileLEA.getConnectedDevices(): " + size);
                gLogger.d(TAG, "variable = mLeaReconnectCnt: " + mLeaReconnectCnt);
                // alternate the search direction on each reconnect
                if (mLeaReconnectCnt % 2 == 0) {
                    for (int j = 0; j < size; j++) {
                        gLogger.d(TAG, "LEA_device = " + leadevice.get(j).getName() + ", LEA_address=" + leadevice.get(j).getAddress());
                        if (leadevice.get(j).getAddress().equals(mGattLinkParam.getLinkAddress())) {
                            doDeviceFoundAction(leadevice.get(j));
                            mLeaReconnectCnt++;
                            break;
                        } else if (mGattLinkParam.getRelatedAddress() != null && leadevice.get(j).getAddress().equalsIgnoreCase(mGattLinkParam.getRelatedAddress())) {
                            doDeviceFoundAction(leadevice.get(j));
                            mLeaReconnectCnt++;
                            break;
                        }
                    }
                } else {
                    for (int j = size - 1; j >= 0; j--) {
                        gLogger.d(TAG, "LEA_device = " + leadevice.get(j).getName() + ", LEA_address=" + leadevice.get(j).getAddress());
                        if (leadevice.get(j).getAddress().equals(mGattLinkParam.getLinkAddress())) {
                            doDeviceFoundAction(leadevice.get(j));
                            mLeaReconnectCnt++;
                            break;
                        } else if (mGattLinkParam.getRelatedAddress() != null && leadevice.get(j).getAddress().equalsIgnoreCase(mGattLinkParam.getRelatedAddress())) {
                            doDeviceFoundAction(leadevice.get(j));
                            mLeaReconnectCnt++;
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public final void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.LE_AUDIO) {
                mBluetoothProfileLEA = null;
            }
        }
    }

    /**
     * Finds Tx and Rx and enables Rx notifications on its own thread, outside the GATT callback.
     * The service list is taken from mGatt when the thread is created.
     */
    public class GattInitThread extends Thread {
        final List<BluetoothGattService> mGattServices;

        public GattInitThread(List<BluetoothGattService> gattServices) {
            mGattServices = gattServices;
        }

        /**
         * Checks every service with the configured service UUID. When several characteristics
         * match, the last one wins. The result is true only if both Tx and Rx were found, though
         * the fields keep any match even when it is false.
         */
        private boolean isTxRxCharcFound(List<BluetoothGattService> gattServices) {
            boolean res = false;
            boolean txFound = false;
            boolean rxFound = false;

            do {
                for (BluetoothGattService gattService : gattServices) {
                    if (gattService.getUuid().equals(mGattLinkParam.getServiceUUID())) {
                        for(BluetoothGattCharacteristic bluetoothGattCharacteristic : gattService.getCharacteristics()) {

                            UUID charcUUID = bluetoothGattCharacteristic.getUuid();

                            if(charcUUID.equals(mGattLinkParam.getTxUUID())) {
                                gLogger.d(TAG, "state = Tx Characteristic found");
                                mTxCharacteristic = bluetoothGattCharacteristic;
                                txFound = true;
                            }
                            else if(charcUUID.equals(mGattLinkParam.getRxUUID())) {
                                gLogger.d(TAG, "state = Rx Characteristic found");
                                mRxCharacteristic = bluetoothGattCharacteristic;
                                rxFound = true;
                            }
                        }
                    }
                }
                if (txFound && rxFound) {
                    res = true;
                }
            } while(false);

            return res;
        }

        /**
         * On success it enables Rx notifications directly. The queue then advances when
         * onDescriptorWrite arrives for the INITIALIZE_TXRX task, which also reports
         * onGattTxRxInitialized. The failure paths post runNextTask themselves.
         */
        @Override
        public final void run() {
            boolean res = true;
            gLogger.d(TAG, "state = GattInitThread is running");

            do {
                // Missing Tx or Rx reports 3010 and closes the link. closeGatt clears the queue,
                // so the runNextTask posted below finds it empty.
                if (!isTxRxCharcFound(mGattServices)) {
                    res = false;
                    gLogger.e(TAG, "error = failed in isTxRxCharcFound");
                    mGattListenerMgr.onGattFailed(mGatt, null, 3010);
                    closeGatt();
                    break;
                }

                // An Rx characteristic without PROPERTY_NOTIFY also reports 3010, but the link
                // stays open and the queue moves on.
                if((mRxCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                    gLogger.e(TAG, "error = Cannot find PROPERTY_NOTIFY");
                    res = false;
                    gLogger.e(TAG, "error = failed in setNotification");
                    mGattListenerMgr.onGattFailed(mGatt, null, 3010);
                    break;
                }

                else {
                    doSetNotification(new NotificationParam(mGatt, mRxCharacteristic, true));
                }

            } while(false);

            if (!res) {
                mHandler.post(new Runnable() {
                    public void run() {
                        runNextTask();
                    }
                });
            }
        }
    }

    /**
     * Trigger when found correct target.
     *
     * @param btDevice The correct BluetoothDevice
     * @return None
     */
    public final void doDeviceFoundAction(final BluetoothDevice btDevice) {
        // Ends the scan and the LE Audio polling before listeners are told, whichever of the three
        // discovery paths found the device.
        stopCheckConnectable();
        gLogger.d(TAG, "varibale = target bdAddr: " + btDevice.getAddress());

        gLogger.d(TAG, "varibale = DELAY_MS_TO_NOTIFY_CONNECTABLE: " + DELAY_MS_TO_NOTIFY_CONNECTABLE);
        // Waits DELAY_MS_TO_NOTIFY_CONNECTABLE (2000 ms by default) on the handler, then passes
        // only the address to onGattReadyToReconnect.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGattListenerMgr.onGattReadyToReconnect(btDevice.getAddress());
            }
        }, DELAY_MS_TO_NOTIFY_CONNECTABLE);
    }

    /**
     * One callback instance per controller. Its synchronized methods lock this callback object,
     * not the controller, so they do not exclude the synchronized(this) request methods; queue
     * state is guarded by mUnfairFlowLocker inside the helpers they call.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // Kept across connections because the same callback object is reused. It lets repeated
        // reports of an unchanged state be ignored.
        private int currentState = BluetoothProfile.STATE_DISCONNECTED;

        public synchronized void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // Events from any other device are ignored. The address is compared ignoring case.
            String btDeviceAddr = gatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                gLogger.d(TAG, "state = skip! target BDA: " + mGattLinkParam.getLinkAddress());
                return;
            }

            String btDeviceName = gatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onConnectionStateChange: status: " + status + "; newState: " + newState);

            // connection down if status is neither BluetoothGatt.GATT_SUCCESS nor 21
            if (status != BluetoothGatt.GATT_SUCCESS && status != 21) {
                gLogger.d(TAG, "state = status is not GATT_SUCCESS");

                // On an error status the state is recorded and the link is marked down first. The
                // running task, usually CONNECT, is then retried. Without a retry, listeners get
                // onGattFailed with the Android status, the link is closed, and onGattDisconnected
                // follows if the new state is STATE_DISCONNECTED. Status 21 is handled like
                // success.
                currentState = newState;
                mIsConnected = false;

                if (!runTaskRetry()) {
                    gLogger.d(TAG, "state = failed to retry");

                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(gatt, mRunningTask.getType().toString(), status);
                    }

                    closeGatt();


                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        mGattListenerMgr.onGattDisconnected(gatt);
                    }
                } else {
                    gLogger.d(TAG, "state = retry");
                }

                return;
            }

            // skip if the newState is the same as the current state
            if (currentState == newState) {
                gLogger.d(TAG, "state = currentState is newState");
                return;
            } else {
                currentState = newState;
            }

            // A normal disconnect closes the gatt, which drops every queued task, before listeners
            // hear onGattDisconnected.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gLogger.d(TAG, "state = new State is STATE_DISCONNECTED");

                mIsConnected = false;
                closeGatt();
                mGattListenerMgr.onGattDisconnected(gatt);
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                gLogger.d(TAG, "state = new State is STATE_CONNECTED");
                // mIsConnected is set before onGattConnected, so a listener can queue requests at
                // once. Example: if a listener calls init there, addTask sees CONNECT still
                // running and only queues; the posted runNextTask then ends CONNECT and starts
                // DISCOVER_SERVICES.
                mIsConnected = true;
                mGattListenerMgr.onGattConnected(gatt);

                if (mRunningTask != null) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            runNextTask();
                        }
                    });
                }
            }
        }

        @Override
        public synchronized void onServicesDiscovered(BluetoothGatt btGatt, int status) {
            super.onServicesDiscovered(btGatt, status);

            String btDeviceAddr = btGatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = btGatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onServicesDiscovered: status: " + status);

            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (!runTaskRetry()) {
                    closeGatt();
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(btGatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            mGattListenerMgr.onGattServicesDiscovered(btGatt, status);

            if (mRunningTask != null) {
                if (mRunningTask.getType() == GattTask.TaskType.DISCOVER_SERVICES) {

                    mHandler.post(new Runnable() {
                        public void run() {
                            runNextTask(); // go to next queueTask
                        }
                    });
                }
            }
        }

        @Override
        public synchronized void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            String btDeviceAddr = gatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = gatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onCharacteristicWrite: status: " + status + "; characteristic UUID: " + characteristic.getUuid().toString());

            if (status != BluetoothGatt.GATT_SUCCESS) {
                gLogger.d(TAG, "onCharacteristicWrite, status != BluetoothGatt.GATT_SUCCESS");
                if (!runTaskRetry()) {
                    gLogger.d(TAG, "onCharacteristicWrite, runTaskRetry() == false");
                    closeGatt();
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(gatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            if (mRunningTask != null) {
                gLogger.d(TAG, "onCharacteristicWrite, mRunningTask != null");
                gLogger.d(TAG, "onCharacteristicWrite, mRunningTask is " + mRunningTask.getType().name());
                if (mRunningTask.getType() == GattTask.TaskType.WRITE_CHARACTERISTIC)
                    gLogger.d(TAG, "onCharacteristicWrite, mRunningTask TargetData: " + HexUtils2.joinHex("", mRunningTask.getWriteCharacteristicParam().getTargetData()));
            } else {
                gLogger.d(TAG, "onCharacteristicWrite, mRunningTask == null");
            }

            if (mRunningTask != null) {
                if (mRunningTask.getType() == GattTask.TaskType.WRITE_CHARACTERISTIC) {

                    gLogger.d(TAG, "onCharacteristicWrite, mMainHandler.post");
                    mHandler.post(new Runnable() {
                        public void run() {
                            gLogger.d(TAG, "onCharacteristicWrite, run() - runNextTask()");
                            runNextTask();
                        }
                    });
                }
            }

        }

        @Override
        public synchronized void onDescriptorWrite(BluetoothGatt btGatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(btGatt, descriptor, status);

            String btDeviceAddr = btGatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = btGatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onDescriptorWrite: status: " + status + "; descriptor UUID: " + descriptor.getUuid().toString());

            if ((status != BluetoothGatt.GATT_SUCCESS) && (status != BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH)) {
                if (!runTaskRetry()) {
                    closeGatt();
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(btGatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            if (mRunningTask != null) {

                if(mRunningTask.getType() == GattTask.TaskType.INITIALIZE_TXRX) {
                    mGattListenerMgr.onGattTxRxInitialized(btGatt);
                }
                else {
                    mGattListenerMgr.onGattNotificationStateChanged(btGatt, mRunningTask.getNotificationParam().getTargetCharacteristic(), mRunningTask.getNotificationParam().getTargetState(), status);
                }

                mHandler.post(new Runnable() {
                    public void run() {
                        runNextTask(); // go to next queueTask
                    }
                });
            }
        }

        @Override
        public synchronized void onCharacteristicRead(BluetoothGatt btGatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(btGatt, characteristic, status);
            String btDeviceAddr = btGatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = btGatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onCharacteristicRead: status: " + status + "; characteristic UUID: " + characteristic.getUuid().toString());

            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (!runTaskRetry()) {
                    closeGatt();
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(btGatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            if (mRunningTask != null) {
                if (mRunningTask.getType() == GattTask.TaskType.READ_CHARACTERISTIC) {
                    mGattListenerMgr.onGattCharacteristicChanged(btGatt, characteristic);

                    mHandler.post(new Runnable() {
                        public void run() {
                            runNextTask(); // go to next queueTask
                        }
                    });
                }
            }

        }

        // Carries notifications pushed by the remote device. They are not tied to the queue, so
        // nothing is advanced here.
        public synchronized void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String btDeviceAddr = gatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = gatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onCharacteristicChanged: characteristic UUID: " + characteristic.getUuid().toString());
            gLogger.d(TAG, "recv = " + HexUtils2.joinHex("", characteristic.getValue()));

            mGattListenerMgr.onGattCharacteristicChanged(gatt, characteristic);
        }


        @Override
        public synchronized void onMtuChanged(BluetoothGatt btGatt, int mtu, int status) {
            super.onMtuChanged(btGatt, mtu, status);
            String btDeviceAddr = btGatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                return;
            }

            String btDeviceName = btGatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onMtuChanged: status: " + status + "; mtu: " + mtu);

            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (!runTaskRetry()) {
                    closeGatt();
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(btGatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            mGattListenerMgr.onGattMtuChanged(btGatt, mtu, status);

            if (mRunningTask != null) {
                if (mRunningTask.getType() == GattTask.TaskType.SET_MTU) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            runNextTask(); // go to next queueTask
                        }
                    });
                }
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);

            String btDeviceAddr = gatt.getDevice().getAddress();

            if (!btDeviceAddr.equalsIgnoreCase(mGattLinkParam.getLinkAddress())) {
                gLogger.d(TAG, "state = skip! target BDA: " + mGattLinkParam.getLinkAddress());
                return;
            }

            String btDeviceName = gatt.getDevice().getName();
            gLogger.d(TAG, "function = " + btDeviceName + "(" + btDeviceAddr + "): onReadRemoteRssi: status: " + status + "; rssi: " + rssi);

            if (status != BluetoothGatt.GATT_SUCCESS) {
                if (!runTaskRetry()) {
                    if (mRunningTask != null) {
                        mGattListenerMgr.onGattFailed(gatt, mRunningTask.getType().toString(), status);
                    }
                }
                return;
            }

            mGattListenerMgr.onGattReadRemoteRssi(gatt, rssi, status);

            if (mRunningTask != null) {
                if (mRunningTask.getType() == GattTask.TaskType.READ_REMOTE_RSSI) {
                    mHandler.post(new Runnable() {
                        public void run() {
                            runNextTask();
                        }
                    });
                }
            }
        }
    };

    /**
     * Register the listener to receive the gatt state callback.
     *
     * @param key The key of the listener.
     * @param gattListener The GattListener to register.
     * @return None
     * @see GattListener
     */
    public final void addGattStateListener(String key, GattListener gattListener) {
        mGattListenerMgr.addListener(key, gattListener);
    }

    /**
     * Disconnect and close BluetoothGatt
     *
     * @return 0: Success.
     * @return 3002: Device is not connected.
     */
    @Override
    public final int close() {
        gLogger.d(TAG, "function = close()");

        if (!isOpened()) {
            gLogger.d(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
            return 3002;
        }

        GattTask task = GattTask.createDisconnectTask(mGatt);

        addTask(task);

        return 0;
    }

    /**
     * Clear listeners, stop checking connectable, then close
     *
     * @return None
     */
    @Override
    public final void destroy() {
        // Listeners are cleared first, then the reconnect scan is stopped, then the disconnect is
        // queued. close returns early, and its result is ignored, when the link is already down.
        gLogger.d(TAG, "function = destroy()");

        mGattListenerMgr.clearListener();
        stopCheckConnectable();
        close();
    }
    /**
     * Discovers services supported by Bluetooth device
     *
     * @return boolean: asynchronous result for service discovery
     */
    public final boolean discoverServices() {
        // A return of true means the request was queued, not that discovery has started. Results
        // come through onGattServicesDiscovered.
        synchronized (this) {
            gLogger.d(TAG, "function = discoverServices()");

            if(isOpened()) {
                GattTask task = GattTask.createDiscoverServiceTask(mGatt);
                addTask(task); // put task in queue and run discoverServices
                return true;
            }
            else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    /**
     * Get BluetoothGatt
     *
     * @return BluetoothGatt
     */
    public final BluetoothGatt getBluetoothGatt() {
        return mGatt;
    }


    /**
     * Return the characteristic of the given service
     *
     * @return The characteristic, or null if not found
     */
    public final synchronized BluetoothGattCharacteristic getCharacteristic(String serviceUUID, String characteristicUUID) {
        // Service UUIDs are compared as strings ignoring case, and the last matching service wins.
        // UUID.fromString throws IllegalArgumentException for a malformed characteristic UUID.
        // Null is returned when the link is down or the service is absent, and getCharacteristic
        // returns null itself when that characteristic is absent.
        gLogger.d(TAG, "function = getCharacteristic: serviceUUID: " + serviceUUID + "; charUUID: " + characteristicUUID);

        if(isOpened()) {
            BluetoothGattService targetService = null;
            List<BluetoothGattService> services = mGatt.getServices();

            for (BluetoothGattService service: services){
                if (service != null) {
                    if ((service.getUuid() != null) && (serviceUUID.equalsIgnoreCase(service.getUuid().toString()))) {
                        targetService = service;
                    }
                }
            }

            if(targetService != null) {
                return targetService.getCharacteristic(UUID.fromString(characteristicUUID));
            }
            else {
                gLogger.e(TAG, "error = targetService is null");
                return null;
            }
        }
        else {
            gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
            return null;
        }
    }

    public final BluetoothGattCharacteristic getRxCharacteristic() {
        return mRxCharacteristic;
    }


    /**
     * Return all supported GATT Services
     *
     * @return List of supported GATT Services
     */
    public final List<BluetoothGattService> getSupportedGattServices() {
        // Returns the list cached by the last service discovery. Before DISCOVER_SERVICES
        // completes it can be empty, and it is null when the link is down.
        synchronized (this) {
            gLogger.d(TAG, "function = getSupportedGattServices()");

            if (isOpened()) {
                return mGatt.getServices();
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return null;
            }
        }
    }

    public final BluetoothGattCharacteristic getTxCharacteristic() {
        return mTxCharacteristic;
    }

    /**
     * Initialize Tx and Rx characteristic and set the data listener to Rx characteristic.
     *
     * @return 0: Success.
     * @return 3002: Device is not connected.
     */
    @Override
    public final int init() {
        // Queues the setup steps in order: service discovery, then connection priority (only if it
        // is above 0), then MTU (only for LE transport), then INITIALIZE_TXRX. Because tasks run
        // one at a time, the Tx/Rx lookup sees the services that discovery found.
        gLogger.d(TAG, "function = init()");

        if (!isOpened()) {
            gLogger.d(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
            return 3002;
        }

        discoverServices();

        if(mGattLinkParam.getConnPriority() > 0) {
            setConnectionPriority(mGattLinkParam.getConnPriority());
        }

        if (mGattLinkParam.getTargetTransport() == GattLinkParam.TransportEnum.LE) {
            setMtu(mGattLinkParam.getMtu());
        }

        GattTask task = GattTask.createInitTxRxTask(mGatt, mGattLinkParam);
        addTask(task);

        return 0;
    }

    /**
     * Query the connection status.
     *
     * @return true: connected.
     * @return false: disconnected.
     */
    @Override
    public final boolean isOpened() {
        return mIsConnected;
    }

    /**
     * Create a GATT connection.
     *
     * @param linkParam The parameters for establishing a connection.
     * @return 0: Success.
     * @return 3001: Bluetooth is not available or invalid parameter.
     * @return 3003: Devcie is already connected.
     */
    @Override
    public final int open(LinkParam linkParam) {
        gLogger.d(TAG, "function = open()");

        if(linkParam == null) {
            gLogger.e(TAG, "error = linkParam is invalid");
            return 3001;
        }

        // linkParam must be a GattLinkParam; any other LinkParam makes this cast throw
        // ClassCastException.
        mGattLinkParam = (GattLinkParam) linkParam;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String btDeviceAddress = mGattLinkParam.getLinkAddress();

        {
            // Each controller's log lines now carry its device address.
            TAG = "LorvevelGATT_" + btDeviceAddress;
            gLogger.d(TAG, "rename TAG");
        }

        if ((mBluetoothAdapter == null) || (btDeviceAddress == null)) {
            gLogger.e(TAG, "error = BluetoothAdapter not initialized or invalid parameter.");
            return 3001;
        }

        // Previously connected device.  Try to reconnect.
        if (mGatt != null) {
            if (isOpened()) {
                gLogger.d(TAG, "state = " + btDeviceAddress + " is already connected!");
                return 3003;
            }

            // A leftover gatt that is not connected is closed first. This also drops any tasks
            // still queued for it.
            closeGatt();
        }

        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(btDeviceAddress);

        if (device == null) {
            gLogger.e(TAG, "error = Device not found.");
            return 3001;
        }

        // The transport enum supplies its numeric value for connectGatt. If the connection does
        // not complete within 10000 ms, GattTimeoutTask reports 3001 and closes the gatt.
        final GattTask task = GattTask.createConnectTask(device, mGattLinkParam.getTargetTransport().getValue());
        task.setTimeoutMs(10000);
        addTask(task);

        return 0;
    }

    /**
     * Read a given GATT characteristic. This is an asynchronous operation. Once the read
     * completes, the onCharacteristicRead callback is triggered.
     *
     * @param characteristic The characteristic to read from.
     * @return Returns true if the read operation was initiated successfully.
     */
    public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // A return of true means queued. The value arrives through onGattCharacteristicChanged
        // once onCharacteristicRead succeeds.
        synchronized (this) {
            gLogger.d(TAG, "function = readCharacteristic()");

            if (isOpened()) {
                GattTask task = GattTask.createReadCharacteristicTask(mGatt, characteristic);
                addTask(task); // put task in queue and run readCharacteristic
                return true;
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    /**
     * Read the RSSI for a connected remote device.
     *
     * @return true, if the RSSI value has been requested successfully
     */
    public final boolean readRemoteRssi() {
        // A return of true means queued. The value arrives through onGattReadRemoteRssi.
        synchronized (this) {
            gLogger.d(TAG, "function = readRemoteRssi()");

            if (isOpened()) {
                GattTask task = GattTask.createReadRemoteRssiTask(mGatt);
                addTask(task); // put task in queue and run readRemoteRssi
                return true;
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    /**
     * Remove the listener for gatt state callback.
     *
     * @param key The key of the listener.
     * @return None
     * @see GattListener
     */
    public final void removeGattStateListener(String key) {
        mGattListenerMgr.removeListener(key);
    }

    /**
     * Request a connection parameter update
     *
     * @return boolean: asynchronous result for request a connection parameter update
     */
    public final boolean setConnectionPriority(int priority) {
        // A return of true means queued. doSetConnectionPriority moves the queue on itself,
        // because no callback confirms the change.
        synchronized (this) {
            gLogger.d(TAG, "function = setConnectionPriority(): priority: " + priority);

            if (isOpened()) {
                GattTask task = GattTask.createSetConnectionPriorityTask(mGatt, priority);
                addTask(task); // put task in queue and run setConnectionPriority
                return true;
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    public final void setGattLinkParam(GattLinkParam gattLinkParam) {
        mGattLinkParam = gattLinkParam;
    }


    /**
     * Request MTU supported by both Bluetooth device and Apps
     *
     * @return boolean: asynchronous result for request MTU change
     */
    public final boolean setMtu(int mtu) {
        // A return of true means queued. The agreed MTU arrives through onGattMtuChanged.
        synchronized (this) {
            gLogger.d(TAG, "function = setMtu(): mtu: " + mtu);

            if (isOpened()) {
                GattTask task = GattTask.createSetMtuTask(mGatt, mtu);
                addTask(task); // put task in queue and run setMtu
                return true;
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic Characteristic to act on.
     * @param enabled If true, enable notification.  False otherwise.
     * @return true, if the requested notification status was set successfully
     */
    public final boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Characteristics without PROPERTY_NOTIFY are refused before queueing, so false can mean
        // the property is missing as well as that the link is down.
        synchronized (this) {
            gLogger.d(TAG, "function = setNotification(): charUUID: " + characteristic.getUuid().toString() + "; isEnabled: " + enabled);

            if (isOpened()) {
                if((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                    gLogger.e(TAG, "error = Cannot find PROPERTY_NOTIFY");
                    return false;
                }

                else {
                    GattTask task = GattTask.createSetNotificationTask(mGatt, characteristic, enabled);
                    addTask(task); // put task in queue and run setNotification
                    return true;
                }
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return false;
            }
        }
    }

    @Override
    public final void setReconnectParam(int period, int maxLoopCount, int delay) {
        // Example: period 5000 and maxLoopCount 10 give a 50000 ms scan window, which also limits
        // LE Audio polls to 50000 / 3000 = 16 by integer division. The LE Audio poll period itself
        // is not changed.
        gLogger.d(TAG ,"function = setReconnectParam: periodMS: " + period + "; maxLoopCount: " + maxLoopCount + "; reconnectDelayMS: " + delay);
        TIMEOUT_MS_OF_BLE_SCAN = period * maxLoopCount;
        DELAY_MS_TO_NOTIFY_CONNECTABLE = delay;
    }

    @Override
    public final void startCheckConnectable() {
        // Cancels the GATT device-count monitor before starting a reconnect scan, so the two
        // monitoring modes are not left running together by these methods.
        gLogger.d(TAG, "function = startCheckConnectable");
        try{
            if(mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)){
                if(mTimerForCheckProfile != null){
                    mTimerForCheckProfile.cancel();
                    mTimerForCheckProfile = null;
                }
                if(mTimerTaskForCheckProfile != null){
                    mTimerTaskForCheckProfile.cancel();
                    mTimerTaskForCheckProfile = null;
                }

                if(!mIsScaning) {
                    scanLE(true);
                }
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    public final void startCheckLeaConnectedDevices() {
        // Restarts CheckProfileTask. Its first run is 6000 ms after the call, and later runs
        // follow every 6000 ms on the timer's own thread.
        gLogger.d(TAG, "function = startCheckLeaConnectedDevices");
        try {
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {
                if (mTimerForCheckProfile != null) {
                    mTimerForCheckProfile.cancel();
                    mTimerForCheckProfile = null;
                }
                if (mTimerTaskForCheckProfile != null) {
                    mTimerTaskForCheckProfile.cancel();
                    mTimerTaskForCheckProfile = null;
                }
                mTimerTaskForCheckProfile = new CheckProfileTask();
                mTimerForCheckProfile = new Timer();
                mTimerForCheckProfile.schedule(mTimerTaskForCheckProfile, PERIOD_MS_TO_CHECK_PROFILE, PERIOD_MS_TO_CHECK_PROFILE);
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    @Override
    public final void stopCheckConnectable() {
        // Safe to call when not scanning: scanLE(false) runs only while mIsScaning is set.
        try{
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {

                if(mIsScaning) {
                    scanLE(false);
                }
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    public final void stopCheckLeaConnectedDevices() {
        // Cancels the device-count monitor. mGattDeviceCnt keeps its last value, so a later
        // restart compares against that count instead of taking a new baseline.
        try{
            if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {
                if (mTimerForCheckProfile != null) {
                    mTimerForCheckProfile.cancel();
                    mTimerForCheckProfile = null;
                }
                if (mTimerTaskForCheckProfile != null) {
                    mTimerTaskForCheckProfile.cancel();
                    mTimerTaskForCheckProfile = null;
                }
            }
        } catch (Exception e) {
            gLogger.e(e);
        } finally {
            mUnfairFlowLocker.unlock();
        }
    }

    /**
     * Set the target data to Tx characteristic.
     *
     * @param data The target data, which is byte[] type.
     * @return 0: Success.
     * @return 3002: Device is not connected.
     */
    @Override
    public final int write(byte[] data) {
        // mTxCharacteristic is null until INITIALIZE_TXRX has found it, so init must have
        // completed before data is written.
        return writeCharacteristic(mTxCharacteristic, data);
    }

    /**
     * Set the target data to specific characteristic.
     *
     * @param targetCharacteristic The target characteristic.
     * @param data The target data, which is byte[] type.
     * @return 0: Success.
     * @return 3002: Device is not connected.
     */
    public final int writeCharacteristic(BluetoothGattCharacteristic targetCharacteristic, byte[] data) {
        // A return of 0 means the write was queued. Completion, or failure after retries, arrives
        // through the callbacks.
        synchronized (this) {
            gLogger.d(TAG, "function = writeCharacteristic()");

            if (isOpened()) {
                GattTask task = GattTask.createWriteCharacteristicTask(mGatt, targetCharacteristic, data);
                addTask(task); // put task in queue and run writeCharacteristic
                return 0;
            } else {
                gLogger.e(TAG, "error = " + mGattLinkParam.getLinkAddress() + " is not connected!");
                return 3002;
            }
        }
    }


    // ---------------------------------------------------------------------------------------------

    public class CheckProfileTask extends TimerTask {
        /**
         * Watches the number of GATT-connected devices reported by BluetoothManager. Example: the
         * first run records 2. A later run that sees 1 reports onGattFailed with 3031 and stores
         * 1, and the next run that sees 1 reports nothing.
         */
        @Override
        public final void run () {
            if(mBluetoothManager == null) {
                return;
            }
            gLogger.d(TAG, "variable = PERIOD_MS_TO_CHECK_PROFILE: " + PERIOD_MS_TO_CHECK_PROFILE);
            List<BluetoothDevice> gattdevice = mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            int size = gattdevice.size();
            if (mGattDeviceCnt == -1) {
                gLogger.d(TAG, "variable = INITIAL_GATT_CONNECTED_DEVICE_CNT: " + size);
                mGattDeviceCnt = size;
                for (int i = 0; i < size; i++) {
                    gLogger.d(TAG, "GATT_device = " + gattdevice.get(i).getName() + ", GATT_address=" + gattdevice.get(i).getAddress());
                }
            } else if (mGattDeviceCnt != size) {
                gLogger.d(TAG, "variable = GATT_CONNECTED_DEVICE_CNT_CHANGED: " + size);
                mGattDeviceCnt = size;
                for (int i = 0; i < size; i++) {
                    gLogger.d(TAG, "GATT_device = " + gattdevice.get(i).getName() + ", GATT_address=" + gattdevice.get(i).getAddress());
                }
                mGattListenerMgr.onGattFailed(mGatt, null, 3031);
            }
        }
    }

    /**
     * Runs on mTaskTimer's thread when the running task does not complete in time. A CONNECT
     * timeout reports 3001 and closes the gatt. Any other task reports onGattTaskTimeout with its
     * timeout and is dropped without a retry, and runNextTask then cancels this same timer;
     * Timer.cancel from inside a task lets the current run finish.
     */
    public class GattTimeoutTask extends TimerTask {
        @Override
        public final void run () {
            gLogger.d(TAG, "GattTimeoutTask()");
            try{
                if (mUnfairFlowLocker.tryLock() || mUnfairFlowLocker.tryLock(TIMEOUT_FLOW_LOCKER, TimeUnit.MILLISECONDS)) {

                    if (mRunningTask != null) {
                        if (mRunningTask.getType() == GattTask.TaskType.CONNECT) {
                            mGattListenerMgr.onGattFailed(mRunningTask.getGatt(), mRunningTask.getType().toString(), 3001);
                            closeGatt();
                            return;
                        }
                        mGattListenerMgr.onGattTaskTimeout(mRunningTask.getGatt(), mRunningTask.getType().toString(), mRunningTask.getTimeoutMs());
                    }
                    runNextTask(); // go to next queueTask
                }
            } catch (Exception e) {
                gLogger.e(e);
            } finally {
                mUnfairFlowLocker.unlock();
            }
        }
    }

} // class GattController
