package command;

import java.util.ArrayList;

/**
 * One key-assignment command of the gesture table: a group (which gesture pair it belongs to),
 * a 16-bit code and a value. CommandTable builds these into hex payloads and parses 8-byte key
 * records back into them.
 */
public class Command2 {
    /** Groups of the six gesture pairs (gesture ids 1/2 .. 11/12). */
    public static final byte GROUP_FIRST = 1;
    public static final byte GROUP_SECOND = 2;
    public static final byte GROUP_THIRD = 3;
    public static final byte GROUP_FOURTH = 4;
    public static final byte GROUP_FIFTH = 5;
    public static final byte GROUP_SIXTH = 6;
    /** Extra groups of the multi-command actions. */
    public static final byte GROUP_THIRD_PREFIX = 7;
    public static final byte GROUP_THIRD_SUFFIX = 8;
    public static final byte GROUP_THIRD_ALT = 9;
    public static final byte GROUP_FIFTH_PAIR = 10;
    public static final byte GROUP_WRAP = 11;

    /** Commands registered so far (read by CommandTable.loadKeys). */
    public static ArrayList registered = new ArrayList();
    /** Second byte of the last parsed key record. */
    public static byte lastFlag;

    public byte group;
    public short code;
    public int value;

    public Command2() {
    }

    public Command2(byte group, short code) {
        this.group = group;
        this.code = code;
    }

    @Override
    public String toString() {
        return "Command2{group=" + group + ", code=" + code + ", value=" + value + "}";
    }
}
