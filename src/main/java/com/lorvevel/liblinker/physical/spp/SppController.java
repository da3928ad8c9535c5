/*
 * Drives one Bluetooth RFCOMM serial link, as client or server, and a watchdog that waits for the
 * same device's A2DP profile to come up before signalling a reconnect. Client use runs open() to
 * connect the socket, then init() to take its streams and start a reader thread. The reader passes
 * each chunk it receives to SppListenerMgr, and write() sends bytes under mFlowLock. Separately,
 * startCheckConnectable() starts a repeating timer that polls the A2DP connection state, and the
 * registered broadcast receiver reacts to A2DP state changes. Either path leads to
 * doPostActionOfA2dpConnected(), and an error counter bounds how long polling goes on. Most
 * listener callbacks are posted to the supplied Handler rather than called inline.
 */
package com.lorvevel.liblinker.physical.spp;

import util.hex.HexUtils2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblinker.physical.AbstractPhysical;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.liblogger.LorvevelLoggerMgr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;


/**
 * Extends AbstractPhysical, which supplies the gLogger field used throughout; open() replaces that
 * logger with one keyed by the link address.
 */
public class SppController extends AbstractPhysical {
    private static final String TAG = "LorvevelSPP";
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothSocket mbsSocket = null;
    private InputStream mInStream = null;
    private OutputStream mOutStream = null;
    private ConnectedThread mConnectedThread;
    /**
     * Guards the socket, streams, timers and error counter across the caller, reader, Timer and
     * Handler threads; open() and close() also hold this object's monitor.
     */
    private Object mFlowLock = new Object();
    /**
     * Defaults below are overwritten by setReconnectParam; starting from a zero counter, polling
     * ticks at 6000, 12000 ... 240000 ms each add one, and the tick at 246000 ms finds 40 >= 40
     * and reports onSppError(2002).
     */
    private int PERIOD_MS_TO_CHECK_PROFILE = 6000;
    private int MAX_COUNT_OF_PROFILE_CHECK = 40;
    private int DELAY_MS_TO_NOTIFY_CONNECTABLE = 2000;
    private Timer mTimerForCheckProfile;
    private TimerTask mTimerTaskForCheckProfile;
    /**
     * Volatile because isOpened() reads it from threads other than the one that connected or
     * disconnected.
     */
    volatile boolean mIsConnected;
    Context mCtx;
    SppLinkParam mSppLinkParam;
    /**
     * Counts A2DP poll ticks and too-early restarts of checking; reset to 0 when it hits the limit
     * or when the stable-connection timer fires.
     */
    private int mConnectionErrorCounter = 0;
    private Timer mTimerForConnectionError;
    private TimerTask mTimerTaskForConnectionError;
    private Handler mHandler;
    private SppListenerMgr mSppListenerMgr = new SppListenerMgr();
    /**
     * Held only so stopListen() can close the server socket that listen() opened.
     */
    private BluetoothServerSocket mServerSocket = null;

    /**
     * Registers the A2DP connection-state receiver at construction; destroy() must be called to
     * unregister it, and a registration failure is only logged.
     */
    public SppController(Context context, Handler handler) {
        this.mHandler = handler;
        this.mCtx = context;
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            this.mCtx.registerReceiver(this.mPhoneStateListener, filter);
        } catch (Exception e) {
            this.gLogger.e(e);
        }
    }

    /**
     * Called only from the reader thread; read() blocks until data arrives, and only the bytes
     * actually read are copied and delivered, e.g. a 12-byte read yields a 12-byte array; a return
     * of 0 or -1 delivers nothing.
     */
    private void handleInputStream() throws IOException {
        byte[] buffer = new byte[2000];
        int bytes = this.mInStream.read(buffer);
        if (bytes > 0) {
            byte[] data = new byte[bytes];
            System.arraycopy(buffer, 0, data, 0, bytes);
            this.gLogger.d("LorvevelSPP", "recv = " + HexUtils2.joinHex("", data));
            this.mSppListenerMgr.onSppDataReceived(data);
        }
    }

    @Override
    public final void destroy() {
        this.gLogger.d("LorvevelSPP", "function = destroy()");
        try {
            this.mCtx.unregisterReceiver(this.mPhoneStateListener);
        } catch (Exception e) {
            this.gLogger.e(e);
        }
        if (!(this.mBluetoothAdapter == null || gBluetoothProfileA2DP == null)) {
            this.mBluetoothAdapter.closeProfileProxy(2, gBluetoothProfileA2DP);
        }
        this.mSppListenerMgr.clearListener();
        close();
    }

    /**
     * Stops any earlier reader first so at most one ConnectedThread per controller reads the input
     * stream; bdAddr is null when started from listen().
     */
    public final void startConnectedThread(String bdAddr) {
        stopConnectedThread();
        this.mConnectedThread = new ConnectedThread();
        this.mConnectedThread.bdAddr = bdAddr;
        this.mConnectedThread.start();
    }

    /**
     * Only lowers the running flag; a reader blocked in read() leaves when the stream is closed
     * and read() throws, which is why close() calls this before doDisconnect().
     */
    public final void stopConnectedThread() {
        if (this.mConnectedThread != null) {
            this.mConnectedThread.cancel();
            this.mConnectedThread = null;
        }
    }

    /**
     * Loops reading until an IOException, which ends the thread after close(); other exceptions
     * are logged and the loop continues.
     */
    public class ConnectedThread extends Thread {
        public String bdAddr;
        private boolean mmIsRunning = true;

        @Override
        public final void run() {
            SppController.this.gLogger.d("LorvevelSPP", "state = ConnectedThread running");
            while (this.mmIsRunning) {
                try {
                    if (SppController.this.mbsSocket != null) {
                        SppController.this.handleInputStream();
                    }
                } catch (IOException e) {
                    // A still-set flag means the stream failed without a local cancel; otherwise
                    // cancel() came first and the log marks the close as user-initiated.
                    if (this.mmIsRunning) {
                        LorvevelLogger lorvevelLogger = SppController.this.gLogger;
                        lorvevelLogger.d("LorvevelSPP", "state = Connected thread IO exec: " + e.getMessage());
                    } else {
                        LorvevelLogger lorvevelLogger2 = SppController.this.gLogger;
                        lorvevelLogger2.d("LorvevelSPP", "state = Connected thread IO exec: " + e.getMessage() + "--by user");
                    }
                    // Tearing the link down here means a remote drop also clears mIsConnected and,
                    // if a socket was open, fires onSppDisconnected.
                    SppController.this.close();
                    return;
                } catch (IndexOutOfBoundsException e2) {
                    SppController.this.gLogger.e(e2);
                    e2.printStackTrace();
                } catch (Exception e3) {
                    SppController.this.gLogger.e(e3);
                    e3.printStackTrace();
                }
            }
            SppController.this.gLogger.d("LorvevelSPP", "state = ConnectedThread closed");
        }

        public final void cancel() {
            this.mmIsRunning = false;
            SppController.this.gLogger.d("LorvevelSPP", "state = ConnectedThread cancel");
        }
    }

    /**
     * Listeners are keyed by tag, so removeSppStateListener needs the same tag that was passed
     * here.
     */
    public final void addSppStateListener(String tag, SppListener listener) {
        this.mSppListenerMgr.addListener(tag, listener);
    }

    public final void removeSppStateListener(String tag) {
        this.mSppListenerMgr.removeListener(tag);
    }

    @Override
    public final void setReconnectParam(int periodMS, int maxLoopCount, int reconnectDelayMS) {
        LorvevelLogger lorvevelLogger = this.gLogger;
        lorvevelLogger.d("LorvevelSPP", "function = setReconnectParam, variable = periodMS: " + periodMS + "; maxLoopCount: " + maxLoopCount + "; reconnectDelayMS: " + reconnectDelayMS);
        this.PERIOD_MS_TO_CHECK_PROFILE = periodMS;
        this.MAX_COUNT_OF_PROFILE_CHECK = maxLoopCount;
        this.DELAY_MS_TO_NOTIFY_CONNECTABLE = reconnectDelayMS;
    }

    @Override
    public final synchronized int open(LinkParam linkParam) {
        this.gLogger.d("LorvevelSPP", "function = open: " + linkParam.getLinkAddress());
        // The earlier log line still goes to the previous logger; from here on, logs go to the one
        // for this address.
        this.gLogger = LorvevelLoggerMgr.getInstance().getLogger(linkParam.getLinkAddress());
        this.mSppLinkParam = (SppLinkParam) linkParam;
        this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.mBluetoothAdapter == null || linkParam.getLinkAddress() == null) {
            this.gLogger.e("LorvevelSPP", "error = BluetoothAdapter not initialized or invalid parameter.");
            return 2002;
        } else if (!this.mBluetoothAdapter.isEnabled()) {
            this.gLogger.e("LorvevelSPP", "error = mBluetoothAdapter is not enable.");
            return 2002;
        } else {
            BluetoothDevice device = this.mBluetoothAdapter.getRemoteDevice(linkParam.getLinkAddress());
            if (device == null) {
                this.gLogger.e("LorvevelSPP", "error = Device not found.");
                return 2002;
            }
            return doConnect(device);
        }
    }

    @Override
    public final int init() {
        BluetoothDevice device = this.mBluetoothAdapter.getRemoteDevice(this.mSppLinkParam.getLinkAddress());
        if (device == null) {
            this.gLogger.e("LorvevelSPP", "error = Device not found.");
            return 2003;
        } else if (isOpened()) {
            return doInit(device);
        } else {
            this.gLogger.e("LorvevelSPP", "error = device not connected.");
            return 2003;
        }
    }

    @Override
    public final boolean isOpened() {
        return this.mIsConnected;
    }

    /**
     * Returns null when socket creation throws; doConnect then fails on connect() and its generic
     * catch returns 2004.
     */
    private BluetoothSocket createRfcomm(BluetoothDevice device) {
        LorvevelLogger lorvevelLogger = this.gLogger;
        lorvevelLogger.d("LorvevelSPP", "function = createRfcomm: " + this.mSppLinkParam.getSppUUID().toString());
        try {
            return device.createRfcommSocketToServiceRecord(this.mSppLinkParam.getSppUUID());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on IOException; listen() then hits a NullPointerException on accept() and
     * returns false.
     */
    private BluetoothServerSocket listenRfcomm(String name, UUID uuid) {
        try {
            return this.mBluetoothAdapter.listenUsingRfcommWithServiceRecord(name, uuid);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * connect() blocks until the RFCOMM link is up or fails; onSppConnected is posted to the
     * Handler with a 1 ms delay, so listeners run on the Handler's thread after this returns 0.
     */
    private int doConnect(BluetoothDevice device) {
        LorvevelLogger lorvevelLogger = this.gLogger;
        lorvevelLogger.d("LorvevelSPP", "function = doConnect, variable = " + device.getAddress());
        synchronized (this.mFlowLock) {
            try {
                this.mbsSocket = createRfcomm(device);
                this.mbsSocket.connect();
                this.mIsConnected = true;
                this.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SppController.this.mSppListenerMgr.onSppConnected();
                    }
                }, 1);
            } catch (IOException e) {
                this.gLogger.e(e);
                this.mIsConnected = false;
                return 2004;
            } catch (Exception e2) {
                this.gLogger.e(e2);
                this.mIsConnected = false;
                return 2004;
            }
        }
        return 0;
    }

    /**
     * Takes both streams and starts the reader, then posts onSppInitialized; any failure marks the
     * link unconnected and returns 2004.
     */
    private int doInit(BluetoothDevice device) {
        this.gLogger.d("LorvevelSPP", "function = doInit()");
        synchronized (this.mFlowLock) {
            try {
                this.mOutStream = this.mbsSocket.getOutputStream();
                this.mInStream = this.mbsSocket.getInputStream();
                startConnectedThread(device.getAddress());
                this.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SppController.this.mSppListenerMgr.onSppInitialized();
                    }
                }, 1);
            } catch (IOException e) {
                this.gLogger.e(e);
                this.mIsConnected = false;
                return 2004;
            } catch (Exception e2) {
                this.gLogger.e(e2);
                this.mIsConnected = false;
                return 2004;
            }
        }
        return 0;
    }

    @Override
    public final synchronized int close() {
        this.gLogger.d("LorvevelSPP", "function = close()");
        synchronized (this.mFlowLock) {
            stopConnectedThread();
            return doDisconnect();
        }
    }

    /**
     * Shared by all instances; set by onServiceConnected, cleared by onServiceDisconnected and
     * after each checkA2dpState, so each poll fetches a fresh proxy.
     */
    static BluetoothA2dp gBluetoothProfileA2DP = null;
    static MyProfileServiceListener gMyProfileServiceListener = null;

    /**
     * Receives the proxy requested by CheckProfileTask; on the A2DP profile it stores the proxy
     * and runs the state check at once.
     */
    public class MyProfileServiceListener implements BluetoothProfile.ServiceListener {
        @Override
        public final void onServiceConnected(int profile, BluetoothProfile proxy) {
            LorvevelLogger lorvevelLogger = SppController.this.gLogger;
            lorvevelLogger.d("LorvevelSPP", "function = onServiceConnected, variable = profile is " + profile);
            if (profile == 2) {
                SppController.gBluetoothProfileA2DP = (BluetoothA2dp) proxy;
                SppController sppController = SppController.this;
                sppController.checkA2dpState(sppController.mSppLinkParam.getLinkAddress());
            }
        }

        @Override
        public final void onServiceDisconnected(int profile) {
            LorvevelLogger lorvevelLogger = SppController.this.gLogger;
            lorvevelLogger.d("LorvevelSPP", "function = onServiceDisconnected, variable = profile is " + profile);
            if (profile == 2) {
                SppController.gBluetoothProfileA2DP = null;
            }
        }
    }

    /**
     * Closes input, output, then the socket, and polls isConnected() up to 3 times at 500 ms,
     * waiting at most 1500 ms; returns 0 only when a socket existed, so a second close() finds it
     * null, returns 2004 and posts no second callback.
     */
    private int doDisconnect() {
        this.gLogger.d("LorvevelSPP", "function = doDisconnect()");
        boolean result = false;
        synchronized (this.mFlowLock) {
            try {
                LorvevelLogger lorvevelLogger = this.gLogger;
                lorvevelLogger.d("LorvevelSPP", "state = Trying to disconnect: " + this.mSppLinkParam.getLinkAddress());
                if (this.mInStream != null) {
                    this.mInStream.close();
                    this.mInStream = null;
                }
                if (this.mOutStream != null) {
                    this.mOutStream.close();
                    this.mOutStream = null;
                }
                if (this.mbsSocket != null) {
                    this.gLogger.d("LorvevelSPP", "state = BluetoothSocket closing");
                    this.mbsSocket.close();
                    int i = 0;
                    while (true) {
                        if (i >= 3) {
                            break;
                        } else if (!this.mbsSocket.isConnected()) {
                            this.gLogger.d("LorvevelSPP", "state = BluetoothSocket closed");
                            break;
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (Exception e) {
                                this.gLogger.e(e);
                            }
                            i++;
                        }
                    }
                    this.mbsSocket = null;
                    result = true;
                }
            } catch (Exception e2) {
                this.mInStream = null;
                this.mOutStream = null;
                this.mbsSocket = null;
                this.gLogger.e(e2);
                result = false;
            }
            // Cleared on every path, including when no socket existed.
            this.mIsConnected = false;
            LorvevelLogger lorvevelLogger2 = this.gLogger;
            lorvevelLogger2.d("LorvevelSPP", "variable = isOk: " + result);
            if (result) {
                try {
                    Thread.sleep(10);
                } catch (Exception e3) {
                    this.gLogger.e(e3);
                }
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SppController.this.mSppListenerMgr.onSppDisconnected();
                    }
                });
            }
        }
        if (result) {
            return 0;
        }
        return 2004;
    }

    @Override
    public final int write(byte[] data) {
        synchronized (this.mFlowLock) {
            try {
                this.gLogger.d("LorvevelSPP", "write = " + HexUtils2.joinHex("", data));
                this.mOutStream.write(data);
            } catch (Exception e) {
                this.gLogger.e(e);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final void startCheckConnectable() {
        this.gLogger.d("LorvevelSPP", "function = startCheckConnectable");
        synchronized (this.mFlowLock) {
            if (this.mTimerForCheckProfile != null) {
                this.mTimerForCheckProfile.cancel();
                this.mTimerForCheckProfile = null;
            }
            if (this.mTimerTaskForCheckProfile != null) {
                this.mTimerTaskForCheckProfile.cancel();
                this.mTimerTaskForCheckProfile = null;
            }
            // The stable-connection timer is still set only if under 2×period has passed since the
            // last ready notification, so a quick restart counts against the limit.
            if (this.mTimerForConnectionError != null) {
                LorvevelLogger lorvevelLogger = this.gLogger;
                lorvevelLogger.d("LorvevelSPP", "variable = mConnectionErrorCounter: " + this.mConnectionErrorCounter);
                this.mConnectionErrorCounter++;
            }
            if (this.mConnectionErrorCounter < this.MAX_COUNT_OF_PROFILE_CHECK) {
                this.mSppListenerMgr.onSppWaitingReady();
                this.mTimerTaskForCheckProfile = new CheckProfileTask();
                this.mTimerForCheckProfile = new Timer();
                this.mTimerForCheckProfile.schedule(this.mTimerTaskForCheckProfile, (long) this.PERIOD_MS_TO_CHECK_PROFILE, (long) this.PERIOD_MS_TO_CHECK_PROFILE);
            } else {
                this.mSppListenerMgr.onSppError(2002);
                this.mConnectionErrorCounter = 0;
            }
        }
    }

    @Override
    public final void stopCheckConnectable() {
        this.gLogger.d("LorvevelSPP", "function = stopCheckConnectable()");
        synchronized (this.mFlowLock) {
            if (this.mTimerForCheckProfile != null) {
                this.mTimerForCheckProfile.cancel();
                this.mTimerForCheckProfile = null;
            }
            if (this.mTimerTaskForCheckProfile != null) {
                this.mTimerTaskForCheckProfile.cancel();
                this.mTimerTaskForCheckProfile = null;
            }
        }
    }

    /**
     * Runs on the Timer thread; ticks while the adapter is off or missing change nothing, not even
     * the counter.
     */
    public class CheckProfileTask extends TimerTask {
        @Override
        public final void run() {
            if (SppController.this.mBluetoothAdapter != null && SppController.this.mBluetoothAdapter.isEnabled()) {
                LorvevelLogger lorvevelLogger = SppController.this.gLogger;
                lorvevelLogger.d("LorvevelSPP", "variable = PERIOD_MS_TO_CHECK_PROFILE: " + SppController.this.PERIOD_MS_TO_CHECK_PROFILE);
                LorvevelLogger lorvevelLogger2 = SppController.this.gLogger;
                lorvevelLogger2.d("LorvevelSPP", "variable = MAX_COUNT_OF_PROFILE_CHECK: " + SppController.this.MAX_COUNT_OF_PROFILE_CHECK);
                LorvevelLogger lorvevelLogger3 = SppController.this.gLogger;
                lorvevelLogger3.d("LorvevelSPP", "variable = mConnectionErrorCounter: " + SppController.this.mConnectionErrorCounter);
                if (SppController.this.mConnectionErrorCounter >= SppController.this.MAX_COUNT_OF_PROFILE_CHECK) {
                    SppController.this.gLogger.d("LorvevelSPP", "state = Check Connectable Timeout!!");
                    SppController.this.stopCheckConnectable();
                    SppController.this.mSppListenerMgr.onSppError(2002);
                    SppController.this.mConnectionErrorCounter = 0;
                    return;
                }
                SppController.this.mConnectionErrorCounter++;
                // Without a proxy the tick only requests one; the state check then happens in
                // onServiceConnected once the proxy arrives.
                if (SppController.gBluetoothProfileA2DP == null) {
                    SppController.this.gLogger.d("LorvevelSPP", "state = getProfileProxy: A2DP");
                    SppController.gMyProfileServiceListener = new MyProfileServiceListener();
                    SppController.this.mBluetoothAdapter.getProfileProxy(SppController.this.mCtx, SppController.gMyProfileServiceListener, 2);
                    return;
                }
                SppController sppController = SppController.this;
                sppController.checkA2dpState(sppController.mSppLinkParam.getLinkAddress());
            }
        }
    }

    /**
     * Runs on the Handler thread; state 2 is BluetoothProfile.STATE_CONNECTED, and the proxy is
     * closed and nulled after each check, so the next tick requests a new one.
     */
    private void checkA2dpState(final String bdAddr) {
        LorvevelLogger lorvevelLogger = this.gLogger;
        lorvevelLogger.d("LorvevelSPP", "function = checkA2dpState(" + bdAddr + ")");
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothDevice device = SppController.this.mBluetoothAdapter.getRemoteDevice(bdAddr);
                    int state = SppController.gBluetoothProfileA2DP.getConnectionState(device);
                    if (state == 2) {
                        LorvevelLogger lorvevelLogger = SppController.this.gLogger;
                        lorvevelLogger.d("LorvevelSPP", "state = A2DP profile of " + bdAddr + ": CONNECTED");
                        SppController.this.doPostActionOfA2dpConnected();
                    } else {
                        LorvevelLogger lorvevelLogger2 = SppController.this.gLogger;
                        lorvevelLogger2.d("LorvevelSPP", "state = A2DP profile of " + bdAddr + ": " + state);
                    }
                    Thread.sleep(100);
                    SppController.this.gLogger.d("LorvevelSPP", "state = closeProfileProxy");
                    SppController.this.mBluetoothAdapter.closeProfileProxy(2, SppController.gBluetoothProfileA2DP);
                    SppController.gBluetoothProfileA2DP = null;
                } catch (Exception e) {
                    SppController.this.gLogger.e(e);
                }
            }
        });
    }

    /**
     * Acts only while a polling timer exists, so an A2DP broadcast with no check running does
     * nothing; it stops polling, sleeps DELAY ms (2000 by default) on the calling thread, notifies
     * readiness and starts the stable timer.
     */
    public final void doPostActionOfA2dpConnected() {
        this.gLogger.d("LorvevelSPP", "function = doPostActionOfA2dpConnected()");
        if (this.mTimerForCheckProfile != null) {
            stopCheckConnectable();
            LorvevelLogger lorvevelLogger = this.gLogger;
            lorvevelLogger.d("LorvevelSPP", "variable = DELAY_MS_TO_NOTIFY_CONNECTABLE: " + this.DELAY_MS_TO_NOTIFY_CONNECTABLE);
            try {
                Thread.sleep((long) this.DELAY_MS_TO_NOTIFY_CONNECTABLE);
            } catch (Exception e) {
                this.gLogger.e(e);
            }
            this.mSppListenerMgr.onSppReadyToReconnect();
            startStableConnectionTimer();
        }
    }

    /**
     * Schedules one run after twice the period on a daemon Timer, 12000 ms by default; a
     * startCheckConnectable() before then adds to the error counter.
     */
    public final void startStableConnectionTimer() {
        this.gLogger.d("LorvevelSPP", "function = startStableConnectionTimer");
        synchronized (this.mFlowLock) {
            stopStableConnectionTimer();
            this.mTimerForConnectionError = new Timer(true);
            this.mTimerTaskForConnectionError = new TimerTaskForConnectionError();
            this.mTimerForConnectionError.schedule(this.mTimerTaskForConnectionError, ((long) this.PERIOD_MS_TO_CHECK_PROFILE) * 2);
        }
    }

    public final void stopStableConnectionTimer() {
        this.gLogger.d("LorvevelSPP", "function = stopStableConnectionTimer");
        synchronized (this.mFlowLock) {
            if (this.mTimerForConnectionError != null) {
                this.mTimerForConnectionError.cancel();
                this.mTimerForConnectionError = null;
            }
            if (this.mTimerTaskForConnectionError != null) {
                this.mTimerTaskForConnectionError.cancel();
                this.mTimerTaskForConnectionError = null;
            }
        }
    }

    /**
     * Firing means no new check started within the window, so the error count goes back to 0 and
     * the null timer reference marks the link as stable.
     */
    public class TimerTaskForConnectionError extends TimerTask {
        @Override
        public final void run() {
            synchronized (SppController.this.mFlowLock) {
                SppController.this.mConnectionErrorCounter = 0;
                SppController.this.mTimerForConnectionError.cancel();
                SppController.this.mTimerForConnectionError = null;
            }
        }
    }

    /**
     * Server side of the link: accept() blocks the calling thread until one client connects, then
     * streams and the reader are set up directly without init(); an IOException closes the link,
     * while other exceptions return false without closing it.
     */
    public final boolean listen(UUID uuid) {
        this.gLogger.d("LorvevelSPP", "state = start socket server listen...");
        if (!this.mBluetoothAdapter.isEnabled()) {
            return false;
        }
        try {
            this.mServerSocket = listenRfcomm("SPP_Server", uuid);
            this.mbsSocket = this.mServerSocket.accept();
            this.mOutStream = this.mbsSocket.getOutputStream();
            this.mInStream = this.mbsSocket.getInputStream();
            this.mIsConnected = true;
            this.gLogger.d("LorvevelSPP", "variable = mIsConnectOK true");
            startConnectedThread(null);
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    SppController.this.mSppListenerMgr.onSppConnected();
                }
            });
            return true;
        } catch (IOException e) {
            this.gLogger.e(e);
            close();
            return false;
        } catch (Exception e2) {
            this.gLogger.e(e2);
            return false;
        }
    }

    /**
     * Closes the link and then the server socket; onSppDisconnected is always posted here, so when
     * a client was connected, listeners receive it both from doDisconnect and from this method.
     */
    public final void stopListen() {
        try {
            close();
            this.mServerSocket.close();
            Thread.sleep(10);
        } catch (Exception e) {
            this.gLogger.e(e);
        }
        this.mHandler.post(new Runnable() {
            @Override
            public void run() {
                SppController.this.mSppListenerMgr.onSppDisconnected();
            }
        });
    }

    /**
     * Reacts only to A2DP state changes for the linked address; state 1 (connecting) is just
     * logged, state 2 (connected) runs the post-connect action, and a missing state extra reads as
     * 0 and is ignored.
     */
    public BroadcastReceiver mPhoneStateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                SppController.this.gLogger.d("LorvevelSPP", "variable = mA2dpListener: ACTION_CONNECTION_STATE_CHANGED");
                SppController.this.gLogger.d("LorvevelSPP", "variable = state: " + state);
                BluetoothDevice bd = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (bd != null && SppController.this.mSppLinkParam != null) {
                    SppController.this.gLogger.d("LorvevelSPP", "variable = BDA: " + bd.getAddress());
                    // Case-insensitive, since the address in the intent and the one in the link
                    // parameters may differ in letter case.
                    if (!bd.getAddress().equalsIgnoreCase(SppController.this.mSppLinkParam.getLinkAddress())) {
                        return;
                    }
                    if (state == 1) {
                        SppController.this.gLogger.d("LorvevelSPP", "state = BluetoothA2dp STATE_CONNECTING");
                    } else if (state == 2) {
                        SppController.this.gLogger.d("LorvevelSPP", "state = BluetoothA2dp STATE_CONNECTED");
                        SppController.this.doPostActionOfA2dpConnected();
                    }
                }
            }
        }
    };
}
