/*
 * Starts and stops BLE scans while keeping a 5-second gap between a stop and the next start. All
 * state is static. startScan defers the start through a Handler when the last stopScan was under 5
 * s ago, and at most one deferred start exists because both entry points cancel any pending one
 * first.
 */
package com.galvozo.devicemanager.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleScanManager {

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that initialises
     * this class.
     */
    public static final Handler handler = new Handler();
    public static long lastScanStopMillis;
    public static Runnable pendingScan;

    public static void startScan(Context context, UUID serviceUuid, ScanCallback callback) {
        Runnable prevScan = pendingScan;
        if (prevScan != null) {
            handler.removeCallbacks(prevScan);
            pendingScan = null;
        }
        // Milliseconds since the last stop. For example, a start 2000 ms after a stop is posted to
        // run 3000 ms later.
        long delay = SystemClock.elapsedRealtime() - lastScanStopMillis;
        // 停止扫描后 5 秒内不立即重新扫描，而是延后执行
        if (delay < 5000) {
            pendingScan = () -> startScanImmediately(context, serviceUuid, callback);
            handler.postDelayed(pendingScan, 5000 - delay);
        } else {
            startScanImmediately(context, serviceUuid, callback);
        }
    }

    public static void startScanImmediately(Context context, UUID serviceUuid, ScanCallback callback) {
        pendingScan = null;
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0)
                .build();
        List<ScanFilter> filters = new ArrayList<>();
        // Without a UUID the filter list is empty, and the scan reports every advertising device.
        if (serviceUuid != null) {
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(serviceUuid)).build());
        }
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(filters, settings, callback);
    }

    public static void stopScan(Context context, ScanCallback callback) {
        Runnable prevScan = pendingScan;
        if (prevScan != null) {
            handler.removeCallbacks(prevScan);
            pendingScan = null;
        }
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        scanner.stopScan(callback);
        // Recorded on every stop call, so the 5-second gap is measured from the most recent stop.
        lastScanStopMillis = SystemClock.elapsedRealtime();
    }
}
