/*
 * Bridges LeAudio BIS flows and the secondary MMI stage queue. onFlowDone turns a flow into one
 * MMI command stage, fills the stage's fields from the flow's params, and attaches a callback that
 * reports the flow result once the stage completes. onResult takes a returning status and message,
 * hands them to the running flow on a fresh thread through StateUpdateTask, and then starts the
 * next flow. One mode value picks both the result path and the command, and both methods work
 * through the controller's shared flowContext and mmiSecondary.
 */
package app.lorvevel.control;

import android.content.Context;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.lorvevel.mmi.MmiManager;
import app.lorvevel.stage.AsyncCallback;
import nvkey.CommandBuilder2;
import util.hex.HexUtils2;
import app.dispatch.LogBuilder;

/** LeAudio BIS dispatcher. onResult hands a changed (mode 1) or read (other modes) result to the running flow;
 *  onFlowDone sends the BIS command chosen by mode. */
public final class LeAudioBisDispatcher implements FlowExecution, StatusCallback {
    /**
     * In onResult, mode 1 reports a change and every other value reports a read. In onFlowDone, 0,
     * 2, 3, 5, 6 and 7 each pick a command, and any other value, including 1 and 4, sends the
     * broadcast code.
     */
    public final int mode;
    public final AB1568DeviceControl controller;

    public LeAudioBisDispatcher(AB1568DeviceControl controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void onResult(LorvevelStatusCode lorvevelStatusCode, LorvevelBaseMsg lorvevelBaseMsg) {
        switch (mode) {
            case 1: {
                LorvevelSdkManager sm = controller.flowContext;
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, LogBuilder.buildLogLine(lg, tag, "function = performChangedResult", "result = ").append(new Gson().toJson(lorvevelBaseMsg)).toString());
                boolean locked = false;
                // Hand the result to the running flow, then release the lock and move on to the next flow.
                try {
                    // The first tryLock returns at once when the lock is free, and only if it is
                    // held does the second wait up to 3000 ms. The outcome is kept in locked so
                    // the finally block unlocks only a lock this thread got. An interrupted wait
                    // lands in the catch and is logged.
                    if (locked = (sm.flowLock.tryLock() || sm.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS))) {
                        FotaRequest curFlow = sm.runningFlow;
                        // The lock guards only the read of runningFlow, so listeners may run on
                        // the new thread after it is released. StateUpdateTask mode 2 takes the
                        // change path. If no flow is running or the lock was not obtained, the
                        // result is dropped.
                        if (null != curFlow) new Thread(new StateUpdateTask(controller, lorvevelStatusCode, lorvevelBaseMsg, curFlow, 2)).start();
                    }
                } catch (Exception e) {
                    lg.e(e);
                } finally {
                    if (locked) sm.flowLock.unlock();
                }
                // Runs whether or not the result was delivered, even after a timeout or exception,
                // so the next flow is started in every case.
                sm.runNextFlow();
                break;
            }
            default: {
                LorvevelSdkManager sm = controller.flowContext;
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, LogBuilder.buildLogLine(lg, tag, "function = performReadResult", "result = ").append(new Gson().toJson(lorvevelBaseMsg)).toString());
                boolean locked = false;
                try {
                    if (locked = (sm.flowLock.tryLock() || sm.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS))) {
                        FotaRequest curFlow = sm.runningFlow;
                        // StateUpdateTask mode 1 takes the read path: first dispatchRead on the
                        // controller, then the request listener's onRead.
                        if (null != curFlow) new Thread(new StateUpdateTask(controller, lorvevelStatusCode, lorvevelBaseMsg, curFlow, 1)).start();
                    }
                } catch (Exception e) {
                    lg.e(e);
                } finally {
                    if (locked) sm.flowLock.unlock();
                }
                sm.runNextFlow();
                break;
            }
        }
    }

    @Override
    public void onFlowDone(FotaRequest commandFlow) {
        switch (mode) {
            case 0: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doResetLeAudioBis-begin");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                // Reset sends no fields. BisResultCallback mode 2 falls to its default branch and
                // reports true when the stage completes.
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_BIS_RESET");
                AsyncCallback res = new BisResultCallback(controller, commandFlow, 2);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                // Logged as soon as enqueueStage returns, so it marks the stage being queued, not
                // the device answering.
                lg.d(tag, "doResetLeAudioBis-end");
                break;
            }
            case 2: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doSelectLeAudioBroadcastSource-begin");
                // The cast requires the param to be a LorvevelLeAudioBroadcastSource. bs is used
                // below without a null check, so the param must be present.
                LorvevelLeAudioBroadcastSource bs = (LorvevelLeAudioBroadcastSource) commandFlow.params.get("KEY_BIS_BROADCAST_SOURCE");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_SELECT_BROADCAST_SOURCE");
                // The address goes out in reverse byte order and needs at least six bytes. For
                // getAddr() returning 11 22 33 44 55 66, source_bd_addr_0 gets 66 and
                // source_bd_addr_5 gets 11.
                measurementRequest.putByte(bs.getAddr()[5], "source_bd_addr_0");
                measurementRequest.putByte(bs.getAddr()[4], "source_bd_addr_1");
                measurementRequest.putByte(bs.getAddr()[3], "source_bd_addr_2");
                measurementRequest.putByte(bs.getAddr()[2], "source_bd_addr_3");
                measurementRequest.putByte(bs.getAddr()[1], "source_bd_addr_4");
                measurementRequest.putByte(bs.getAddr()[0], "source_bd_addr_5");
                // These byte casts keep only the low 8 bits, so an int such as 0x1A5 would be sent
                // as 0xA5.
                measurementRequest.putByte((byte)bs.getAddrType(), "source_addr_type");
                measurementRequest.putByte((byte)bs.getAdvertisingSid(), "source_adv_sid");
                // The flow result is the broadcast source taken from the params, not anything read
                // back from the stage.
                AsyncCallback res = stage -> controller.sendFlowResultByStatus(commandFlow, (byte) 0, bs);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doSelectLeAudioBroadcastSource-end");
                break;
            }
            case 3: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doGetLeAudioBisState-begin");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_GET_BIS_STATE");
                // BisResultCallback mode 1 reports the stateType read from the completed stage as
                // the result.
                AsyncCallback res = new BisResultCallback(controller, commandFlow, 1);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doGetLeAudioBisState-end");
                break;
            }
            case 5: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doScanLeAudioBroadcastSource-begin");
                // Unboxing requires an Integer here, and a null value throws before any stage is
                // built.
                int scanMode = (Integer) commandFlow.params.get("KEY_BIS_SCAN_MODE");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_SCAN_BROADCAST_SOURCE");
                measurementRequest.putByte((byte)scanMode, "scan_mode");
                // Echoes the requested scan mode as the result once the stage completes.
                AsyncCallback res = stage -> controller.sendFlowResultByStatus(commandFlow, (byte) 0, scanMode);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doScanLeAudioBroadcastSource-end");
                break;
            }
            case 6: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doStopLeAudioBis-begin");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_STOP_BIS");
                AsyncCallback res = new BisResultCallback(controller, commandFlow, 0);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doStopLeAudioBis-end");
                break;
            }
            case 7: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doPlayLeAudioBisSubGroup-begin");
                LorvevelLeAudioSubGroup bisSubGroup = (LorvevelLeAudioSubGroup) commandFlow.params.get("KEY_BIS_PLAY_SBUGROUP");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_PLAY_BIS");
                // Only the subgroup's index is sent, truncated to one byte. The whole subgroup
                // object is returned as the flow result.
                measurementRequest.putByte((byte)bisSubGroup.index, "sub_group_idx");
                AsyncCallback res = stage -> controller.sendFlowResultByStatus(commandFlow, (byte) 0, bisSubGroup);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doPlayLeAudioBisSubGroup-end");
                break;
            }
            default: {
                LorvevelLogger lg = controller.logger7; String tag = controller.logTag;
                lg.d(tag, "doSetLeAudioBroadcastCode-begin");
                // Reached for every mode not listed above. KEY_BROADCAST_CODE must hold a byte
                // array.
                byte[] bcastCode = (byte[]) commandFlow.params.get("KEY_BROADCAST_CODE");
                Context checkActivityOk = controller.connectionLink.linker.getContext();
                MmiManager mmiTarget = controller.mmiSecondary;
                CommandBuilder2 measurementRequest = new CommandBuilder2(mmiTarget, checkActivityOk, "LEAUDIO_SET_BROADCAST_CODE");
                // The code goes out as one lowercase hex string under data, not byte by byte,
                // while the callback returns the original array.
                measurementRequest.params.put("data", HexUtils2.toLowerHex(bcastCode));
                AsyncCallback res = stage -> controller.sendFlowResultByStatus(commandFlow, (byte) 0, bcastCode);
                measurementRequest.callback = res;
                mmiTarget.enqueueStage(measurementRequest);
                lg.d(tag, "doSetLeAudioBroadcastCode-end");
                break;
            }
        }
    }
}
