/*
 * Reacts to changes in the host link state. On connect it clears managers, cached controls, chip
 * state and the flow queue under the flow lock, then initializes the linker. Once the host is
 * initialized it queues the chip-name read that begins setup. Disconnects and errors report status
 * codes to the connector. For LEA earbuds, error 3031 queues a device-role check instead, unless
 * the connector status is 1001.
 */
package app.lorvevel.control;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostStateListener;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.ChipType;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceType;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class HostStateHandler implements HostStateListener {
    public final LorvevelConnector connector;

    public HostStateHandler(LorvevelConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onHostConnected() {
        LorvevelConnector connector = this.connector;
        LorvevelSdkManager context = connector.deviceContext;
        ReentrantLock lock = context.flowLock;
        LorvevelLogger logger = context.logger;
        String tag = "LorvevelSDK";
        logger.d(tag, "function = initMgr-begin");
        try {
            // Tries the lock at once, then waits up to 3000 ms. If the lock is not obtained, the
            // reset is skipped and the method carries on.
            if (lock.tryLock() || lock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                // Clears every cached control and the chip state, so setup starts again from
                // UNKNOWN with chipInitialized false.
                context.destroyManagers();
                context.commonControl = null;
                context.peqDeviceControl = null;
                context.ab155xControl = null;
                context.ab1562Control = null;
                context.ab1568Control = null;
                context.ab158xControl = null;
                context.chipType = ChipType.UNKNOWN;
                context.chipInitialized = false;
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d(tag, "function = initMgr-end");

        context = connector.deviceContext;
        lock = context.flowLock;
        logger = context.logger;
        logger.d(tag, "function = initFlowQueue-begin");
        try {
            // This second acquire is separate, so the queue is cleared even if the first reset
            // timed out. Clearing runningFlow also means updateResult reports nothing for an old
            // request.
            if (lock.tryLock() || lock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                context.flowQueue.clear();
                context.runningFlow = null;
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        logger.d(tag, "function = initFlowQueue-end");

        // Runs only after both resets have been attempted.
        connector.linker.init(connector.device.getTargetAddr());
    }

    @Override
    public final void onHostDisconnected() {
        LorvevelConnector connector = this.connector;
        // Reports 1022, then destroys the managers. The controls and flow queue are cleared on the
        // next onHostConnected, not here.
        connector.notifyConnectionStatus(1022);
        LorvevelSdkManager context = connector.deviceContext;
        context.destroyManagers();
        if (connector.linker.getHost(connector.device.getTargetAddr()) != null) {
            AbstractHost host = connector.linker.getHost(connector.device.getTargetAddr());
            // Removes the listener registered under "LorvevelConnector", so the old host sends no
            // further state callbacks.
            host.removeHostStateListener("LorvevelConnector");
        }

    }

    @Override
    public final void onHostWaitingConnectable() {
        // 1001 is the status that onHostError checks before it skips the role check.
        this.connector.notifyConnectionStatus(1001);
    }

    @Override
    public final void onHostError(int errorCode) {
        LorvevelConnector connector = this.connector;
        LorvevelLogger logger = connector.logger;
        String tag = "LorvevelConnector";
        String prefix = "function = onHostError: ";
        String message = prefix + errorCode;
        logger.e(tag, message);
        // Only LEA earbuds with error 3031 take this path. Every other error, including 3031 on
        // other devices, reports 1031.
        if (connector.device.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA) {
            LorvevelSdkManager context = connector.deviceContext;
            if (context.deviceType == DeviceType.EARBUDS && errorCode == 3031) {
                int status = connector.connectionStatus;
                // While the connector status is 1001, the role check is skipped and nothing is
                // reported.
                if (status != 1001) {
                    connector.logger.d(tag, "state = check device role");
                    LorvevelSdkManager sdkManager = connector.deviceContext;
                    CommonControl control = sdkManager.getCommonControl();
                    CommandId command = CommandId.GET_DEVICE_ROLE;
                    LorvevelMessageID messageId = LorvevelMessageID.DEVICE_ROLE;
                    DeviceReadListener callback = connector.deviceRoleCallback;
                    // The role answer goes to deviceRoleCallback, whose type decides how
                    // DeviceReadListener judges it.
                    FotaRequest request = new FotaRequest(command, messageId, callback);
                    control.state.addFlow(request);
                } else {
                    connector.logger.d(tag, "variable = mCurrentStatus is WAITING_CONNECTABLE");
                }
                return;
            }
        }

        connector.notifyConnectionStatus(1031);
    }

    @Override
    public final void onHostInitialized() {
        LorvevelConnector connector = this.connector;
        connector.logger.d("LorvevelConnector", "function = onHostInitialized");
        // The chip-name request is the first read of setup; the chip-name branch of
        // DeviceReadListener queues the later reads.
        CommonControl control = connector.deviceContext.getCommonControl();
        DeviceReadListener deviceInfoCallback = connector.deviceInfoCallback;
        CommandId command = CommandId.GET_CHIP_NAME;
        LorvevelMessageID messageId = LorvevelMessageID.GET_CHIP_SETTING;
        FotaRequest request = new FotaRequest(command, messageId, deviceInfoCallback);
        control.state.addFlow(request);
    }
}
