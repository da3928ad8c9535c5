// Stand-in for the chip vendor's SDK: its command-building stage (control library; outside code no
// registry serves). Two uses in the tree:
//  - the fixed MMI stages of the 158x-series manager (MmiManager(this, kind) with cmdId/pktType and
//    the relay fields set by the caller): sent and answered like every RaceStage;
//  - the named-field builder of the newer flows (CommandBuilder2(manager, context, "COMMAND_NAME"),
//    put* fields, callback): the vendor's command-definition table (command name -> RACE id and
//    field layout, for requests and answers) is nowhere in this tree. The stand-in keeps the fields
//    in order (hex text, as the callers' params.put(..) does), but cannot encode the command: when
//    such a stage starts it ends as stopped (listeners get onStopped(<command name>)), the callback
//    is not called, and the manager moves on. Plain stand-in; say so when it is run.
package nvkey;

import android.content.Context;

import app.lorvevel.mmi.MmiManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandBuilder2 extends FlowStageTask {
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
        logger.w(name, "no command table in the stand-in for " + commandName + " " + params);
        endAndPollNext(false);
    }

    @Override
    public void handle(int raceId, byte[] packet, int type) {
        super.handle(raceId, packet, type);
        if (succeeded && callback != null) {
            callback.onResponse(this);
        }
    }
}
