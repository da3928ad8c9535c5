/*
 * Runs per-kind device flows for the owning device control and reacts to status results from the
 * SDK. onFlowDone reads the request's params, builds one named command from fixed and supplied
 * fields, attaches a reply handler that later completes the same request, and enqueues the command
 * on the owner's command sender. onResult logs the result and, under the manager's flow lock,
 * starts a StatusUpdateTask thread for whichever flow is running. It then calls runNextFlow
 * whether or not the lock was taken. The CommandCallback2 hook is empty, so replies routed to this
 * object are ignored.
 */
package app.lorvevel.control;

import android.content.Context;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfoEncryptedData;
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.google.gson.Gson;

import app.lorvevel.mmi.MmiManager;
import app.dispatch.LogBuilder;

import java.util.concurrent.TimeUnit;

public final class SessionFlowHandler implements FlowExecution, StatusCallback, nvkey.CommandCallback2 {
    /**
     * Selects the onFlowDone branch. Kinds 0, 1, 2, 5, 6 and 7 have their own cases. Any other
     * value, including 3 and the 4 set by the second constructor, runs the default
     * hearing-compensation switch read.
     */
    public final int kind;
    public final LorvevelDeviceControlImpl flow;

    /**
     * Takes the kind as given with no range check, so unknown kinds fall into the default branch.
     */
    public SessionFlowHandler(LorvevelDeviceControlImpl owner, int i) {
        this.kind = i;
        this.flow = owner;
    }

    /**
     * The request argument is not stored. The kind is fixed to 4, which onFlowDone handles through
     * its default branch.
     */
    public SessionFlowHandler(LorvevelDeviceControlImpl owner, FotaRequest msg) {
        this.kind = 4;
        this.flow = owner;
    }

    @Override
    public void onCommandBuilt(nvkey.CommandBuilder2 commandBuilder) {
    }

    @Override
    public void onResult(LorvevelStatusCode status, LorvevelBaseMsg result) {
        LorvevelDeviceControlImpl lorvevelDeviceControlImpl = this.flow;
        LorvevelSdkManager lorvevelSdkManager = lorvevelDeviceControlImpl.flowManager;
        LorvevelLogger logger = lorvevelDeviceControlImpl.logger2;
        String tag = lorvevelDeviceControlImpl.tag;
        // Serializes the whole result with a new Gson instance for the debug log on each call.
        logger.d(tag, LogBuilder.logAndStartBuilder(logger, tag, "function = performReadResult", "result = ").append(new Gson().toJson(result)).toString());
        boolean lockAcquired = false;
        try {
            try {
                // Tries the lock without waiting first, then waits up to 3000 ms. If both attempts
                // fail, no status task is started, but the next flow is still run below.
                lockAcquired = lorvevelSdkManager.flowLock.tryLock();
                if (!lockAcquired) {
                    lockAcquired = lorvevelSdkManager.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS);
                }
                if (lockAcquired) {
                    // runningFlow is read only while holding the lock. The task keeps this
                    // reference, so it works on this flow even if runningFlow changes after
                    // unlock.
                    FotaRequest currentFlow = lorvevelSdkManager.runningFlow;
                    if (currentFlow != null) {
                        // The update runs on a new thread rather than the callback's thread. It
                        // may still be running when the lock is released and runNextFlow is
                        // called.
                        final Thread thread = new Thread(new StatusUpdateTask(lorvevelDeviceControlImpl, status, result, currentFlow, 1));
                        thread.start();
                    }
                }
            } catch (Exception e) {
                // This also catches an interrupted timed wait. lockAcquired then stays false, so
                // the finally block does not unlock.
                logger.e(e);
            }
        } finally {
            // Guarded so that a failed acquisition never calls unlock.
            if (lockAcquired) {
                lorvevelSdkManager.flowLock.unlock();
            }
        }
        // Runs outside the lock, whether or not a status task was started.
        lorvevelSdkManager.runNextFlow();
    }

    @Override
    public void onFlowDone(FotaRequest msg) {
        switch (this.kind) {
            case 0: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl = this.flow;
                lorvevelDeviceControlImpl.logger2.d(lorvevelDeviceControlImpl.tag, "doSetConversationDenoisingEqModeFlow-begin");
                // The cast and unboxing throw if the key is missing or holds another type. That
                // exception leaves onFlowDone uncaught and no command is queued.
                int value = (Integer) msg.params.get("KEY_CONVERSATION_DENOISING_EQ_MODE");
                Context context = lorvevelDeviceControlImpl.deviceSession.linker.getContext();
                MmiManager controller = lorvevelDeviceControlImpl.commandSenderC;
                nvkey.CommandBuilder2 builder = new nvkey.CommandBuilder2(controller, context, "DSP_REALTIME_AMBIENT_CTRL");
                // Same ambient-control shape as the read in kind 2, except that this sends
                // scenario_event 12 with the supplied value, while the read sends 11 with 0.
                builder.putInt(16, "ambient_event");
                builder.putByte((byte) 3, "ambient_type");
                builder.putByte((byte) 0, "scenario_submode");
                builder.putByte((byte) 12, "scenario_event");
                builder.putInt(value, "value");
                builder.putShort("param1", (short) 0);
                builder.putByte((byte) 0, "param2");
                // Type 10 echoes the mode back, so the flow completes with the requested mode once
                // the reply arrives. The callback is set before enqueueSetStage hands the builder
                // over.
                builder.callback = new FlowResponseHandler(lorvevelDeviceControlImpl, msg, value, 10);
                controller.enqueueSetStage(builder);
                lorvevelDeviceControlImpl.logger2.d(lorvevelDeviceControlImpl.tag, "doSetConversationDenoisingEqModeFlow-end");
                return;
            }
            case 1: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl2 = this.flow;
                lorvevelDeviceControlImpl2.logger2.d(lorvevelDeviceControlImpl2.tag, "doSelectLeAudioBroadcastSource-begin");
                // getAddr must hold at least six bytes; otherwise the indexing below throws
                // ArrayIndexOutOfBoundsException before anything is queued.
                LorvevelLeAudioBroadcastSource value = (LorvevelLeAudioBroadcastSource) msg.params.get("KEY_BIS_BROADCAST_SOURCE");
                Context context2 = lorvevelDeviceControlImpl2.deviceSession.linker.getContext();
                MmiManager controller2 = lorvevelDeviceControlImpl2.commandSenderC;
                nvkey.CommandBuilder2 builder2 = new nvkey.CommandBuilder2(controller2, context2, "LEAUDIO_SELECT_BROADCAST_SOURCE");
                // the address is sent in reverse byte order
                builder2.putByte(value.getAddr()[5], "source_bd_addr_0");
                builder2.putByte(value.getAddr()[4], "source_bd_addr_1");
                builder2.putByte(value.getAddr()[3], "source_bd_addr_2");
                builder2.putByte(value.getAddr()[2], "source_bd_addr_3");
                builder2.putByte(value.getAddr()[1], "source_bd_addr_4");
                builder2.putByte(value.getAddr()[0], "source_bd_addr_5");
                // The int values are narrowed to their low 8 bits. For example, an advertising SID
                // of 31 is sent as 31, while 256 would be sent as 0.
                builder2.putByte((byte) value.getAddrType(), "source_addr_type");
                builder2.putByte((byte) value.getAdvertisingSid(), "source_adv_sid");
                builder2.callback = new nvkey.CommandCallback2() {
                    @Override
                    public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                        // The reply completes the flow with the value that was sent.
                        try {
                            lorvevelDeviceControlImpl2.completeFlow(msg, (byte) 0, value);
                        } catch (Exception e) {
                            lorvevelDeviceControlImpl2.logger2.e(e);
                            // String.valueOf turns a null message into the text "null", so
                            // failWithMessage receives a non-null string.
                            lorvevelDeviceControlImpl2.failWithMessage(msg, String.valueOf(e.getMessage()));
                        }
                    }
                };
                controller2.enqueueSetStage(builder2);
                lorvevelDeviceControlImpl2.logger2.d(lorvevelDeviceControlImpl2.tag, "doSelectLeAudioBroadcastSource-end");
                return;
            }
            case 2: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl3 = this.flow;
                lorvevelDeviceControlImpl3.logger2.d(lorvevelDeviceControlImpl3.tag, "function = doGetConversationDenoisingSettingFlow-begin");
                Context context3 = lorvevelDeviceControlImpl3.deviceSession.linker.getContext();
                MmiManager controller3 = lorvevelDeviceControlImpl3.commandSenderC;
                nvkey.CommandBuilder2 builder3 = new nvkey.CommandBuilder2(controller3, context3, "DSP_REALTIME_AMBIENT_CTRL");
                builder3.putInt(16, "ambient_event");
                builder3.putByte((byte) 3, "ambient_type");
                builder3.putByte((byte) 0, "scenario_submode");
                builder3.putByte((byte) 11, "scenario_event");
                builder3.putInt(0, "value");
                builder3.putShort("param1", (short) 0);
                builder3.putByte((byte) 0, "param2");
                // ResponseHandler type 4 handles the reply. This read carries no value and sends 0
                // in the value field.
                builder3.callback = new ResponseHandler(4, lorvevelDeviceControlImpl3, msg);
                controller3.enqueueSetStage(builder3);
                lorvevelDeviceControlImpl3.logger2.d(lorvevelDeviceControlImpl3.tag, "function = doGetConversationDenoisingSettingFlow-end");
                return;
            }
            case 5: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl4 = this.flow;
                lorvevelDeviceControlImpl4.logger2.d(lorvevelDeviceControlImpl4.tag, "doJoinGroupChatInfoFlow-begin");
                // intValue and the casts throw if a key is missing. The byte cast below keeps only
                // the low 8 bits, so 1 stays 1 and 257 also becomes 1.
                int opt1 = ((Integer) msg.params.get("KEY_GROUP_CHAT_JOIN_INFO_ACTIVE")).intValue();
                LorvevelGroupChatContextInfoEncryptedData data = (LorvevelGroupChatContextInfoEncryptedData) msg.params.get("KEY_GROUP_CHAT_JOIN_INFO_CONTEXT_INFO_ENCRYPTED_DATA");
                byte[] info_group_key = (byte[]) msg.params.get("KEY_GROUP_CHAT_JOIN_INFO_GROUP_KEY");
                Context context5 = lorvevelDeviceControlImpl4.deviceSession.linker.getContext();
                MmiManager controller4 = lorvevelDeviceControlImpl4.commandSenderC;
                nvkey.CommandBuilder2 builder4 = new nvkey.CommandBuilder2(controller4, context5, "GROUP_CHAT_JOIN_GROUP");
                builder4.putByte((byte) opt1, "info_active");
                // The role is fixed at 2 here and is not taken from the request.
                builder4.putByte((byte) 2, "info_role");
                builder4.putBytes("context_group_key", info_group_key);
                // Takes the encrypted bytes from the same result type that the group-context read
                // in kind 6 produces through its reply handler.
                builder4.putBytes("context_encrypted_data", data.getEncryptedData());
                // ResponseHandler type 11 handles the join reply.
                builder4.callback = new ResponseHandler(11, lorvevelDeviceControlImpl4, msg);
                controller4.enqueueSetStage(builder4);
                lorvevelDeviceControlImpl4.logger2.d(lorvevelDeviceControlImpl4.tag, "doJoinGroupChatInfoFlow-end");
                return;
            }
            case 6: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl5 = this.flow;
                lorvevelDeviceControlImpl5.logger2.d(lorvevelDeviceControlImpl5.tag, "doGetGroupChatContextInfo-begin");
                int groupIndex = (Integer) msg.params.get("KEY_GROUP_CHAT_GET_CONTEXT_INFO_GROUP_INDEX");
                Context context = lorvevelDeviceControlImpl5.deviceSession.linker.getContext();
                MmiManager controller5 = lorvevelDeviceControlImpl5.commandSenderC;
                nvkey.CommandBuilder2 builder5 = new nvkey.CommandBuilder2(controller5, context, "GROUP_CHAT_GET_GROUP_CONTEXT");
                // The index is narrowed to a byte for sending, while the full int is kept for the
                // reply handler. For example, 300 is sent as 44 but stays 300 in the result.
                builder5.putByte((byte) groupIndex, "group_index");
                // This constructor fixes type 7, so the reply's encrypted_data is wrapped with the
                // group index as the flow result.
                builder5.callback = new FlowResponseHandler(groupIndex, lorvevelDeviceControlImpl5, msg);
                controller5.enqueueSetStage(builder5);
                lorvevelDeviceControlImpl5.logger2.d(lorvevelDeviceControlImpl5.tag, "doGetGroupChatContextInfo-end");
                return;
            }
            case 7: {
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl6 = this.flow;
                lorvevelDeviceControlImpl6.logger2.d(lorvevelDeviceControlImpl6.tag, "function = doGetDlHearingCompensationDrcSwitchSettingFlow-begin");
                Context context6 = lorvevelDeviceControlImpl6.deviceSession.linker.getContext();
                MmiManager controller6 = lorvevelDeviceControlImpl6.commandSenderC;
                nvkey.CommandBuilder2 builder6 = new nvkey.CommandBuilder2(controller6, context6, "GET_DL_HEARING_COMPENSATION");
                // config_type is the DRC-switch level from DlhcLevel narrowed to a short. The
                // default branch sends the plain switch level instead.
                builder6.putShort("config_type", (short) DlhcLevel.DLHC_DRC_SWITCH.getValue());
                // Uses ResponseHandler type 9, while the default branch uses type 8 for the plain
                // switch read.
                builder6.callback = new ResponseHandler(9, lorvevelDeviceControlImpl6, msg);
                controller6.enqueueSetStage(builder6);
                lorvevelDeviceControlImpl6.logger2.d(lorvevelDeviceControlImpl6.tag, "function = doGetDlHearingCompensationDrcSwitchSettingFlow-end");
                return;
            }
            default: {
                // Reached by kinds 3 and 4 and by any other value without its own case.
                LorvevelDeviceControlImpl lorvevelDeviceControlImpl7 = this.flow;
                lorvevelDeviceControlImpl7.logger2.d(lorvevelDeviceControlImpl7.tag, "function = doGetDlHearingCompensationSwitchOnOffFlow-begin");
                Context context7 = lorvevelDeviceControlImpl7.deviceSession.linker.getContext();
                MmiManager controller7 = lorvevelDeviceControlImpl7.commandSenderC;
                nvkey.CommandBuilder2 builder7 = new nvkey.CommandBuilder2(controller7, context7, "GET_DL_HEARING_COMPENSATION");
                builder7.putShort("config_type", (short) DlhcLevel.DLHC_SWITCH.getValue());
                builder7.callback = new ResponseHandler(8, lorvevelDeviceControlImpl7, msg);
                controller7.enqueueSetStage(builder7);
                lorvevelDeviceControlImpl7.logger2.d(lorvevelDeviceControlImpl7.tag, "function = doGetDlHearingCompensationSwitchOnOffFlow-end");
                return;
            }
        }
    }
}
