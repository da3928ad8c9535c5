/*
 * Picks the link parameter from the device's preferred protocol and creates the common manager on
 * the host for the target address. It then routes four get commands from queued FotaRequests to
 * that manager. Answers arrive later: CommonResultListener calls updateResult. Under the shared
 * flowLock, updateResult hands the result to the running flow on a new thread, then asks the SDK
 * manager to run the next queued flow. handleRequest only starts a read and never waits for the
 * answer.
 */
package app.lorvevel.control;

import com.lorvevel.libcommon.LorvevelCommonMgr;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sends chip-name, device-type, NVDM-version and device-role requests through one LorvevelCommonMgr
 * bound to the device's target address; answers come back through CommonResultListener.
 */
public final class CommonControl
        extends SdkBaseControl {
    public final String tag = "LorvevelCommonControl";
    public final LorvevelSdkManager state;
    public final LorvevelCommonMgr commonMgr;
    public final LorvevelLogger logger3 = LorvevelLogger.getInstance();
    public final LorvevelDevice device;

    public CommonControl(LorvevelSdkManager state, LorvevelConnector connector) {
        CommonResultListener listener = new CommonResultListener(this);
        this.state = state;
        LorvevelDevice device = connector.device;
        this.device = device;
        String targetAddr = device.getTargetAddr();
        AbstractHost host = connector.linker.getHost(targetAddr);
        Object linkParam;
        // Every protocol other than BLE and LEA gets an SPP parameter. BLE and LEA get a GATT
        // parameter that also carries the related device MAC.
        if (device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_BLE && device.getPreferredProtocol() != ConnectionProtocol.PROTOCOL_LEA) {
            linkParam = new SppLinkParam(device.getTargetAddr());
        } else {
            GattLinkParam gattParam = new GattLinkParam(device.getTargetAddr());
            String relatedAddress = device.getRelatedDeviceMAC();
            gattParam.setRelatedAddress(relatedAddress);
            linkParam = gattParam;
        }

        // The manager is given the handler held by the shared SDK manager state.
        LorvevelCommonMgr mgr = new LorvevelCommonMgr(targetAddr, host, (LinkParam) linkParam, state.handler);
        this.commonMgr = mgr;
        mgr.addListener(this.tag, listener);
        // The manager is set to stop on failure. The listener's onStopped turns a stop into a
        // STATUS_FAIL result for the running flow.
        mgr.setMgrStopWhenFail(true);
    }

    /**
     * Returns true only for the chip-name, device-type, NVDM-version and device-role commands.
     * Every other command returns false and sends nothing.
     */
    @Override
    public final boolean handleRequest(FotaRequest flow) {
        LorvevelLogger logger = this.logger3;
        String tag = this.tag;
        String message = "function = execFlow";
        logger.d(tag, message);
        message = "variable = " + new Gson().toJson(flow);
        logger.d(tag, message);
        boolean handled = false;
        LorvevelCommonMgr mgr;
        // The switch map turns the command's ordinal into a case number: 1 chip name, 2 device
        // type, 3 NVDM version, 4 device role. Commands absent from the map read 0 and match no
        // case.
        switch (GetCommandSwitchMap.$SwitchMap$connector$CommandId[flow.command.ordinal()]) {
            case 1:
                logger.d(tag, "function = doGetChipName-begin");
                mgr = this.commonMgr;
                // This only sends the request. The chip name comes back later through the
                // listener's onNotifyReadChipName.
                mgr.readChipName();
                logger.d(tag, "function = doGetChipName-end");

                handled = true;
                break;
            case 3:
                logger.d(tag, "function = doGetNvdmVersion-begin");
                mgr = this.commonMgr;
                mgr.getNvdmVersion();
                logger.d(tag, "function = doGetNvdmVersion-end");

                handled = true;
                break;
            case 4:
                logger.d(tag, "function = doGetDeviceRole-begin");
                mgr = this.commonMgr;
                mgr.getDeviceRole();
                logger.d(tag, "function = doGetDeviceRole-end");

                handled = true;
                break;
            case 2:
                logger.d(tag, "function = doGetDeviceType-begin");
                mgr = this.commonMgr;
                mgr.getDeviceType();
                logger.d(tag, "function = doGetDeviceType-end");

                handled = true;
        }

        return handled;
    }

    /**
     * The lock is tried at once, then again for up to 3000 ms. If neither attempt gets it, the
     * result is dropped, but runNextFlow still runs. The result is delivered on a new thread,
     * first to dispatchRead and then to the flow's own listener if it has one, so those callbacks
     * run outside the lock.
     */
    public static final void updateResult(CommonControl control, LorvevelStatusCode code, LorvevelBaseMsg msg) {
        LorvevelSdkManager state = control.state;
        LorvevelLogger logger = control.logger3;
        String tag = control.tag;
        String message = "function = updateResult";
        logger.d(tag, message);
        message = "result = " + new Gson().toJson(msg);
        logger.d(tag, message);
        try {
            boolean locked = state.flowLock.tryLock();
            ReentrantLock lock = state.flowLock;
            if (locked || lock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                // runningFlow is read while the lock is held. The new thread captures this flow
                // object, so it reports to this flow even if runningFlow changes after the unlock.
                FotaRequest flow = state.runningFlow;
                if (flow != null) {
                    (new Thread(() -> { control.dispatchRead(code, msg); if (flow.listener != null) flow.listener.onRead(code, msg); })).start();
                }
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            // Unlock only when this thread holds the lock, because the timed tryLock can time out
            // or be interrupted without acquiring it.
            if (state.flowLock.isHeldByCurrentThread()) {
                state.flowLock.unlock();
            }
        }

        // This runs outside the lock and even when no flow was running or the lock was not taken,
        // so the queue moves on after every callback.
        state.runNextFlow();
    }
}
