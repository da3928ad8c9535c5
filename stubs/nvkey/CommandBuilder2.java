// Stand-in for the chip vendor's SDK: its command-building stage (control library; outside code no
// registry serves). Two uses in the tree:
//  - the fixed MMI stages of the 158x-series manager (MmiManager(this, kind) with cmdId/pktType and
//    the relay fields set by the caller): sent and answered like every RaceStage;
//  - the named-field builder of the newer flows (CommandBuilder2(manager, context, "COMMAND_NAME"),
//    put* fields, callback): the vendor's command-definition table (command name -> RACE id and
//    field layout, for requests and answers) is nowhere in this tree. The stand-in keeps the fields
//    in order (hex text, as the callers' params.put(..) does). The LE audio broadcast commands are
//    in its own table (COMMAND_IDS: RACE ids of the stand-in's own, as LorvevelCommonMgr's): such a
//    stage goes out as a RACE command whose payload is its fields in order, and its answer's values
//    after the status fill the answer fields ANSWER_FIELDS names (one byte each). Any other command
//    it cannot encode: when such a stage starts it ends as stopped (listeners get
//    onStopped(<command name>)), the callback is not called, and the manager moves on. Plain
//    stand-in; say so when it is run.
package nvkey;

import android.content.Context;

import app.lorvevel.mmi.MmiManager;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandBuilder2 extends FlowStageTask {
    /** The stand-in's RACE ids of the LE audio broadcast commands (the vendor's are not in the tree). */
    public static final Map<String, Integer> COMMAND_IDS = Map.of(
            "LEAUDIO_SCAN_BROADCAST_SOURCE", 0x22F0, "LEAUDIO_SELECT_BROADCAST_SOURCE", 0x22F1,
            "LEAUDIO_SET_BROADCAST_CODE", 0x22F2, "LEAUDIO_PLAY_BIS_BY_INDEX", 0x22F3,
            "LEAUDIO_STOP_BIS", 0x22F4, "LEAUDIO_GET_BIS_STATE", 0x22F5);
    /** The fields of an answer, in order, one byte each. */
    public static final Map<String, String[]> ANSWER_FIELDS = Map.of("LEAUDIO_GET_BIS_STATE", new String[]{"stateType"});

    public final String commandName;
    public final Context context;
    /** Request fields by name, as lower-case hex text, in insertion order. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Answer fields by name, once an answer has been decoded. */
    public final Map<String, byte[]> replyFields = new LinkedHashMap<>();
    public CommandCallback2 callback;

    public CommandBuilder2(MmiManager manager, int kind) {
        super(manager, kind);
        this.commandName = null;
        this.context = null;
    }

    public CommandBuilder2(MmiManager manager, Context context, String commandName) {
        super(manager, -1);
        this.commandName = commandName;
        this.context = context;
        this.name = commandName;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public void putByte(byte value, String field) {
        params.put(field, hex(new byte[]{value}));
    }

    public void putShort(String field, short value) {
        params.put(field, hex(new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)}));
    }

    public void putInt(int value, String field) {
        params.put(field, hex(new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)}));
    }

    public void putBytes(String field, byte[] value) {
        params.put(field, hex(value == null ? new byte[0] : value));
    }

    /** A decoded answer field as an unsigned little-endian number; 0 when absent. */
    public long getValue(String field) {
        byte[] v = replyFields.get(field);
        long out = 0;
        if (v != null) {
            for (int i = Math.min(v.length, 8) - 1; i >= 0; i--) {
                out = (out << 8) | (v[i] & 0xFF);
            }
        }
        return out;
    }

    /** A decoded answer field as a number (boxed Integer). */
    public Object get(String field) {
        return (int) getValue(field);
    }

    public byte[] getByteArray(String field) {
        byte[] v = replyFields.get(field);
        return v == null ? new byte[0] : v;
    }

    public byte[] getBytes(String field) {
        return getByteArray(field);
    }

    @Override
    public void start() {
        if (commandName == null) {
            super.start();
            return;
        }
        Integer id = COMMAND_IDS.get(commandName);
        if (id == null) {
            logger.w(name, "no command table in the stand-in for " + commandName + " " + params);
            endAndPollNext(false);
            return;
        }
        cmdId = id;
        pktType = 91;
        super.start();
    }

    /** The fields in order, for a command of the table. */
    @Override
    protected byte[] payload() {
        if (commandName == null) {
            return super.payload();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String hex : params.values()) {
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
        }
        return out.toByteArray();
    }

    @Override
    protected void parse(byte[] body) {
        if (commandName == null) {
            super.parse(body);
            return;
        }
        String[] fields = ANSWER_FIELDS.getOrDefault(commandName, new String[0]);
        for (int i = 0; i < fields.length && i < body.length; i++) {
            replyFields.put(fields[i], new byte[]{body[i]});
        }
    }

    @Override
    public void handle(int raceId, byte[] packet, int type) {
        super.handle(raceId, packet, type);
        if (succeeded && callback != null) {
            callback.onResponse(this);
        }
    }
}
