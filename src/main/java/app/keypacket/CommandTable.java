/*
 * Turns loaded command entries into per-group action choices and turns action choices back into
 * hex command payloads. loadKeys parses 16-character hex records into Command2 entries in the
 * shared entries list and sets commandCodes to one action id per group. It returns those choices
 * as GestureInfo items whose ids come from groupIndex. buildPayload and buildAltPayload pass such
 * items through commandFor and convert the joined command text to bytes. The static flags inverted
 * and alternate must keep the same values from loading to building, because groupIndex and the
 * payload filters both read them to pick odd or even gesture ids.
 */
package app.keypacket;

import app.dispatch.SheetViewModel;

import command.Command2;

import util.hex.HexUtils2;

import gesture.GestureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds loaded command entries and builds command payloads.
 */
public abstract class CommandTable {
    /**
     * Command2 records from the last loadKeys call; contains scans this list, and loadKeys
     * replaces the whole list rather than adding to it.
     */
    public static ArrayList entries = new ArrayList();
    /**
     * Maps a group byte, boxed as Byte, to an action id boxed as Integer; loadKeys clears and
     * refills it, and its casts rely on those boxed types.
     */
    public static HashMap commandCodes = new HashMap();
    /**
     * Together with alternate, this decides the side: groupIndex returns even ids when exactly one
     * of the two flags is true, otherwise odd ids.
     */
    public static boolean inverted = false;
    public static boolean alternate = false;
    /**
     * Set by commandFor for actions 162, 163 and 164, and reset at the start of buildPayload so
     * that one call's actions never wrap the next call's payload.
     */
    public static boolean wrapped = false;

    /**
     * Linear search of entries for a record with both the given group and code; returns false when
     * the list is null or empty, and it is called many times by loadKeys after the list has been
     * replaced.
     */
    public static boolean contains(byte group, short code) {
        ArrayList loaded = entries;
        if (loaded != null && loaded.size() != 0) {
            for (int index = 0; index < entries.size(); ++index) {
                if (((Command2) entries.get(index)).group == group && ((Command2) entries.get(index)).code == code) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds one step per group, in the fixed six-group order, each with action 209, which
     * commandFor has no case for, so these steps add no command text to a payload.
     */
    public static ArrayList defaultSteps() {
        ArrayList gestures = new ArrayList();
        byte[] groups = new byte[]{Command2.GROUP_FIRST, Command2.GROUP_SECOND, Command2.GROUP_THIRD,
                Command2.GROUP_FOURTH, Command2.GROUP_FIFTH, Command2.GROUP_SIXTH};

        for (int i = 0; i < 6; ++i) {
            // The index comes from the current flags, so these steps are picked by buildPayload
            // and skipped by buildAltPayload unless the flags change in between.
            gestures.add(new GestureInfo(groupIndex(groups[i]), 209));
        }

        return gestures;
    }

    /**
     * Joins the command text of every gesture on the current side, adds the wrap commands if any
     * chosen action asked for them, and returns the result as bytes; the order of the list is the
     * order of the payload.
     */
    public static byte[] buildPayload(ArrayList gestures) {
        // Must be cleared before the loop, since commandFor only ever sets it to true and never
        // clears it.
        wrapped = false;
        String payload = "";

        for (int i = 0; i < gestures.size(); ++i) {
            GestureInfo gi = (GestureInfo) gestures.get(i);
            // A gesture is kept when its id is even exactly when one of inverted and alternate is
            // true; for example, with inverted false and alternate true, id 4 is kept and id 3 is
            // skipped. A negative odd id gives -1 from %, so it matches neither branch and is
            // never kept.
            if (!inverted) {
                if (alternate && gi.gestureId % 2 == 0 || !alternate && gi.gestureId % 2 == 1) {
                    payload = new StringBuilder(payload).append(commandFor(gi.gestureId, gi.actionId)).toString();
                }
            } else if (!alternate && gi.gestureId % 2 == 0 || alternate && gi.gestureId % 2 == 1) {
                payload = new StringBuilder(payload).append(commandFor(gi.gestureId, gi.actionId)).toString();
            }
        }

        // Some actions require the payload to be followed by two extra commands.
        if (wrapped) {
            // The GROUP_WRAP command with code 256 is placed first and the group 0 command with
            // code 257 is placed after it; each call gets the text built so far and its result
            // replaces it.
            String inner = SheetViewModel.appendCommand(new Command2(Command2.GROUP_WRAP, (short) 256), new StringBuilder(payload));
            payload = SheetViewModel.appendCommand(new Command2((byte) 0, (short) 257), new StringBuilder(inner));
        }

        // The check holds whenever payload is empty, including when every appended command text
        // was empty. A single command with
        // group, code and value all zero is then encoded instead of an empty result.
        if (payload.isEmpty()) {
            Command2 emptyCommand = new Command2();
            emptyCommand.group = 0;
            emptyCommand.code = 0;
            emptyCommand.value = 0;
            payload = SheetViewModel.appendCommand(emptyCommand, new StringBuilder(payload));
        }

        // The text is converted from hex pairs to bytes by HexUtils2.hexToBytes only after every
        // command, wrap and fallback has been joined.
        return HexUtils2.hexToBytes(payload);
    }

    /**
     * Same as buildPayload but keeps the opposite parity, so with unchanged flags it picks the
     * gestures that buildPayload skips; it adds no wrap commands and never resets or reads
     * wrapped.
     */
    public static byte[] buildAltPayload(ArrayList actions) {
        String payload = "";

        for (int i = 0; i < actions.size(); ++i) {
            GestureInfo gi = (GestureInfo) actions.get(i);
            // With inverted false and alternate false, even ids such as 2 are kept here and odd
            // ids such as 1 are skipped, which is the reverse of buildPayload.
            if (!inverted) {
                if (!alternate && gi.gestureId % 2 == 0 || alternate && gi.gestureId % 2 == 1) {
                    payload = new StringBuilder(payload).append(commandFor(gi.gestureId, gi.actionId)).toString();
                }
            } else if (alternate && gi.gestureId % 2 == 0 || !alternate && gi.gestureId % 2 == 1) {
                payload = new StringBuilder(payload).append(commandFor(gi.gestureId, gi.actionId)).toString();
            }
        }

        // An empty result is replaced by the text for a command built with group 0 and code 0
        // through the two-argument constructor, which differs from buildPayload's fallback that
        // sets all three fields one by one.
        return HexUtils2.hexToBytes(payload.isEmpty()
                ? SheetViewModel.appendCommand(new Command2((byte) 0, (short) 0), new StringBuilder(payload))
                : payload);
    }

    /**
     * Turns one gesture and action pair into command text. The gesture id picks the group, and the
     * action id picks one or more codes. Several actions give different command sequences for
     * GROUP_THIRD and GROUP_FIFTH. loadKeys tests the same group and code combinations in reverse
     * to recover the action id.
     */
    public static String commandFor(int gestureId, int actionId) {
        // Gesture ids outside 1 to 12 leave the target at -1, and commands are then still built
        // with group -1.
        byte target = -1;
        switch (gestureId) {
            case 1:
            case 2:
                target = Command2.GROUP_FIRST;
                break;
            case 3:
            case 4:
                target = Command2.GROUP_SECOND;
                break;
            case 5:
            case 6:
                target = Command2.GROUP_THIRD;
                break;
            case 7:
            case 8:
                target = Command2.GROUP_FOURTH;
                break;
            case 9:
            case 10:
                target = Command2.GROUP_FIFTH;
                break;
            case 11:
            case 12:
                target = Command2.GROUP_SIXTH;
                break;
        }

        // Any action id without a case, such as 4, 9 or 209, falls through the switch and returns
        // this empty string.
        String commandPayload = "";
        String first;
        String second;
        switch (actionId) {
            case 0:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 0), new StringBuilder(""));
                break;
            case 1:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 10), new StringBuilder(""));
                break;
            case 2:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 11), new StringBuilder(""));
                break;
            case 3:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 145), new StringBuilder(""));
                break;
            case 5:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 144), new StringBuilder(""));
                break;
            case 6:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 90), new StringBuilder(""));
                break;
            case 7:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 91), new StringBuilder(""));
                break;
            case 8:
                // Action 8 is two commands on the same group, code 83 followed by code 85;
                // loadKeys reports action 8 only when both are present.
                first = SheetViewModel.appendCommand(new Command2(target, (short) 83), new StringBuilder(""));
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 85), new StringBuilder(first));
                break;
            case 10:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 146), new StringBuilder(""));
                break;
            case 160:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 32), new StringBuilder(""));
                break;
            case 161:
                // For action 161, only GROUP_THIRD and GROUP_FIFTH give text; any other target
                // matches neither branch and leaves the empty string.
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_PREFIX, (short) 33), new StringBuilder(""));
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD, (short) 34), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 24), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 33), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 34), new StringBuilder(second));
                }
                break;
            case 162:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 260), new StringBuilder(""));
                // Marks the whole payload for wrapping; this has effect only when the call comes
                // from buildPayload.
                wrapped = true;
                break;
            case 163:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 258), new StringBuilder(""));
                wrapped = true;
                break;
            case 164:
                // Action 164 is the one multi-command case with an else branch: any group other
                // than GROUP_THIRD gets code 259 on its own group, and every group sets wrapped.
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_ALT, (short) 259), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 0), new StringBuilder(first));
                } else {
                    commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 259), new StringBuilder(""));
                }

                wrapped = true;
                break;
            case 165:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_PREFIX, (short) 261), new StringBuilder(""));
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD, (short) 262), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 24), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 261), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 262), new StringBuilder(second));
                }
                break;
            case 166:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_ALT, (short) 282), new StringBuilder(""));
                    // The middle command of this sequence uses group 0 instead of a named group;
                    // loadKeys checks for the same group 0 and code 283 pair.
                    second = SheetViewModel.appendCommand(new Command2((byte) 0, (short) 283), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 0), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 282), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 283), new StringBuilder(second));
                }
                break;
            case 167:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_PREFIX, (short) 288), new StringBuilder(""));
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD, (short) 289), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 24), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 288), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 289), new StringBuilder(second));
                }
                break;
            case 168:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_ALT, (short) 291), new StringBuilder(""));
                    second = SheetViewModel.appendCommand(new Command2((byte) 0, (short) 292), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 0), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 291), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 292), new StringBuilder(second));
                }
                break;
            case 169:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_PREFIX, (short) 271), new StringBuilder(""));
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD, (short) 272), new StringBuilder(first));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_SUFFIX, (short) 24), new StringBuilder(second));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 271), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 272), new StringBuilder(second));
                }
                break;
            case 170:
                if (target == Command2.GROUP_THIRD) {
                    first = SheetViewModel.appendCommand(new Command2(Command2.GROUP_THIRD_ALT, (short) 277), new StringBuilder(""));
                    // Unlike 166 and 168, action 170 on GROUP_THIRD ends after the group 0 command
                    // and has no GROUP_THIRD_SUFFIX command.
                    commandPayload = SheetViewModel.appendCommand(new Command2((byte) 0, (short) 278), new StringBuilder(first));
                } else if (target == Command2.GROUP_FIFTH) {
                    second = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH, (short) 277), new StringBuilder(""));
                    commandPayload = SheetViewModel.appendCommand(new Command2(Command2.GROUP_FIFTH_PAIR, (short) 278), new StringBuilder(second));
                }
                break;
            case 208:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 275), new StringBuilder(""));
                break;
            case 210:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 304), new StringBuilder(""));
                break;
            case 211:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 305), new StringBuilder(""));
                break;
            case 212:
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) 330), new StringBuilder(""));
                break;
            case 240:
                // The last case needs no break; the code is the short literal -4095, and loadKeys
                // searches for the same value.
                commandPayload = SheetViewModel.appendCommand(new Command2(target, (short) -4095), new StringBuilder(""));
        }

        return commandPayload;
    }

    /**
     * Maps a group to its gesture id on the current side: odd ids 1, 3, 5, 7, 9, 11 for the first
     * side, and the next even id for the second side. Unknown groups give -1.
     */
    public static int groupIndex(byte group) {
        // Both flags true or both false gives false; for example, inverted true and alternate
        // false gives true, so GROUP_SECOND maps to 4.
        boolean second = inverted ? !alternate : alternate;
        // GROUP_THIRD_ALT and GROUP_THIRD share ids 5 and 6, so both decode to the same gesture in
        // commandFor, which always maps ids 5 and 6 to GROUP_THIRD.
        return group == Command2.GROUP_FIRST ? (second ? 2 : 1) : (group == Command2.GROUP_SECOND ? (second ? 4 : 3) : (group == Command2.GROUP_THIRD_ALT || group == Command2.GROUP_THIRD ? (second ? 6 : 5) : (group == Command2.GROUP_FOURTH ? (second ? 8 : 7) : (group == Command2.GROUP_FIFTH ? (second ? 10 : 9) : (group == Command2.GROUP_SIXTH ? (second ? 12 : 11) : -1)))));
    }

    /**
     * Parses the hex key text into entries, works out one action id per group, and returns one
     * GestureInfo per map entry. commandCodes is rebuilt from scratch on each call, and missing
     * groups default to 209.
     */
    public static ArrayList loadKeys(String keys) {
        ArrayList gestures = new ArrayList();
        // Uppercasing makes lower-case input read the same way; each record is cut at a fixed
        // 16-character step, so the text must hold no separators.
        String args = keys.toUpperCase();
        ArrayList registered = Command2.registered;
        ArrayList loaded = new ArrayList();

        // Each entry is 8 bytes, written as 16 hex characters.
        int count = args.length() / 16;
        int index = 0;
        while (index < count) {
            // Integer division drops any trailing partial record; for example, 35 characters give
            // a count of 2, the records cover characters 0 to 31, and the last 3 are ignored.
            int start = index * 16;
            index++;
            String record = args.substring(start, index * 16);
            Command2 entry = new Command2();
            byte[] keySequence = HexUtils2.hexToBytes(record);
            entry.group = keySequence[0];
            // Byte 1 is stored in a shared static field rather than in the entry, so after the
            // loop it holds byte 1 of the last record only.
            Command2.lastFlag = keySequence[1];
            // The code is built by passing byte 3 first and byte 2 second, so the two bytes are
            // read in swapped order relative to the record.
            entry.code = HexUtils2.bytesToShort(keySequence[3], keySequence[2]);
            // Bytes 4 to 7 are passed in record order to form the entry's int value.
            entry.value = HexUtils2.bytesToIntLE(new byte[]{keySequence[4], keySequence[5], keySequence[6], keySequence[7]});
            loaded.add(entry);
        }

        // The new list must be assigned before any contains call below, since contains reads
        // entries and not the local list.
        entries = loaded;
        if (commandCodes == null) {
            commandCodes = new HashMap();
        }

        // Clearing drops the previous call's choices; without it, groups absent from this load
        // would keep old action ids instead of falling back to 209.
        commandCodes.clear();
        byte[] groups = new byte[]{Command2.GROUP_FIRST, Command2.GROUP_SECOND, Command2.GROUP_THIRD,
                Command2.GROUP_FOURTH, Command2.GROUP_FIFTH, Command2.GROUP_SIXTH};

        // Each later match overwrites the earlier one for the same group, so the order of these
        // checks sets priority; for example, a group holding codes 0 and 145 ends with action 3.
        for (int g = 0; g < 6; ++g) {
            if (contains(groups[g], (short) 0)) {
                commandCodes.put(groups[g], 0);
            }

            if (contains(groups[g], (short) 10)) {
                commandCodes.put(groups[g], 1);
            }

            if (contains(groups[g], (short) 11)) {
                commandCodes.put(groups[g], 2);
            }

            if (contains(groups[g], (short) 145)) {
                commandCodes.put(groups[g], 3);
            }

            if (contains(groups[g], (short) 144)) {
                commandCodes.put(groups[g], 5);
            }

            if (contains(groups[g], (short) 90)) {
                commandCodes.put(groups[g], 6);
            }

            if (contains(groups[g], (short) 91)) {
                commandCodes.put(groups[g], 7);
            }

            // Both codes must be present; one alone maps to nothing here and leaves any earlier
            // match in place.
            if (contains(groups[g], (short) 83) && contains(groups[g], (short) 85)) {
                commandCodes.put(groups[g], 8);
            }

            if (contains(groups[g], (short) 146)) {
                commandCodes.put(groups[g], 10);
            }

            if (contains(groups[g], (short) 32)) {
                commandCodes.put(groups[g], 160);
            }

            if (contains(groups[g], (short) 275)) {
                commandCodes.put(groups[g], 208);
            }

            if (contains(groups[g], (short) 304)) {
                commandCodes.put(groups[g], 210);
            }

            if (contains(groups[g], (short) 305)) {
                commandCodes.put(groups[g], 211);
            }

            if (contains(groups[g], (short) -4095)) {
                commandCodes.put(groups[g], 240);
            }

            if (contains(groups[g], (short) 330)) {
                commandCodes.put(groups[g], 212);
            }

            if (contains(groups[g], (short) 260)) {
                commandCodes.put(groups[g], 162);
            }

            if (contains(groups[g], (short) 258)) {
                commandCodes.put(groups[g], 163);
            }
        }

        // These combined checks run after the per-group loop, so for GROUP_THIRD and GROUP_FIFTH
        // they override any single-code match; the later ones among them win in turn.
        if (contains(Command2.GROUP_THIRD_PREFIX, (short) 33) && contains(Command2.GROUP_THIRD, (short) 34) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 24)) {
            commandCodes.put(Command2.GROUP_THIRD, 161);
        }

        if (contains(Command2.GROUP_FIFTH_PAIR, (short) 33) && contains(Command2.GROUP_FIFTH, (short) 34)) {
            commandCodes.put(Command2.GROUP_FIFTH, 161);
        }

        // For GROUP_THIRD, action 164 needs both the GROUP_THIRD_ALT code 259 and the suffix code
        // 0, the same pair commandFor builds for that group.
        if (contains(Command2.GROUP_THIRD_ALT, (short) 259) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 0)) {
            commandCodes.put(Command2.GROUP_THIRD, 164);
        }

        // Only GROUP_FIFTH is checked for a lone code 259 here; the other four groups never map to
        // action 164 in this method.
        if (contains(Command2.GROUP_FIFTH, (short) 259)) {
            commandCodes.put(Command2.GROUP_FIFTH, 164);
        }

        if (contains(Command2.GROUP_THIRD_PREFIX, (short) 261) && contains(Command2.GROUP_THIRD, (short) 262) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 24)) {
            commandCodes.put(Command2.GROUP_THIRD, 165);
        }

        if (contains(Command2.GROUP_FIFTH_PAIR, (short) 261) && contains(Command2.GROUP_FIFTH, (short) 262)) {
            commandCodes.put(Command2.GROUP_FIFTH, 165);
        }

        if (contains(Command2.GROUP_THIRD_ALT, (short) 282) && contains((byte) 0, (short) 283) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 0)) {
            commandCodes.put(Command2.GROUP_THIRD, 166);
        }

        if (contains(Command2.GROUP_FIFTH, (short) 282) && contains(Command2.GROUP_FIFTH_PAIR, (short) 283)) {
            commandCodes.put(Command2.GROUP_FIFTH, 166);
        }

        if (contains(Command2.GROUP_THIRD_PREFIX, (short) 288) && contains(Command2.GROUP_THIRD, (short) 289) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 24)) {
            commandCodes.put(Command2.GROUP_THIRD, 167);
        }

        if (contains(Command2.GROUP_FIFTH_PAIR, (short) 288) && contains(Command2.GROUP_FIFTH, (short) 289)) {
            commandCodes.put(Command2.GROUP_FIFTH, 167);
        }

        if (contains(Command2.GROUP_THIRD_ALT, (short) 291) && contains((byte) 0, (short) 292) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 0)) {
            commandCodes.put(Command2.GROUP_THIRD, 168);
        }

        if (contains(Command2.GROUP_FIFTH, (short) 291) && contains(Command2.GROUP_FIFTH_PAIR, (short) 292)) {
            commandCodes.put(Command2.GROUP_FIFTH, 168);
        }

        if (contains(Command2.GROUP_THIRD_PREFIX, (short) 271) && contains(Command2.GROUP_THIRD, (short) 272) && contains(Command2.GROUP_THIRD_SUFFIX, (short) 24)) {
            commandCodes.put(Command2.GROUP_THIRD, 169);
        }

        if (contains(Command2.GROUP_FIFTH_PAIR, (short) 271) && contains(Command2.GROUP_FIFTH, (short) 272)) {
            commandCodes.put(Command2.GROUP_FIFTH, 169);
        }

        // Action 170 on GROUP_THIRD is matched by two commands only, mirroring commandFor, which
        // adds no suffix for this case.
        if (contains(Command2.GROUP_THIRD_ALT, (short) 277) && contains((byte) 0, (short) 278)) {
            commandCodes.put(Command2.GROUP_THIRD, 170);
        }

        if (contains(Command2.GROUP_FIFTH, (short) 277) && contains(Command2.GROUP_FIFTH_PAIR, (short) 278)) {
            commandCodes.put(Command2.GROUP_FIFTH, 170);
        }

        // Groups without any recognized command fall back to 209.
        ArrayList missing = new ArrayList();
        // A group counts as found when any key in commandCodes equals it, whatever its action; the
        // found groups are collected first and written after the scan, so the map is not changed
        // while it is being iterated.
        for (int g = 0; g < 6; ++g) {
            boolean found = false;
            Iterator iterator = commandCodes.entrySet().iterator();
            while (iterator.hasNext()) {
                if (((Byte) ((Map.Entry) iterator.next()).getKey()).byteValue() == groups[g]) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                missing.add(Byte.valueOf(groups[g]));
            }
        }

        for (int i = 0; i < missing.size(); ++i) {
            // 209 marks a group with no recognized command, and commandFor has no case for it, so
            // such groups add no text to a payload.
            commandCodes.put((Byte) missing.get(i), 209);
        }

        HashMap codes = commandCodes;
        if (codes != null && codes.size() != 0) {
            // HashMap iteration order is not defined, so the returned list is not guaranteed to
            // follow the six-group order; callers that need a fixed order must sort it.
            for (Map.Entry entry : (Set<Map.Entry>) commandCodes.entrySet()) {
                // The gesture id uses the flags as they stand during loading, so buildPayload
                // picks up these gestures only if inverted and alternate are unchanged when it
                // runs.
                gestures.add(new GestureInfo(groupIndex(((Byte) entry.getKey()).byteValue()), ((Integer) entry.getValue()).intValue()));
            }
        }

        return gestures;
    }
}
