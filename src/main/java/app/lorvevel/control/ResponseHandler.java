/*
 * Parses device responses for the device control object, choosing the parsing by the type fixed at
 * construction. Most types finish the request through completeFlow with byte 0 and either a fixed
 * true or a value read from a named response field, wrapped in an SDK message where needed. Those
 * types send any exception to LogBuilder.reportFailure. Types 0, 12 and 16 instead store what they
 * read on the owner for a later response to use, and report failure through failWithMessage. Type
 * 18 builds a gesture reply and sends it straight to the request's status callback.
 */
package app.lorvevel.control;

import app.dispatch.LogBuilder;
import app.keypacket.CommandTable;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelConversationDenoisingSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting;
import com.lorvevel.sdk.api.message.LorvevelGestureMsg;
import com.lorvevel.sdk.api.message.LorvevelGroupChatVolumeSetting;
import com.lorvevel.sdk.api.message.LorvevelSoundEventInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import gesture.GestureInfo;
import util.hex.HexUtils2;

import java.util.ArrayList;
import java.util.List;

public final class ResponseHandler implements nvkey.CommandCallback2 {
    /**
     * Picks the case in onResponse; any value without its own case falls to the default, which
     * reads stateType.
     */
    public final int type;
    public final LorvevelDeviceControlImpl owner;
    public final FotaRequest request;
    public ResponseHandler(final int type, final LorvevelDeviceControlImpl owner, final FotaRequest request) {
        this.type = type; this.owner = owner; this.request = request;
    }

    @Override
    public final void onResponse(final nvkey.CommandBuilder2 res) {
        switch (type) {
            case 0: {
                final LorvevelDeviceControlImpl self = owner;
                try {
                    // Only the first byte of data is kept. Type 14 later uses prevIndex as its max
                    // count, so this response must be handled before that one for the count to
                    // match. An empty array throws and the request fails.
                    self.prevIndex = res.getByteArray("data")[0];
                } catch (Exception fault) {
                    self.logger2.e(fault);
                    // getMessage may be null for an exception built without a message, so
                    // failWithMessage can receive null.
                    String message = fault.getMessage();
                    self.failWithMessage(request, message);
                }
                break;
            }
            case 1: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    // The raw bytes are handed to LorvevelSoundEventInfo unparsed, so their layout
                    // is up to that class.
                    byte[] payload = res.getByteArray("event_score");
                    LorvevelSoundEventInfo info = new LorvevelSoundEventInfo(payload);
                    self.completeFlow(req, (byte) 0, info);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 2: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                // Sets the owner's command sender response timeout before completing; nothing here
                // restores it, so later commands through that sender keep 2000.
                self.commandSenderC.rspTimeoutMs = 2000;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 3: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 4: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte[] payload = res.getByteArray("dsp_realtime_ambient_ctrl_dynamic_resp");
                    // Only an exact 1 counts as enabled; 0, 2 or any other byte gives false.
                    // Example: {1, 5, 2, 0} yields enabled true and values 5, 2, 0. Fewer than
                    // four bytes throw and are reported as a failure.
                    boolean enabled = payload[0] == 1;
                    byte v1 = payload[1];
                    byte v2 = payload[2];
                    byte v3 = payload[3];
                    LorvevelConversationDenoisingSetting info = new LorvevelConversationDenoisingSetting(enabled, v1, v2, v3);
                    self.completeFlow(req, (byte) 0, info);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 5: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    // The enable value is returned as an int, not turned into a boolean.
                    int flag = (int) res.getValue("enable");
                    self.completeFlow(req, (byte) 0, flag);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 6: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte direction = (byte) res.getValue("direction");
                    byte volume = (byte) res.getValue("volume_level");
                    byte muted = (byte) res.getValue("mute_state");
                    byte maxVol = (byte) res.getValue("max_volume_level");
                    // The constructor takes mute state before volume level, the reverse of the
                    // order read above; max volume is set as a field afterwards.
                    LorvevelGroupChatVolumeSetting info = new LorvevelGroupChatVolumeSetting(direction, muted, volume);
                    info.maxVolLevel = maxVol;
                    // The result has two entries: first the setting stored by a type 12 response,
                    // then the one just read. If no type 12 response came first, the first entry
                    // is whatever groupChatVolume held before.
                    List<LorvevelGroupChatVolumeSetting> list = new ArrayList<>();
                    list.add(self.groupChatVolume);
                    list.add(info);
                    self.completeFlow(req, (byte) 0, list);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 7: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, Boolean.TRUE);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 8: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte[] payload = res.getByteArray("data");
                    // Widening a byte to int keeps its sign, so a raw 0xFF arrives as -1 and any
                    // byte above 127 as a negative level.
                    int level = payload[0];
                    self.completeFlow(req, (byte) 0, level);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 9: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte[] payload = res.getByteArray("data");
                    byte v1 = payload[0];
                    byte v2 = payload[1];
                    // Only the first two bytes are used; extra bytes are ignored and fewer than
                    // two throw.
                    LorvevelDlhcDrcSwitchSetting info = new LorvevelDlhcDrcSwitchSetting(v1, v2);
                    self.completeFlow(req, (byte) 0, info);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 10: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    int flag = (int) res.getValue("enable");
                    self.completeFlow(req, (byte) 0, flag);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 11: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 12: {
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte direction = (byte) res.getValue("direction");
                    byte volume = (byte) res.getValue("volume_level");
                    byte muted = (byte) res.getValue("mute_state");
                    byte maxVol = (byte) res.getValue("max_volume_level");
                    // Stored for a later type 6 response, which puts it first in its result list;
                    // this case completes no flow itself.
                    self.groupChatVolume = new LorvevelGroupChatVolumeSetting(direction, muted, volume);
                    self.groupChatVolume.maxVolLevel = maxVol;
                } catch (Exception fault) {
                    self.logger2.e(fault);
                    String message = fault.getMessage();
                    self.failWithMessage(request, message);
                }
                break;
            }
            case 13: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 14: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte[] payload = res.getByteArray("data");
                    byte v1 = payload[0];
                    byte v2 = payload[1];
                    LorvevelDlhcDrcLevelSetting info = new LorvevelDlhcDrcLevelSetting(v1, v2);
                    // maxCount comes from the byte stored by a type 0 response, not from this
                    // payload.
                    info.setMaxCount(self.prevIndex);
                    self.completeFlow(req, (byte) 0, info);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 15: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 16: {
                final LorvevelDeviceControlImpl self = owner;
                try {
                    byte[] payload = res.getByteArray("payload");
                    // These CommandTable flags are static and shared with type 18, which sets
                    // alternate to true, so both are set right before the list is built.
                    CommandTable.inverted = false;
                    CommandTable.alternate = false;
                    // An empty payload falls back to defaultSteps; otherwise the bytes become a
                    // hex string for loadKeys.
                    List<GestureInfo> entries = (payload.length == 0)
                            ? CommandTable.defaultSteps()
                            : CommandTable.loadKeys(HexUtils2.toHexString(payload));
                    // The entries are appended to the owner's shared deviceList, which the type 18
                    // filter reads.
                    for (GestureInfo entry : entries) self.deviceList.add(entry);
                } catch (Exception fault) {
                    self.logger2.e(fault);
                    String message = fault.getMessage();
                    self.failWithMessage(request, message);
                }
                break;
            }
            case 17: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    self.completeFlow(req, (byte) 0, true);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
            case 18: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                final LorvevelLogger log = self.logger2;
                try {
                    byte[] payload = res.getByteArray("payload");
                    CommandTable.inverted = false;
                    CommandTable.alternate = true;
                    List<GestureInfo> entries = (payload.length == 0)
                            ? CommandTable.defaultSteps()
                            : CommandTable.loadKeys(HexUtils2.toHexString(payload));
                    for (GestureInfo entry : entries) self.deviceList.add(entry);
                    // The requested key comes from the flow manager's running flow, not from this
                    // handler's request; if it is absent, unboxing throws and the catch reports
                    // the failure.
                    int key = (int) self.flowManager.runningFlow.params.get("KEY_DYNAMIC_LR_GESTURE");
                    List<GestureInfo> filtered = new ArrayList<>();
                    boolean matched = false;
                    // Placeholder reply: each branch below either replaces it or fails the request
                    // and returns.
                    LorvevelBaseMsg reply = new LorvevelGestureMsg(null);
                    // 255 returns every stored gesture unfiltered.
                    if (key == 255) {
                        log.d(self.tag, "state = GetDynamicLRGestureInfo: return all gesture info: " + self.formatGestureList(self.deviceList));
                        reply = new LorvevelGestureMsg(self.convertGestureSettings(self.deviceList));

                    } else if (key == 254 || key == 253) {
                        // 254 selects the even gesture ids, 253 the odd ones
                        int parity = key == 254 ? 0 : 1;
                        // Example: ids 1, 2, 3, 4 give 1 and 3 with key 253, and 2 and 4 with key
                        // 254. The copies carry only gestureId and actionId.
                        for (GestureInfo entry : self.deviceList) {
                            final int idf = entry.gestureId;
                            if (idf % 2 == parity) {
                                GestureInfo r = new GestureInfo();
                                r.gestureId = idf;
                                r.actionId = entry.actionId;
                                filtered.add(r);
                            }
                        }
                        if (filtered.size() > 0) {
                            log.d(self.tag, "state = GetDynamicLRGestureInfo: total gesture info: " + self.formatGestureList(self.deviceList));
                            log.d(self.tag, "state = GetDynamicLRGestureInfo: returned gesture info: " + self.formatGestureList(filtered));
                            reply = new LorvevelGestureMsg(self.convertGestureSettings(filtered));
                        } else {
                            log.d(self.tag, "error = " + "It can't get corresponding dynamic LR gesture action id.");
                            self.failWithMessage(req, "It can't get corresponding dynamic LR gesture action id.");
                            return;
                        }

                    } else {
                        // Any other key is an exact gesture id, and only the first match is kept,
                        // so key 2 over ids 2, 5, 2 returns one entry.
                        for (GestureInfo entry : self.deviceList) {
                            if (entry.gestureId == key) {
                                GestureInfo r = new GestureInfo();
                                r.gestureId = entry.gestureId;
                                r.actionId = entry.actionId;
                                filtered.add(r);
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            log.d(self.tag, "state = GetDynamicLRGestureInfo: total gesture info: " + self.formatGestureList(self.deviceList));
                            log.d(self.tag, "state = GetDynamicLRGestureInfo: returned gesture info: " + self.formatGestureList(filtered));
                            reply = new LorvevelGestureMsg(self.convertGestureSettings(filtered));
                        } else {
                            log.d(self.tag, "error = " + "It can't get corresponding gesture action id.");
                            self.failWithMessage(req, "It can't get corresponding gesture action id.");
                            return;
                        }
                    }
                    // Success bypasses completeFlow and goes straight to the status callback; if
                    // none is set, the reply is dropped after a log line.
                    boolean served = false;
                    reply.setMessageId(LorvevelMessageID.DYNAMIC_LR_GESTURE_STATUS);
                    LorvevelStatusCode statusCode = LorvevelStatusCode.STATUS_SUCCESS;
                    if (req.statusCallback != null) {
                        req.statusCallback.onResult(statusCode, reply);
                        served = true;
                    }
                    if (!served)
                        log.i(self.tag, "ResultUpdate is null, it is old architecture flow.");

                } catch (Exception fault) {
                    LogBuilder.reportFailure(log, fault, self, req);
                }
                break;
            }
            default: {
                final FotaRequest req = request;
                final LorvevelDeviceControlImpl self = owner;
                try {
                    // Reached for any type outside 0 to 18; the response's stateType value becomes
                    // the result.
                    int state = (int) res.getValue("stateType");
                    self.completeFlow(req, (byte) 0, state);
                } catch (Exception fault) {
                    LogBuilder.reportFailure(self.logger2, fault, self, req);
                }
                break;
            }
        }
    }
}
