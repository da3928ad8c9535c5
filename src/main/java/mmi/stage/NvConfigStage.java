/*
 * Runs one NV key operation chosen by stageType, sent either directly or wrapped for relay. Types
 * 0, 2, 4 and 6 queue a plain packet, while 1, 3, 5 and any value outside 0 to 6 wrap the same
 * packet with wrapCommand. handleResponse pairs them the same way: 0/1 and 2/3 decode a name and
 * pass it to callback.updateDeviceName, 4/5 report the status through notifyReloadNvStatus, and
 * the rest only record it. The reported role follows the relay field rather than stageType, and
 * relay also decides whether onResponse unwraps the reply.
 */
package mmi.stage;

import app.mmi.MmiManager;
import bluetooth.packet.Packet;
import bluetooth.packet.SendState;
import com.lorvevel.liblogger.LorvevelLogger;
import app.util4.Utils;
import role.FotaRole;
import util.hex.HexUtils2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import relay.RelayCommand;

public final class NvConfigStage extends MmiStage {
    /**
     * Written as the first two payload bytes in every type.
     */
    public short keyId;
    /**
     * Set once at construction; it selects both the request built in enqueueCommand and how
     * handleResponse reads the reply.
     */
    public final int stageType;

    public NvConfigStage(MmiManager mmiManager, int i) {
        super(mmiManager);
        stageType = i;
    }

    @Override
    public final void enqueueCommand() {
        byte[] payload;
        switch (this.stageType) {
            case 0:
                // The payload is the two key bytes followed by the two bytes of 0x64 (100), both
                // from HexUtils2.shortToBytes. The packet uses command 0xA00 rather than
                // expectedCommand.
                byte[] keyBytes = HexUtils2.shortToBytes(keyId);
                byte[] sizeBytes = HexUtils2.shortToBytes((short) 0x64);
                payload = new byte[]{keyBytes[0], keyBytes[1], sizeBytes[0], sizeBytes[1]};
                Packet pkt = new Packet((byte) 0x5A, payload, 0xA00);
                this.txQueue.offer(pkt);
                this.pendingCmds.put(this.stageName, pkt);
                return;
            case 1:
                byte[] keyBytes1 = HexUtils2.shortToBytes(keyId);
                byte[] sizeBytes1 = HexUtils2.shortToBytes((short) 0x64);
                payload = new byte[]{keyBytes1[0], keyBytes1[1], sizeBytes1[0], sizeBytes1[1]};
                Packet inner = new Packet((byte) 0x5A, payload, 0xA00);
                // Same request as type 0, wrapped by wrapCommand; the wrapper, not the inner
                // packet, is queued and stored in pendingCmds.
                RelayCommand cmd = wrapCommand(inner);
                this.txQueue.offer(cmd);
                this.pendingCmds.put(this.stageName, cmd);
                return;
            case 2:
                byte[] keyBytes2 = HexUtils2.shortToBytes(keyId);
                byte[] sizeBytes2 = HexUtils2.shortToBytes((short) 0x64);
                payload = new byte[]{keyBytes2[0], keyBytes2[1], sizeBytes2[0], sizeBytes2[1]};
                Packet pkt2 = new Packet((byte) 0x5A, payload, 0xA00);
                this.txQueue.offer(pkt2);
                this.pendingCmds.put(this.stageName, pkt2);
                return;
            case 3:
                byte[] keyBytes3 = HexUtils2.shortToBytes(keyId);
                byte[] sizeBytes3 = HexUtils2.shortToBytes((short) 0x64);
                payload = new byte[]{keyBytes3[0], keyBytes3[1], sizeBytes3[0], sizeBytes3[1]};
                Packet inner2 = new Packet((byte) 0x5A, payload, 0xA00);
                RelayCommand cmd2 = wrapCommand(inner2);
                this.txQueue.offer(cmd2);
                this.pendingCmds.put(this.stageName, cmd2);
                return;
            case 4:
                // Only the two key bytes are sent here, under expectedCommand.
                payload = HexUtils2.shortToBytes(keyId);
                Packet pkt3 = new Packet((byte) 0x5A, payload, expectedCommand);
                this.txQueue.offer(pkt3);
                this.pendingCmds.put(this.stageName, pkt3);
                return;
            case 5:
                payload = HexUtils2.shortToBytes(keyId);
                // The inner packet takes expectedMark, the value isExpectedResp and onResponse
                // compare against in relay mode.
                Packet inner3 = new Packet((byte) 0x5A, payload, expectedMark);
                RelayCommand cmd3 = wrapCommand(inner3);
                this.txQueue.offer(cmd3);
                this.pendingCmds.put(this.stageName, cmd3);
                return;
            case 6:
                payload = HexUtils2.shortToBytes(keyId);
                // Built with a null payload, then given the key bytes through setPayload, under
                // command 0xA03.
                Packet pkt4 = new Packet((byte) 0x5A, null, 0xA03);
                pkt4.setPayload(payload);
                this.txQueue.offer(pkt4);
                this.pendingCmds.put(this.stageName, pkt4);
                return;
            default:
                payload = HexUtils2.shortToBytes(keyId);
                // Same as type 6 but wrapped; this branch also takes any stageType outside 0 to 6.
                Packet inner4 = new Packet((byte) 0x5A, null, 0xA03);
                inner4.setPayload(payload);
                RelayCommand cmd4 = wrapCommand(inner4);
                this.txQueue.offer(cmd4);
                this.pendingCmds.put(this.stageName, cmd4);
                return;
        }
    }

    @Override
    public final void handleResponse(int command, byte[] rspIdBytes, byte mStatusCode, int cmdType) {
        int length;
        Packet pkt;
        String deviceName;
        byte role;
        // Each case returns, so none falls through into the next.
        switch (this.stageType) {
            case 0:
                LorvevelLogger lorvevelLogger = this.logger;
                String str = this.stageName;
                StringBuilder sb = new StringBuilder("GetDefaultDeviceName ");
                lorvevelLogger.d(str, Utils.appendWithBytes(sb, this.relay ? "Relay" : "", " resp packet: ", rspIdBytes, ""));
                // Nothing is updated unless the reply's command is 0xA00 and it holds at least 8
                // bytes; otherwise the send state stays as it was and onResponse sets
                // responseSuccess from the status byte.
                if (command == 0xA00 && rspIdBytes.length >= 8) {
                    pkt = this.pendingCmds.get(this.stageName);
                    // The name length comes from bytes 7 and 6 through bytesToShort; namePayload
                    // clamps it to at least 0 and to the bytes actually present.
                    length = (int) HexUtils2.bytesToShort((byte) rspIdBytes[7], rspIdBytes[6]);
                    logger.d(this.stageName, Utils.appendStringsAndInt(new StringBuilder("GetDefaultDeviceName "), this.relay ? "Relay" : "", " resp length: ", length));
                    deviceName = "";
                    // A zero length reports an empty name without reading past byte 7.
                    if (length != 0) {
                        deviceName = HexUtils2.toPrintableString(namePayload(rspIdBytes, length));
                    }
                    // PARTNER when the stage is in relay mode, AGENT otherwise.
                    role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                    // The true flag marks this as the default name; types 2 and 3 pass false for
                    // the user name.
                    this.callback.updateDeviceName(role, true, deviceName);
                    pkt.sendState = SendState.Success;
                    this.responseSuccess = true;
                    // Setting the field to 0 makes onResponse report success after this returns.
                    this.statusCode = 0x00;
                }
                return;
            // Handled exactly as type 0; with relay set, rspIdBytes is already the inner packet,
            // so the same offsets apply.
            case 1:
                lorvevelLogger = this.logger;
                str = this.stageName;
                sb = new StringBuilder("GetDefaultDeviceName ");
                lorvevelLogger.d(str, Utils.appendWithBytes(sb, this.relay ? "Relay" : "", " resp packet: ", rspIdBytes, ""));
                if (command == 0xA00 && rspIdBytes.length >= 8) {
                    pkt = this.pendingCmds.get(this.stageName);
                    length = (int) HexUtils2.bytesToShort((byte) rspIdBytes[7], rspIdBytes[6]);
                    logger.d(this.stageName, Utils.appendStringsAndInt(new StringBuilder("GetDefaultDeviceName "), this.relay ? "Relay" : "", " resp length: ", length));
                    deviceName = "";
                    if (length != 0) {
                        deviceName = HexUtils2.toPrintableString(namePayload(rspIdBytes, length));
                    }
                    role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                    this.callback.updateDeviceName(role, true, deviceName);
                    pkt.sendState = SendState.Success;
                    this.responseSuccess = true;
                    this.statusCode = 0x00;
                }
                return;
            case 2:
                str = this.stageName;
                sb = new StringBuilder("GetUserDeviceName ");
                String logMsg = Utils.appendWithBytes(sb, this.relay ? "Relay" : "", " resp packet: ", rspIdBytes, "");
                lorvevelLogger = this.logger;
                lorvevelLogger.d(str, logMsg);
                // Same gate as the default-name cases: command 0xA00 and at least 8 bytes.
                if (command == 0xA00 && rspIdBytes.length >= 8) {
                    length = (int) HexUtils2.bytesToShort(rspIdBytes[7], rspIdBytes[6]);
                    lorvevelLogger.d(this.stageName, Utils.appendStringsAndInt(new StringBuilder("GetUserDeviceName "), this.relay ? "Relay" : "", " resp length: ", length));
                    pkt = this.pendingCmds.get(this.stageName);
                    deviceName = "";
                    if (length != 0) {
                        byte[] nameBytes = namePayload(rspIdBytes, length);
                        try {
                            // Decoded as UTF-8 here, while types 0 and 1 use the printable form;
                            // the printable form is also the fallback if decoding throws.
                            deviceName = new String(nameBytes, StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            lorvevelLogger.e(e);
                            deviceName = HexUtils2.toPrintableString(nameBytes);
                        }
                    }
                    role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                    this.callback.updateDeviceName(role, false, deviceName);
                    pkt.sendState = SendState.Success;
                    // responseSuccess is not set here, but statusCode 0 leads onResponse to set it
                    // true afterwards.
                    this.statusCode = 0x00;
                }
                return;
            case 3:
                str = this.stageName;
                sb = new StringBuilder("GetUserDeviceName ");
                logMsg = Utils.appendWithBytes(sb, this.relay ? "Relay" : "", " resp packet: ", rspIdBytes, "");
                lorvevelLogger = this.logger;
                lorvevelLogger.d(str, logMsg);
                if (command == 0xA00 && rspIdBytes.length >= 8) {
                    length = (int) HexUtils2.bytesToShort(rspIdBytes[7], rspIdBytes[6]);
                    lorvevelLogger.d(this.stageName, Utils.appendStringsAndInt(new StringBuilder("GetUserDeviceName "), this.relay ? "Relay" : "", " resp length: ", length));
                    pkt = this.pendingCmds.get(this.stageName);
                    deviceName = "";
                    if (length != 0) {
                        byte[] nameBytes = namePayload(rspIdBytes, length);
                        try {
                            deviceName = new String(nameBytes, StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            lorvevelLogger.e(e);
                            deviceName = HexUtils2.toPrintableString(nameBytes);
                        }
                    }
                    role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                    this.callback.updateDeviceName(role, false, deviceName);
                    pkt.sendState = SendState.Success;
                    this.statusCode = 0x00;
                }
                return;
            case 4:
                LorvevelLogger lorvevelLogger2 = this.logger;
                String str2 = this.stageName;
                StringBuilder sb2 = new StringBuilder("MmiStageReloadNv ");
                lorvevelLogger2.d(str2, Utils.appendStringsAndInt(sb2, this.relay ? "Relay" : "", " resp status: ", mStatusCode));
                pkt = this.pendingCmds.get(this.stageName);
                role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                // The status reaches the callback whether or not it is 0; only the packet's send
                // state and the stage flags depend on it.
                this.callback.notifyReloadNvStatus(role, mStatusCode);
                if (mStatusCode == 0x00) {
                    pkt.sendState = SendState.Success;
                    this.responseSuccess = true;
                    this.statusCode = 0x00;
                } else {
                    // On a nonzero status, statusCode keeps the value onResponse read, so
                    // responseSuccess ends up false.
                    pkt.sendState = SendState.NotSend;
                }
                return;
            // Same as type 4, for the wrapped request.
            case 5:
                LorvevelLogger lorvevelLogger3 = this.logger;
                String str3 = this.stageName;
                StringBuilder sb3 = new StringBuilder("MmiStageReloadNv ");
                lorvevelLogger3.d(str3, Utils.appendStringsAndInt(sb3, this.relay ? "Relay" : "", " resp status: ", mStatusCode));
                pkt = this.pendingCmds.get(this.stageName);
                role = this.relay ? FotaRole.PARTNER.getId() : FotaRole.AGENT.getId();
                this.callback.notifyReloadNvStatus(role, mStatusCode);
                if (mStatusCode == 0x00) {
                    pkt.sendState = SendState.Success;
                    this.responseSuccess = true;
                    this.statusCode = 0x00;
                } else {
                    pkt.sendState = SendState.NotSend;
                }
                return;
            case 6:
                LorvevelLogger lorvevelLogger4 = this.logger;
                String str4 = this.stageName;
                // Type 6 and the default case only log and record the status; no callback is
                // notified.
                lorvevelLogger4.d(str4, "RACE_NVKEY_RECLAIM resp status: " + mStatusCode);
                pkt = this.pendingCmds.get(this.stageName);
                if (mStatusCode == 0x00) {
                    pkt.sendState = SendState.Success;
                    this.statusCode = 0x00;
                } else {
                    pkt.sendState = SendState.NotSend;
                }
                return;
            default:
                LorvevelLogger lorvevelLogger5 = this.logger;
                String str5 = this.stageName;
                lorvevelLogger5.d(str5, "RACE_NVKEY_RECLAIM resp status: " + mStatusCode);
                pkt = this.pendingCmds.get(this.stageName);
                if (mStatusCode == 0x00) {
                    pkt.sendState = SendState.Success;
                    this.statusCode = 0x00;
                } else {
                    pkt.sendState = SendState.NotSend;
                }
                return;
        }
    }

    /**
     * Returns up to length bytes starting at offset 8, limited to what the array holds and never
     * negative. For example, a 12-byte reply with length 10 gives bytes 8 to 11, and a negative
     * length gives an empty array.
     */
    private static byte[] namePayload(byte[] rspIdBytes, int length) {
        // This is negative only for replies shorter than 8 bytes, which every caller rules out
        // first.
        int available = rspIdBytes.length - 8;
        int count = Math.max(0, Math.min(length, available));
        return Arrays.copyOfRange(rspIdBytes, 8, 8 + count);
    }
}
