/*
 * Translates between a per-target table of action codes and a hex-encoded byte stream of (target,
 * address, value) records. loadTable parses hex log text into the shared records list, recognises
 * which address patterns exist for each of five targets, and turns the rebuilt codeMap into
 * GestureInfo entries. buildOp goes the other way for one entry, and encodeForward and
 * encodeReverse concatenate its output for entries of one gesture-id parity. The static flags
 * inverted and flipped pick that parity and also drive typeIndex, while wrapped carries state from
 * buildOp into encodeForward. All state is static and shared across calls.
 */
package codec;

import util.hex.HexUtils2;
import app.util4.Utils;
import gesture.GestureInfo;
import store.GestureStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class DebugLogKeys {

    /**
     * Replaced as a whole by loadTable and scanned by hasEntry; each element holds a target id, an
     * address and a value decoded from one 8-byte record.
     */
    public static ArrayList<GestureStore> records = new ArrayList<GestureStore>();
    /**
     * Maps a target id to an action code; loadTable clears and refills it so that each of the five
     * target ids gets a key, with 209 where no action was recognised.
     */
    public static HashMap<Byte, Integer> codeMap = new HashMap<Byte, Integer>();
    /**
     * Together with flipped, picks the parity: when exactly one of the two is true, typeIndex
     * returns even indexes and encodeForward writes even gesture ids; when they are equal, odd
     * ones.
     */
    public static boolean inverted = false;
    public static boolean flipped = false;
    /**
     * Set by buildOp for action codes 162, 163 and 164 and read by encodeForward, which clears it
     * before encoding; encodeReverse neither clears nor reads it.
     */
    public static boolean wrapped = false;

    /**
     * Linear scan matching both target id and address; returns false when records is null or
     * empty, and any number of matching records counts as one.
     */
    public static boolean hasEntry(byte targetId, short targetAddr) {
        if (DebugLogKeys.records == null || DebugLogKeys.records.size() == 0) {
            return false;
        }
        boolean found = false;
        for (int i = 0; i < DebugLogKeys.records.size(); i++) {
            if (DebugLogKeys.records.get(i).targetId == targetId && DebugLogKeys.records.get(i).address == targetAddr) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns one entry per target in the fixed order first to fifth, each with the
     * parity-dependent index from typeIndex and action 209.
     */
    public static ArrayList<GestureInfo> defaultEntries() {
        ArrayList<GestureInfo> entries = new ArrayList<GestureInfo>();
        byte[] defaultIds = {
            GestureStore.firstTarget,
            GestureStore.secondTarget,
            GestureStore.thirdTarget,
            GestureStore.fourthTarget,
            GestureStore.fifthTarget
        };
        for (int i = 0; i < defaultIds.length; i++) {
            // buildOp has no case for 209, so encoding these entries writes no records and the
            // encoders fall back to their zero-target record.
            GestureInfo info = new GestureInfo(DebugLogKeys.typeIndex(defaultIds[i]), 209);
            entries.add(info);
        }
        return entries;
    }

    /**
     * Concatenates the buildOp hex of each entry whose gesture id has the parity typeIndex
     * currently assigns, then converts the whole string to bytes. Example: with inverted and
     * flipped both false only odd ids are written, so an entry with gesture id 3 and action 1
     * yields the record for secondTarget at address 10, while an entry with id 4 is skipped.
     */
    public static byte[] encodeForward(ArrayList<GestureInfo> entries) {
        // Cleared first because buildOp only ever sets it; a flag left by an earlier call to
        // either encoder would otherwise add the two extra records.
        DebugLogKeys.wrapped = false;
        String payload = "";
        for (int i = 0; i < entries.size(); i++) {
            GestureInfo info = entries.get(i);
            // Only entries of one side (odd or even index) are written, depending on the flags
            boolean writeEntry = false;
            // The four branches reduce to: write even ids when inverted differs from flipped, odd
            // ids when they are equal.
            if (DebugLogKeys.inverted) {
                if (!DebugLogKeys.flipped && info.gestureId % 2 == 0) {
                    writeEntry = true;
                } else if (DebugLogKeys.flipped && info.gestureId % 2 == 1) {
                    writeEntry = true;
                }
            } else if (DebugLogKeys.flipped && info.gestureId % 2 == 0) {
                writeEntry = true;
            } else if (!DebugLogKeys.flipped && info.gestureId % 2 == 1) {
                writeEntry = true;
            }
            if (writeEntry) {
                // Each written entry adds its buildOp result to the end of the string; entries
                // that buildOp does not recognise add nothing.
                payload = new StringBuilder(payload).append(DebugLogKeys.buildOp(info.gestureId, info.actionId)).toString();
            }
        }
        // Any written entry with action 162, 163 or 164 causes two more records, wrapTarget at
        // address 256 and then target 0 at address 257, to be combined with the payload after all
        // entry records.
        if (DebugLogKeys.wrapped) {
            payload = Utils.appendPacketHeader(
                new GestureStore(GestureStore.wrapTarget, (short) 256),
                new StringBuilder(payload)
            );
            payload = Utils.appendPacketHeader(
                new GestureStore((byte) 0, (short) 257),
                new StringBuilder(payload)
            );
        }
        // Reached when no entry had the selected parity or every selected action produced nothing,
        // for example all actions 209; a record with target, address and value all zero is encoded
        // instead.
        if ("".equals(payload)) {
            GestureStore pad = new GestureStore();
            pad.targetId = 0;
            pad.address = 0;
            pad.value = 0;
            payload = Utils.appendPacketHeader(pad, new StringBuilder(payload));
        }
        return HexUtils2.hexToBytes(payload);
    }

    /**
     * Same concatenation as encodeForward over the other parity, without any wrapped handling.
     * With the flags unchanged since loadTable, whose entries all carry the forward parity, none
     * of them is written and only the zero-target record comes back.
     */
    public static byte[] encodeReverse(ArrayList<GestureInfo> entries) {
        String payload = "";
        for (int i = 0; i < entries.size(); i++) {
            GestureInfo info = entries.get(i);
            // Selects the opposite side of encodeForward
            boolean writeEntry = false;
            // Writes even ids when inverted equals flipped, odd ids when they differ.
            if (DebugLogKeys.inverted) {
                if (DebugLogKeys.flipped && info.gestureId % 2 == 0) {
                    writeEntry = true;
                } else if (!DebugLogKeys.flipped && info.gestureId % 2 == 1) {
                    writeEntry = true;
                }
            } else if (!DebugLogKeys.flipped && info.gestureId % 2 == 0) {
                writeEntry = true;
            } else if (DebugLogKeys.flipped && info.gestureId % 2 == 1) {
                writeEntry = true;
            }
            if (writeEntry) {
                payload = new StringBuilder(payload).append(DebugLogKeys.buildOp(info.gestureId, info.actionId)).toString();
            }
        }
        // An empty result again falls back to a record with target 0 and address 0.
        if ("".equals(payload)) {
            GestureStore pad = new GestureStore((byte) 0, (short) 0);
            payload = Utils.appendPacketHeader(pad, new StringBuilder(payload));
        }
        return HexUtils2.hexToBytes(payload);
    }

    /**
     * Turns one gesture id and action code into hex: the id picks the target (1–2 first, 3–4
     * second, 5–6 third, 7–8 fourth, 9–10 fifth) and the action picks one or more (target,
     * address) records chained through appendPacketHeader. Action codes without a case, such as 4,
     * 9 or 209, return an empty string.
     */
    public static String buildOp(int gestureId, int actionId) {
        String dispatch = "";
        // Stays -1 when gestureId is outside 1 to 10; actions that build a record from target then
        // encode it with -1.
        byte target = -1;

        switch (gestureId) {
            case 1:
            case 2:
                target = GestureStore.firstTarget;
                break;
            case 3:
            case 4:
                target = GestureStore.secondTarget;
                break;
            case 5:
            case 6:
                target = GestureStore.thirdTarget;
                break;
            case 7:
            case 8:
                target = GestureStore.fourthTarget;
                break;
            case 9:
            case 10:
                target = GestureStore.fifthTarget;
                break;
        }

        switch (actionId) {
            case 0: {
                GestureStore gs = new GestureStore(target, (short) 0);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 1: {
                GestureStore gs = new GestureStore(target, (short) 10);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 2: {
                GestureStore gs = new GestureStore(target, (short) 11);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 3: {
                GestureStore gs = new GestureStore(target, (short) 145);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 5: {
                GestureStore gs = new GestureStore(target, (short) 144);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 6: {
                GestureStore gs = new GestureStore(target, (short) 90);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 7: {
                GestureStore gs = new GestureStore(target, (short) 91);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            // Two records for the same target; the second call receives the first call's output as
            // its builder, so both end up in one string. loadTable maps this back to 8 only when
            // both addresses are present.
            case 8: {
                GestureStore gsA = new GestureStore(target, (short) 83);
                dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                GestureStore gsB = new GestureStore(target, (short) 85);
                dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                break;
            }
            case 10: {
                GestureStore gs = new GestureStore(target, (short) 146);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 160: {
                GestureStore gs = new GestureStore(target, (short) 32);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            // Only the third and fifth targets have a sequence for this action, three records for
            // the third and two for the fifth; any other target leaves the result empty. Actions
            // 165 to 170 follow the same rule.
            case 161: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdPrefixTarget, (short) 33);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.thirdTarget, (short) 34);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 24);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthPairTarget, (short) 33);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthTarget, (short) 34);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            // Codes 162 to 164 set wrapped so that encodeForward adds its two extra records;
            // loadTable recognises 162 only on fourthTarget and 163 only on secondTarget.
            case 162: {
                GestureStore gs = new GestureStore(target, (short) 260);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                DebugLogKeys.wrapped = true;
                break;
            }
            case 163: {
                GestureStore gs = new GestureStore(target, (short) 258);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                DebugLogKeys.wrapped = true;
                break;
            }
            // The third target's sequence uses thirdAltTarget and thirdSuffixTarget in place of
            // thirdTarget; every other target, including -1, gets a single record at address 259.
            case 164: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdAltTarget, (short) 259);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.thirdSuffixTarget, (short) 0);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                } else {
                    GestureStore gsA = new GestureStore(target, (short) 259);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                }
                DebugLogKeys.wrapped = true;
                break;
            }
            case 165: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdPrefixTarget, (short) 261);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.thirdTarget, (short) 262);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 24);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthPairTarget, (short) 261);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthTarget, (short) 262);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 166: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdAltTarget, (short) 282);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    // This record uses target id 0, which loadTable also looks for when
                    // recognising action 166 on the third target.
                    GestureStore gsB = new GestureStore((byte) 0, (short) 283);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 0);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthTarget, (short) 282);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthPairTarget, (short) 283);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 167: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdPrefixTarget, (short) 288);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.thirdTarget, (short) 289);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 24);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthPairTarget, (short) 288);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthTarget, (short) 289);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 168: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdAltTarget, (short) 291);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore((byte) 0, (short) 292);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 0);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthTarget, (short) 291);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthPairTarget, (short) 292);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 169: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdPrefixTarget, (short) 271);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.thirdTarget, (short) 272);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                    GestureStore gsC = new GestureStore(GestureStore.thirdSuffixTarget, (short) 24);
                    dispatch = Utils.appendPacketHeader(gsC, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthPairTarget, (short) 271);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthTarget, (short) 272);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 170: {
                if (target == GestureStore.thirdTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.thirdAltTarget, (short) 277);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore((byte) 0, (short) 278);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                } else if (target == GestureStore.fifthTarget) {
                    GestureStore gsA = new GestureStore(GestureStore.fifthTarget, (short) 277);
                    dispatch = Utils.appendPacketHeader(gsA, new StringBuilder(""));
                    GestureStore gsB = new GestureStore(GestureStore.fifthPairTarget, (short) 278);
                    dispatch = Utils.appendPacketHeader(gsB, new StringBuilder(dispatch));
                }
                break;
            }
            case 208: {
                GestureStore gs = new GestureStore(target, (short) 275);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 210: {
                GestureStore gs = new GestureStore(target, (short) 304);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
            case 211: {
                GestureStore gs = new GestureStore(target, (short) 305);
                dispatch = Utils.appendPacketHeader(gs, new StringBuilder(""));
                break;
            }
        }
        // Empty when the action has no case, or has a case only for the third and fifth targets
        // and target is neither.
        return dispatch;
    }

    /**
     * evenEnabled is inverted XOR flipped. Example: inverted true and flipped false gives even, so
     * firstTarget maps to 2 and fifthTarget to 10; both false gives 1 and 9. thirdAltTarget shares
     * thirdTarget's pair, and any other id returns -1.
     */
    public static int typeIndex(byte targetId) {
        int index = -1;
        boolean evenEnabled;
        if (DebugLogKeys.inverted) {
            evenEnabled = !DebugLogKeys.flipped;
        } else {
            evenEnabled = DebugLogKeys.flipped;
        }
        if (targetId == GestureStore.firstTarget) {
            index = evenEnabled ? 2 : 1;
        } else if (targetId == GestureStore.secondTarget) {
            index = evenEnabled ? 4 : 3;
        } else if (targetId == GestureStore.thirdAltTarget || targetId == GestureStore.thirdTarget) {
            index = evenEnabled ? 6 : 5;
        } else if (targetId == GestureStore.fourthTarget) {
            index = evenEnabled ? 8 : 7;
        } else if (targetId == GestureStore.fifthTarget) {
            index = evenEnabled ? 10 : 9;
        }
        return index;
    }

    /**
     * Parses hex log text into records, replaces the shared list, rebuilds codeMap by recognising
     * address patterns per target, and returns one entry per map key with its typeIndex index and
     * code. A null logText throws NullPointerException at the first call on it.
     */
    public static ArrayList<GestureInfo> loadTable(String logText) {
        ArrayList<GestureInfo> entries = new ArrayList<GestureInfo>();
        byte[] targetIds = {
            GestureStore.firstTarget,
            GestureStore.secondTarget,
            GestureStore.thirdTarget,
            GestureStore.fourthTarget,
            GestureStore.fifthTarget
        };
        String normalized = logText.toUpperCase();
        ArrayList<GestureStore> parsed = new ArrayList<GestureStore>();
        // Each record is 16 hex characters (8 bytes)
        int count = normalized.length() / 16;
        // Integer division drops a trailing partial record: 40 characters give two records and the
        // last 8 characters are ignored.
        for (int i = 0; i < count; i++) {
            String line = normalized.substring(i * 16, (i + 1) * 16);
            GestureStore record = new GestureStore();
            byte[] data = HexUtils2.hexToBytes(line);
            record.targetId = data[0];
            // recordFlag is static on GestureStore, so each record overwrites it and only the last
            // record's byte 1 remains after the loop.
            GestureStore.recordFlag = data[1];
            // The address comes from bytes 3 and 2, passed to bytesToShort in that order; bytes 4
            // to 7 go to bytesToIntLE as the value.
            record.address = HexUtils2.bytesToShort(data[3], data[2]);
            record.value = HexUtils2.bytesToIntLE(new byte[]{
                data[4], data[5], data[6], data[7]
            });
            parsed.add(record);
        }
        // Must be stored before the checks below, because hasEntry reads the static list and not
        // the local one.
        DebugLogKeys.records = parsed;
        if (DebugLogKeys.codeMap == null) {
            DebugLogKeys.codeMap = new HashMap<Byte, Integer>();
        }
        // Cleared so that codes from an earlier log do not carry over; every key put afterwards is
        // one of the five target ids.
        DebugLogKeys.codeMap.clear();
        // Checks run in a fixed order and put overwrites, so the last matching address wins: a
        // target with records at both 0 and 146 ends up with 10.
        for (int i = 0; i < targetIds.length; i++) {
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 0)) {
                DebugLogKeys.codeMap.put(targetIds[i], 0);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 10)) {
                DebugLogKeys.codeMap.put(targetIds[i], 1);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 11)) {
                DebugLogKeys.codeMap.put(targetIds[i], 2);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 145)) {
                DebugLogKeys.codeMap.put(targetIds[i], 3);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 144)) {
                DebugLogKeys.codeMap.put(targetIds[i], 5);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 90)) {
                DebugLogKeys.codeMap.put(targetIds[i], 6);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 91)) {
                DebugLogKeys.codeMap.put(targetIds[i], 7);
            }
            // Action 8 needs both addresses, matching the two records buildOp writes for it.
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 83) && DebugLogKeys.hasEntry(targetIds[i], (short) 85)) {
                DebugLogKeys.codeMap.put(targetIds[i], 8);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 146)) {
                DebugLogKeys.codeMap.put(targetIds[i], 10);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 32)) {
                DebugLogKeys.codeMap.put(targetIds[i], 160);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 275)) {
                DebugLogKeys.codeMap.put(targetIds[i], 208);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 304)) {
                DebugLogKeys.codeMap.put(targetIds[i], 210);
            }
            if (DebugLogKeys.hasEntry(targetIds[i], (short) 305)) {
                DebugLogKeys.codeMap.put(targetIds[i], 211);
            }
        }
        // Multi-record actions are checked after the loop, so they override any single-address
        // code the loop put for the same target. The records only need to exist somewhere in the
        // log, not next to each other or in order.
        if (DebugLogKeys.hasEntry(GestureStore.thirdPrefixTarget, (short) 33)
            && DebugLogKeys.hasEntry(GestureStore.thirdTarget, (short) 34)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 24)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 161);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 33)
            && DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 34)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 161);
        }
        // 162 and 163 are recognised only on one target each, although buildOp can write them for
        // any target.
        if (DebugLogKeys.hasEntry(GestureStore.fourthTarget, (short) 260)) {
            DebugLogKeys.codeMap.put(GestureStore.fourthTarget, 162);
        }
        if (DebugLogKeys.hasEntry(GestureStore.secondTarget, (short) 258)) {
            DebugLogKeys.codeMap.put(GestureStore.secondTarget, 163);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdAltTarget, (short) 259)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 0)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 164);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 259)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 164);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdPrefixTarget, (short) 261)
            && DebugLogKeys.hasEntry(GestureStore.thirdTarget, (short) 262)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 24)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 165);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 261)
            && DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 262)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 165);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdAltTarget, (short) 282)
            && DebugLogKeys.hasEntry((byte) 0, (short) 283)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 0)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 166);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 282)
            && DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 283)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 166);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdPrefixTarget, (short) 288)
            && DebugLogKeys.hasEntry(GestureStore.thirdTarget, (short) 289)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 24)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 167);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 288)
            && DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 289)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 167);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdAltTarget, (short) 291)
            && DebugLogKeys.hasEntry((byte) 0, (short) 292)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 0)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 168);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 291)
            && DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 292)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 168);
        }
        if (DebugLogKeys.hasEntry(GestureStore.thirdPrefixTarget, (short) 271)
            && DebugLogKeys.hasEntry(GestureStore.thirdTarget, (short) 272)
            && DebugLogKeys.hasEntry(GestureStore.thirdSuffixTarget, (short) 24)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 169);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 271)
            && DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 272)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 169);
        }
        // Unlike the three-record third-target patterns, 170 needs no suffix record, matching what
        // buildOp writes for it.
        if (DebugLogKeys.hasEntry(GestureStore.thirdAltTarget, (short) 277)
            && DebugLogKeys.hasEntry((byte) 0, (short) 278)) {
            DebugLogKeys.codeMap.put(GestureStore.thirdTarget, 170);
        }
        if (DebugLogKeys.hasEntry(GestureStore.fifthTarget, (short) 277)
            && DebugLogKeys.hasEntry(GestureStore.fifthPairTarget, (short) 278)) {
            DebugLogKeys.codeMap.put(GestureStore.fifthTarget, 170);
        }

        // Targets without any recognised action fall back to 209
        ArrayList<Byte> missing = new ArrayList<Byte>();
        // Keys are collected first and put afterwards rather than inside the entrySet loop, which
        // would change the map while iterating over it.
        for (int i = 0; i < targetIds.length; i++) {
            boolean mapped = false;
            for (Map.Entry<Byte, Integer> entry : DebugLogKeys.codeMap.entrySet()) {
                if (entry.getKey().byteValue() == targetIds[i]) {
                    mapped = true;
                    break;
                }
            }
            if (!mapped) {
                missing.add(targetIds[i]);
            }
        }
        for (int i = 0; i < missing.size(); i++) {
            DebugLogKeys.codeMap.put(missing.get(i), 209);
        }

        if (DebugLogKeys.codeMap != null && DebugLogKeys.codeMap.size() != 0) {
            // Entries follow HashMap iteration order, not targetIds order, and each index comes
            // from typeIndex under the current flags, so encodeForward with the same flags writes
            // every one of them.
            for (Map.Entry<Byte, Integer> entry : DebugLogKeys.codeMap.entrySet()) {
                GestureInfo info = new GestureInfo(
                    DebugLogKeys.typeIndex(entry.getKey()),
                    entry.getValue().intValue()
                );
                entries.add(info);
            }
        }
        return entries;
    }
}
