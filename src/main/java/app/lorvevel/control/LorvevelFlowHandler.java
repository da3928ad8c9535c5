/*
 * Runs one device-control request (a FotaRequest) through the command sequence picked by a fixed
 * flowType, and passes status results back into the session's flow queue. onFlowDone reads the
 * request's inputs from task.params and fills one or more CommandBuilder2 objects with named
 * fields. It attaches a reply callback to each builder and queues them on the session's command
 * sender. Replies arrive later through those callbacks, which complete or fail the same task on
 * the session. Multi-command flows read or rebuild mutable state on the session, namely prevIndex,
 * gestureList and deviceList. onResult logs a result and, while holding the flow manager's lock,
 * hands it to a new StatusUpdateTask thread for the running flow before asking the manager to
 * start the next flow.
 */
package app.lorvevel.control;

import android.content.Context;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting;
import com.lorvevel.sdk.api.message.LorvevelGestureSettings;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfo;
import com.lorvevel.sdk.api.message.LorvevelGroupChatVolumeSetting;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.google.gson.Gson;

import app.lorvevel.mmi.MmiManager;
import app.dispatch.LogBuilder;
import gesture.GestureInfo;
import nvkey.CommandBuilder2;
import role.FotaRole;
import util.hex.HexUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An instance holds only the session and the flow type fixed at construction, and keeps no mutable
 * state of its own. Several handlers built on one session therefore share the same sender, lists
 * and flow manager, and whatever one flow changes there is seen by the others.
 */
public final class LorvevelFlowHandler implements FlowExecution, StatusCallback {
    /**
     * Chooses the branch that onFlowDone runs. A value with no case of its own, such as 21 or
     * anything above 28, runs the default branch.
     */
    public final int flowType;
    /**
     * Supplies the logger, tag, command sender, context and shared lists. Reply callbacks also
     * call back into it to complete or fail the task.
     */
    public final LorvevelDeviceControlImpl session;

    public LorvevelFlowHandler(LorvevelDeviceControlImpl session, int flowType) {
        this.flowType = flowType;
        this.session = session;
    }

    @Override
    public void onFlowDone(FotaRequest task) {
        // Captured in a local so the anonymous callbacks and the handler objects can still reach
        // the session after this method has returned.
        LorvevelDeviceControlImpl t = this.session;
        switch (this.flowType) {
            case 0: {
                LorvevelLogger logger = this.session.logger2;
                String str = this.session.tag;
                logger.d(str, "function = doSetDlHearingCompensationDrcSwitchSettingFlow-begin");
                // A null setting throws at getLeftOnOff below, before anything is queued.
                LorvevelDlhcDrcSwitchSetting _switch = (LorvevelDlhcDrcSwitchSetting) task.params.get("KEY_DL_COMPENSATION_DRC_SWITCH_SETTING");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "SET_DL_HEARING_COMPENSATION");
                builder.putShort("config_type", (short) DlhcLevel.DLHC_DRC_SWITCH.getValue());
                // The left value goes first and the right second. Each int is cast to byte, which
                // keeps only its low 8 bits, so 1 is sent as 1 and 257 would also be sent as 1.
                // The hex text is stored straight into builder params rather than through a typed
                // put method.
                builder.params.put("data", HexUtils2.toLowerHex(new byte[]{(byte) _switch.getLeftOnOff(), (byte) _switch.getRightOnOff()}));
                // The reply's contents are not inspected: any reply completes the task with status
                // 0.
                builder.callback = new nvkey.CommandCallback2() {
                    @Override
                    public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                        // The reply completes the flow with the value that was sent.
                        try {
                            t.completeFlow(task, (byte) 0, _switch);
                        } catch (Exception e) {
                            t.logger2.e(e);
                            // String.valueOf turns a null exception message into the text "null",
                            // so failWithMessage always receives a non-null string.
                            t.failWithMessage(task, String.valueOf(e.getMessage()));
                        }
                    }
                };
                // Only queued here. The sender decides when the command actually goes out.
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "function = doSetDlHearingCompensationDrcSwitchSettingFlow-end");
                return;
            }
            case 1: {
                LorvevelDeviceControlImpl t7 = this.session;
                t7.logger2.d(t7.tag, "function = doGetGroupChatVolumeControlSettingFlow-begin");
                // The first of two queries on the same command that differ only in direction (0,
                // then 1). Each has its own ResponseHandler selector, 12 and 6, but both use the
                // same task, so both replies are handled against one request.
                CommandBuilder2 uh0 = new CommandBuilder2(session.commandSenderC, session.deviceSession.linker.getContext(), "GROUP_CHAT_VOLUME_CONTROL");
                uh0.putByte((byte) 0, "action");
                uh0.putByte((byte) 0, "direction");
                uh0.putByte((byte) 0, "volume_level");
                uh0.putByte((byte) 0, "mute_state");
                uh0.callback = new ResponseHandler(12, t, task);
                t.commandSenderC.enqueueSetStage(uh0);
                // Queued on the same sender after uh0, so the direction-1 query follows the
                // direction-0 one in the queue.
                CommandBuilder2 uh1 = new CommandBuilder2(session.commandSenderC, session.deviceSession.linker.getContext(), "GROUP_CHAT_VOLUME_CONTROL");
                uh1.putByte((byte) 0, "action");
                uh1.putByte((byte) 1, "direction");
                uh1.putByte((byte) 0, "volume_level");
                uh1.putByte((byte) 0, "mute_state");
                uh1.callback = new ResponseHandler(6, t, task);
                t.commandSenderC.enqueueSetStage(uh1);
                this.session.logger2.d(this.session.tag, "function = doGetGroupChatVolumeControlSettingFlow-end");
                return;
            }
            case 2: {
                LorvevelDeviceControlImpl t6 = this.session;
                t6.logger2.d(t6.tag, "function = doGetDlHearingCompensationDrcLevelSettingFlow-begin");
                // Reset to -1 before either read is queued, so the value is already cleared when
                // the first reply is handled.
                this.session.prevIndex = -1;
                // The max-count read is queued before the DRC level read. Each read has its own
                // handler selector (0 and 14) but they share the task.
                CommandBuilder2 maxCount = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GET_DL_HEARING_COMPENSATION");
                maxCount.putShort("config_type", (short) DlhcLevel.DLHC_LEVEL_MAXCOUNT.getValue());
                maxCount.callback = new ResponseHandler(0, t, task);
                this.session.commandSenderC.enqueueSetStage(maxCount);
                CommandBuilder2 drcLevel = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GET_DL_HEARING_COMPENSATION");
                // Uses the same DLHC_DRC_LEVEL config type that flow 17 writes with
                // SET_DL_HEARING_COMPENSATION.
                drcLevel.putShort("config_type", (short) DlhcLevel.DLHC_DRC_LEVEL.getValue());
                drcLevel.callback = new ResponseHandler(14, t, task);
                this.session.commandSenderC.enqueueSetStage(drcLevel);
                this.session.logger2.d(this.session.tag, "function = doGetDlHearingCompensationDrcLevelSettingFlow-end");
                return;
            }
            case 3: {
                LorvevelDeviceControlImpl t5 = this.session;
                t5.logger2.d(t5.tag, "doPlayLeAudioBisIndex-begin");
                // Unlike most numeric inputs here, the index goes in through putInt, so this flow
                // does not narrow it to a byte.
                int index = (Integer) task.params.get("KEY_BIS_PLAY_INDEX");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_PLAY_BIS_BY_INDEX");
                builder.putInt(index, "bis_index");
                // The handler gets the requested index along with selector 0.
                builder.callback = new FlowResponseHandler(t, task, index, 0);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doPlayLeAudioBisIndex-end");
                return;
            }
            case 4: {
                LorvevelDeviceControlImpl t4 = this.session;
                t4.logger2.d(t4.tag, "function = doSetGroupChatVolumeControlSettingFlow-begin");
                // At least one entry is required, since an empty list throws at list.get(0).
                // Entries after the second are ignored.
                List<LorvevelGroupChatVolumeSetting> list = (List) task.params.get("KEY_GROUP_CHAT_VOLUME_CONTROL");
                // With two or more entries, the second entry is sent first with the flag false,
                // and the first entry is sent last with the flag true. Only that final call
                // carries true.
                if (list.size() >= 2) {
                    this.session.sendGroupChatVolumeControl(task, list.get(1), false);
                }
                this.session.sendGroupChatVolumeControl(task, list.get(0), true);
                this.session.logger2.d(this.session.tag, "function = doSetGroupChatVolumeControlSettingFlow-end");
                return;
            }
            case 5: {
                LorvevelDeviceControlImpl t3 = this.session;
                t3.logger2.d(t3.tag, "doCreateGroupChatInfoFlow-begin");
                int active = (Integer) task.params.get("KEY_GROUP_CHAT_CREATE_INFO_ACTIVE");
                LorvevelGroupChatContextInfo info = (LorvevelGroupChatContextInfo) task.params.get("KEY_GROUP_CHAT_CREATE_INFO_CONTEXT_INFO");
                // getGroupName() returns a byte array, so the limit counts bytes, not characters.
                // A null info or group name throws here.
                int length = info.getGroupName().length;
                // A 32-byte name passes and a 33-byte name is cancelled, with nothing sent to the
                // device.
                if (length > 32) {
                    String mismatch = "The length of the Group Name exceeds the maximum length of 31 bytes.";
                    // The cancel is reported through sendResult with STATUS_CANCEL and a "CANCEL:
                    // " prefix. The "-end" log line is skipped on this path.
                    this.session.sendResult(task, LorvevelStatusCode.STATUS_CANCEL, "CANCEL: ".concat(mismatch));
                } else {
                    // h and manager3 refer to the same sender, so the builder and the enqueue use
                    // one queue.
                    MmiManager h = this.session.commandSenderC;
                    MmiManager manager3 = this.session.commandSenderC;
                    Context context1 = this.session.deviceSession.linker.getContext();
                    CommandBuilder2 uh4 = new CommandBuilder2(h, context1, "GROUP_CHAT_CREATE_GROUP");
                    uh4.putByte((byte) active, "info_active");
                    // info_role is always 1. The active flag, key and name come from the caller.
                    uh4.putByte((byte) 1, "info_role");
                    // Key and name are passed as raw byte arrays with no length change, after only
                    // the name length has been checked.
                    uh4.putBytes("context_group_key", info.getGroupKey());
                    uh4.putBytes("context_group_name", info.getGroupName());
                    uh4.callback = new ResponseHandler(3, t, task);
                    manager3.enqueueSetStage(uh4);
                    this.session.logger2.d(this.session.tag, "doCreateGroupChatInfoFlow-end");
                }
                return;
            }
            case 6: {
                LorvevelDeviceControlImpl t2 = this.session;
                t2.logger2.d(t2.tag, "doSetDynamicLRStatus-begin");
                // The caller's value is narrowed to a byte for "onoff". The same int also goes to
                // the handler, with selector 6.
                int Status = (Integer) task.params.get("KEY_DYNAMIC_LR_STATUS");
                MmiManager sender = this.session.commandSenderC;
                MmiManager manager = this.session.commandSenderC;
                Context context = this.session.deviceSession.linker.getContext();
                CommandBuilder2 uh3 = new CommandBuilder2(sender, context, "SET_DYNAMIC_LR_STATUS");
                uh3.putByte((byte) Status, "onoff");
                uh3.callback = new FlowResponseHandler(t, task, Status, 6);
                manager.enqueueSetStage(uh3);
                this.session.logger2.d(this.session.tag, "doSetDynamicLRStatus-end");
                return;
            }
            case 7: {
                LorvevelDeviceControlImpl t8 = this.session;
                t8.logger2.d(t8.tag, "doGetSoundEventInfoFlow-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GET_SOUND_EVENT_INFO");
                // Always queries type 0.
                builder.putByte((byte) 0, "type");
                builder.callback = new ResponseHandler(1, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doGetSoundEventInfoFlow-end");
                return;
            }
            case 8: {
                LorvevelLogger logger2 = this.session.logger2;
                String str2 = this.session.tag;
                logger2.d(str2, "doSetConversationDenoisingSwitchOnFlow-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "DSP_REALTIME_ANC");
                // A fixed five-byte parameter sequence, hex-encoded and stored directly in params,
                // the same way flows 0 and 17 fill their data field.
                builder.params.put("anc_dynamic_param", HexUtils2.toLowerHex(new byte[]{0, 10, 1, 11, 2}));
                builder.callback = new ResponseHandler(7, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetConversationDenoisingSwitchOnFlow-end");
                return;
            }
            case 9: {
                LorvevelDeviceControlImpl t9 = this.session;
                t9.logger2.d(t9.tag, "doStopLeAudioBis-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_STOP_BIS");
                // The builder gets no fields: the command name alone is queued, with handler
                // selector 17.
                builder.callback = new ResponseHandler(17, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doStopLeAudioBis-end");
                return;
            }
            case 10: {
                LorvevelDeviceControlImpl t10 = this.session;
                t10.logger2.d(t10.tag, "doPlayLeAudioBisSubGroup-begin");
                LorvevelLeAudioSubGroup subGroup = (LorvevelLeAudioSubGroup) task.params.get("KEY_BIS_PLAY_SBUGROUP");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_PLAY_BIS");
                // The subgroup's index is narrowed to a byte. A null subgroup throws here, before
                // anything is queued.
                builder.putByte((byte) subGroup.index, "sub_group_idx");
                // Completes the task with the subgroup object passed in, not with anything read
                // from the reply.
                builder.callback = new nvkey.CommandCallback2() {
                    @Override
                    public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                        // The reply completes the flow with the value that was sent.
                        try {
                            t.completeFlow(task, (byte) 0, subGroup);
                        } catch (Exception e) {
                            t.logger2.e(e);
                            t.failWithMessage(task, String.valueOf(e.getMessage()));
                        }
                    }
                };
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doPlayLeAudioBisSubGroup-end");
                return;
            }
            case 11: {
                LorvevelDeviceControlImpl t11 = this.session;
                t11.logger2.d(t11.tag, "doResetLeAudioBis-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_BIS_RESET");
                builder.callback = new ResponseHandler(13, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doResetLeAudioBis-end");
                return;
            }
            case 12: {
                LorvevelDeviceControlImpl t12 = this.session;
                t12.logger2.d(t12.tag, "doSetLeAudioBroadcastCode-begin");
                byte[] netCode = (byte[]) task.params.get("KEY_BROADCAST_CODE");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_SET_BROADCAST_CODE");
                // The same array reference is given to putBytes here and later to completeFlow.
                builder.putBytes("data", netCode);
                builder.callback = new nvkey.CommandCallback2() {
                    @Override
                    public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                        // The reply completes the flow with the value that was sent.
                        try {
                            t.completeFlow(task, (byte) 0, netCode);
                        } catch (Exception e) {
                            t.logger2.e(e);
                            t.failWithMessage(task, String.valueOf(e.getMessage()));
                        }
                    }
                };
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetLeAudioBroadcastCode-end");
                return;
            }
            case 13: {
                LorvevelDeviceControlImpl t13 = this.session;
                t13.logger2.d(t13.tag, "doGetLeAudioBisState-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_GET_BIS_STATE");
                // No fields are set. The state comes back through handler selector 19.
                builder.callback = new ResponseHandler(19, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doGetLeAudioBisState-end");
                return;
            }
            case 14: {
                LorvevelDeviceControlImpl t14 = this.session;
                t14.logger2.d(t14.tag, "doScanLeAudioBroadcastSource-begin");
                int scanMode = (Integer) task.params.get("KEY_BIS_SCAN_MODE");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "LEAUDIO_SCAN_BROADCAST_SOURCE");
                // The scan mode is narrowed to a byte in the command. The handler gets the full
                // int with selector 8.
                builder.putByte((byte) scanMode, "scan_mode");
                builder.callback = new FlowResponseHandler(t, task, scanMode, 8);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doScanLeAudioBroadcastSource-end");
                return;
            }
            case 15: {
                LorvevelDeviceControlImpl t15 = this.session;
                t15.logger2.d(t15.tag, "doSetDynamicLRGestureStatusFlow-begin");
                // clear() empties the old list object before the field is pointed at a new list
                // below, so anything else holding the old list also sees it empty.
                this.session.gestureList.clear();
                List<LorvevelGestureSettings> list2 = (List) task.params.get("KEY_DYNAMIC_LR_GESTURE_LIST");
                // convertGestureSettings is called once for this log line and again for the stored
                // list on the line after next.
                this.session.logger2.d(this.session.tag, "variable = From API: gesture info: " + this.session.formatGestureList(this.session.convertGestureSettings(list2)));
                this.session.logger2.d(this.session.tag, "variable = Got Before: gesture info: " + this.session.formatGestureList(this.session.deviceList));
                // gestureList starts out as only the converted API gestures. Device gestures are
                // appended to it further down.
                this.session.gestureList = this.session.convertGestureSettings(list2);
                // The partner check comes after gestureList has been replaced, so a cancelled call
                // still leaves the session holding the API list.
                if (!this.session.flowManager.partnerExisting) {
                    this.session.logger2.d(this.session.tag, "error = SetDynamicLRGestureStatus to partner; but partner does not exist.");
                    String message = "SetDynamicLRGestureStatus to partner; but partner does not exist.";
                    this.session.sendResult(task, LorvevelStatusCode.STATUS_CANCEL, "CANCEL: ".concat(message));
                } else {
                    // Keep device gestures that the API list does not override
                    for (int i = 0; i < this.session.deviceList.size(); i++) {
                        boolean detected = false;
                        for (int j = 0; j < list2.size(); j++) {
                            // Gestures are matched by gestureId alone. Example: API ids {1, 2} and
                            // device ids {2, 3} give gestureList = API 1, API 2, then device 3.
                            // Device 2 is dropped because the API list already sets it. A device
                            // id missing from the API and listed twice in deviceList is appended
                            // twice.
                            if (list2.get(j).getGestureId() != ((GestureInfo) this.session.deviceList.get(i)).gestureId) {
                                detected = false;
                            } else {
                                detected = true;
                                break;
                            }
                        }
                        if (!detected) {
                            // Appended after the API entries, so the API gestures always come
                            // first in the combined list.
                            this.session.gestureList.add((GestureInfo) this.session.deviceList.get(i));
                        }
                    }
                    this.session.logger2.d(this.session.tag, "variable = To set after Combined: gesture info: " + this.session.formatGestureList(this.session.gestureList));

                    // Each stage runs partner first, then agent: both clear flags, then both set
                    // flags, then the reloads. The four writes and four reloads all share this
                    // task.
                    this.session.writeNvKeyClearFlag(task, FotaRole.PARTNER);
                    this.session.writeNvKeyClearFlag(task, FotaRole.AGENT);
                    this.session.writeNvKeySetFlag(task, FotaRole.PARTNER);
                    this.session.writeNvKeySetFlag(task, FotaRole.AGENT);
                    // These are the same two NV key ids that flow 16 reads, in the same order.
                    // Only the last reload, agent on the second id, passes true.
                    this.session.reloadNvkey(task, (short) -3345, FotaRole.PARTNER, false);
                    this.session.reloadNvkey(task, (short) -3345, FotaRole.AGENT, false);
                    this.session.reloadNvkey(task, (short) -3370, FotaRole.PARTNER, false);
                    this.session.reloadNvkey(task, (short) -3370, FotaRole.AGENT, true);
                    this.session.logger2.d(this.session.tag, "doSetDynamicLRGestureStatusFlow-end");
                }
                return;
            }
            case 16: {
                LorvevelDeviceControlImpl t26 = this.session;
                t26.logger2.d(t26.tag, "doGetDynamicLRGestureStatusFlow-begin");
                // Cleared before the two reads are queued. Flow 15 merges its API list against
                // whatever deviceList holds when it runs.
                this.session.deviceList.clear();
                CommandBuilder2 left = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "READ_NVKEY_RESP_NVID");
                left.putShort("nvkey_id", (short) -3345);
                // Each read requests up to 1000 bytes from its NV key. The two reads use separate
                // handler selectors, 16 and 18.
                left.putShort("length_of_read_bytes", (short) 1000);
                left.callback = new ResponseHandler(16, t, task);
                this.session.commandSenderC.enqueueSetStage(left);
                CommandBuilder2 right = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "READ_NVKEY_RESP_NVID");
                right.putShort("nvkey_id", (short) -3370);
                right.putShort("length_of_read_bytes", (short) 1000);
                right.callback = new ResponseHandler(18, t, task);
                this.session.commandSenderC.enqueueSetStage(right);
                this.session.logger2.d(this.session.tag, "doGetDynamicLRGestureStatusFlow-end");
                return;
            }
            case 17: {
                LorvevelDeviceControlImpl t16 = this.session;
                t16.logger2.d(t16.tag, "function = doSetDlHearingCompensationDrcLevelSettingFlow-begin");
                LorvevelDlhcDrcLevelSetting level = (LorvevelDlhcDrcLevelSetting) task.params.get("KEY_DL_COMPENSATION_DRC_LEVEL_SETTING");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "SET_DL_HEARING_COMPENSATION");
                builder.putShort("config_type", (short) DlhcLevel.DLHC_DRC_LEVEL.getValue());
                // Same layout as flow 0: the left index byte, then the right, each keeping only
                // its low 8 bits.
                builder.params.put("data", HexUtils2.toLowerHex(new byte[]{(byte) level.getLeftIndex(), (byte) level.getRightIndex()}));
                builder.callback = new nvkey.CommandCallback2() {
                    @Override
                    public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                        // The reply completes the flow with the value that was sent.
                        try {
                            // Completes the task with the setting object passed in, as flow 0
                            // does.
                            t.completeFlow(task, (byte) 0, level);
                        } catch (Exception e) {
                            t.logger2.e(e);
                            t.failWithMessage(task, String.valueOf(e.getMessage()));
                        }
                    }
                };
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "function = doSetDlHearingCompensationDrcLevelSettingFlow-end");
                return;
            }
            case 18: {
                LorvevelDeviceControlImpl t17 = this.session;
                t17.logger2.d(t17.tag, "doGetSoundEventDetectionStatusFlow-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "SOUND_EVENT_DETECTION_STATUS");
                builder.putByte((byte) 0, "type");
                // Action 3 with type 0, on the same command that flow 27 sends with a
                // caller-supplied action.
                builder.putByte((byte) 3, "action");
                builder.callback = new ResponseHandler(10, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doGetSoundEventDetectionStatusFlow-end");
                return;
            }
            case 19: {
                LorvevelDeviceControlImpl t18 = this.session;
                t18.logger2.d(t18.tag, "doSetAncPtInEarDetectionFlow-begin");
                int Id = (Integer) task.params.get("KEY_ANC_PT_IN_EAR_DETECTION_ON_OFF");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "SET_ANC_PT_IN_EAR_DETECTION");
                // The on/off value is narrowed to a byte. The handler gets the full int with
                // selector 4.
                builder.putByte((byte) Id, "onoff");
                builder.callback = new FlowResponseHandler(t, task, Id, 4);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetAncPtInEarDetectionFlow-end");
                return;
            }
            case 20: {
                LorvevelDeviceControlImpl t19 = this.session;
                t19.logger2.d(t19.tag, "doSetConversationDenoisingPtGainLevelFlow-begin");
                int gain = (Integer) task.params.get("KEY_CONVERSATION_DENOISING_PT_GAIN");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "DSP_REALTIME_AMBIENT_CTRL");
                // Flows 20 and 26 build this same command with identical ambient_event,
                // ambient_type, scenario_submode and param1. They differ only in scenario_event (9
                // here, 8 there), param2 (0 here, 15 there), the params key that value comes from,
                // and the handler selector.
                builder.putInt(16, "ambient_event");
                builder.putByte((byte) 3, "ambient_type");
                builder.putByte((byte) 0, "scenario_submode");
                builder.putByte((byte) 9, "scenario_event");
                // The gain goes in through putInt, so this flow does not narrow it.
                builder.putInt(gain, "value");
                builder.putShort("param1", (short) 0);
                builder.putByte((byte) 0, "param2");
                builder.callback = new FlowResponseHandler(t, task, gain, 9);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetConversationDenoisingPtGainLevelFlow-end");
                return;
            }
            // A case's position in the switch has no effect on which one runs, so 28 is matched by
            // value like the rest.
            case 28: {
                LorvevelDeviceControlImpl t20 = this.session;
                t20.logger2.d(t20.tag, "doGetGroupChatListInfo-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_CAPABILITY");
                builder.putByte((byte) 1, "need_group_list");
                builder.callback = new ResponseHandler(15, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doGetGroupChatListInfo-end");
                return;
            }
            case 22: {
                LorvevelDeviceControlImpl t21 = this.session;
                t21.logger2.d(t21.tag, "doSetGroupChatInfoActiveSwitch-begin");
                int active1 = (Integer) task.params.get("KEY_GROUP_CHAT_SET_INFO_ACTIVE_SWITCH_GROUP_INDEX");
                int onoff = (Integer) task.params.get("KEY_GROUP_CHAT_SET_INFO_ACTIVE_SWITCH_ON_OFF");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_SET_ACTIVE");
                builder.putByte((byte) active1, "group_index");
                builder.putByte((byte) onoff, "active");
                // Both inputs go into the command, but only the group index is passed to the
                // handler, with selector 5. The on/off value stays in the command alone.
                builder.callback = new FlowResponseHandler(t, task, active1, 5);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetGroupChatInfoActiveSwitch-end");
                return;
            }
            case 23: {
                LorvevelDeviceControlImpl t22 = this.session;
                t22.logger2.d(t22.tag, "doCheckGroupChatCapability-begin");
                MmiManager manager = this.session.commandSenderC;
                // The 500 ms response timeout is set on the shared sender object, not on this
                // builder. It therefore applies to whatever that sender handles from here on, not
                // just this command.
                manager.rspTimeoutMs = 500;
                // The default branch sends the same command without changing the timeout, and uses
                // handler selector 5 instead of 2.
                CommandBuilder2 builder = new CommandBuilder2(manager, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_GET_SWITCH");
                builder.callback = new ResponseHandler(2, t, task);
                manager.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doCheckGroupChatCapability-end");
                return;
            }
            case 24: {
                LorvevelDeviceControlImpl t23 = this.session;
                t23.logger2.d(t23.tag, "doSetGroupChatSwitchFlow-begin");
                int switchOnoff = (Integer) task.params.get("KEY_GROUP_CHAT_SET_SWITCH");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_SET_SWITCH");
                // Narrowed to a byte for "enable". The handler gets the full int with selector 11.
                builder.putByte((byte) switchOnoff, "enable");
                builder.callback = new FlowResponseHandler(t, task, switchOnoff, 11);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetGroupChatSwitchFlow-end");
                return;
            }
            case 25: {
                LorvevelDeviceControlImpl t24 = this.session;
                t24.logger2.d(t24.tag, "doDeleteGroupChatInfo-begin");
                int index1 = (Integer) task.params.get("KEY_GROUP_CHAT_DELETE_INFO_GROUP_INDEX");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_DELETE_GROUP");
                // The group index is narrowed to a byte in the command. The handler gets the full
                // int with selector 1.
                builder.putByte((byte) index1, "group_index");
                builder.callback = new FlowResponseHandler(t, task, index1, 1);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doDeleteGroupChatInfo-end");
                return;
            }
            case 26: {
                LorvevelDeviceControlImpl t25 = this.session;
                t25.logger2.d(t25.tag, "doSetConversationDenoisingNrOffsetFlow-begin");
                int offset = (Integer) task.params.get("KEY_CONVERSATION_DENOISING_NR_OFFSET");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "DSP_REALTIME_AMBIENT_CTRL");
                builder.putInt(16, "ambient_event");
                builder.putByte((byte) 3, "ambient_type");
                builder.putByte((byte) 0, "scenario_submode");
                builder.putByte((byte) 8, "scenario_event");
                // The offset goes in through putInt, so this flow does not narrow it. The handler
                // gets it with selector 2.
                builder.putInt(offset, "value");
                builder.putShort("param1", (short) 0);
                builder.putByte((byte) 15, "param2");
                builder.callback = new FlowResponseHandler(t, task, offset, 2);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetConversationDenoisingNrOffsetFlow-end");
                return;
            }
            case 27: {
                LorvevelDeviceControlImpl t27 = this.session;
                t27.logger2.d(t27.tag, "doSetSoundEventDetectionStatusFlow-begin");
                int action = (Integer) task.params.get("KEY_SOUND_EVENT_DETECTION_STATUS");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "SOUND_EVENT_DETECTION_STATUS");
                builder.putByte((byte) 0, "type");
                // The caller's action is narrowed to a byte. Type stays 0, matching the query in
                // flow 18.
                builder.putByte((byte) action, "action");
                builder.callback = new FlowResponseHandler(t, task, action, 3);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doSetSoundEventDetectionStatusFlow-end");
                return;
            }
            default: {
                LorvevelDeviceControlImpl t28 = this.session;
                // Reached by every flowType that has no case of its own, not only by a single
                // value.
                t28.logger2.d(t28.tag, "doGetGroupChatSwitchFlow-begin");
                CommandBuilder2 builder = new CommandBuilder2(this.session.commandSenderC, this.session.deviceSession.linker.getContext(), "GROUP_CHAT_GET_SWITCH");
                builder.callback = new ResponseHandler(5, t, task);
                this.session.commandSenderC.enqueueSetStage(builder);
                this.session.logger2.d(this.session.tag, "doGetGroupChatSwitchFlow-end");
                return;
            }
        }
    }

    @Override
    public void onResult(LorvevelStatusCode status, LorvevelBaseMsg result) {
        LorvevelLogger logger = this.session.logger2;
        String str = this.session.tag;
        // A new Gson instance serializes the whole result to JSON for each call, and only for this
        // debug log.
        logger.d(str, LogBuilder.build(logger, str, "function = performChangedResult", "result = ").append(new Gson().toJson(result)).toString());
        performChangedResult(status, result);
    }

    private void performChangedResult(LorvevelStatusCode status1, LorvevelBaseMsg result) {
        LorvevelSdkManager flowManager = session.flowManager;
        ReentrantLock flowLock = flowManager.flowLock;
        try {
            // First tries the lock without waiting. If it is busy, the code waits up to 3000 ms.
            // If the lock is still not acquired, the result is dropped and nothing is logged, but
            // runNextFlow below still runs.
            boolean locked = flowLock.tryLock();
            if (locked || flowLock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                // The running flow is read while the lock is held. When it is null, no update
                // thread is started.
                FotaRequest runningFlow = flowManager.runningFlow;
                if (runningFlow != null) {
                    // The update runs on a new thread, so the lock is released once the thread has
                    // started, not when the update finishes. Status, result, session and flow are
                    // passed along with selector 2.
                    new Thread(new StatusUpdateTask(session, status1, result, runningFlow, 2)).start();
                }
            }
        } catch (Exception e) {
            // An InterruptedException from the timed wait also lands here and is only logged.
            session.logger2.e(e);
        } finally {
            // Unlocks only when this thread actually took the lock, since unlocking a
            // ReentrantLock the thread does not hold throws IllegalMonitorStateException.
            if (flowLock.isHeldByCurrentThread()) {
                flowLock.unlock();
            }
        }
        // Called after the lock is released and whether or not the result was passed on. The queue
        // therefore advances even when locking timed out or failed, and possibly before the update
        // thread has finished.
        flowManager.runNextFlow();
    }

}
